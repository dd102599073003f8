/*
 * Pairs a UserInfo with a byte-array key as a two-field JCE struct, and both tags are required on
 * read. readFrom decodes the fields through static templates, a UserInfo and a one-byte array,
 * which are created on the first call and shared by every instance. writeTo emits the same tags 0
 * and 1 in the same order.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class UserInfoSvr extends com.qq.taf.jce.JceStruct implements java.lang.Cloneable
{
	public UserInfo stUserInfo = null;
	public byte[] vKey = null;

	public String className()
	{
		return "GardaNix.UserInfoSvr";
	}

	public String fullClassName()
	{
		return "GardaNix.UserInfoSvr";
	}

	public UserInfoSvr()
	{
		setStUserInfo(this.stUserInfo);
		setVKey(this.vKey);
	}

	public UserInfoSvr(UserInfo stUserInfo, byte[] vKey)
	{
		setStUserInfo(stUserInfo);
		setVKey(vKey);
	}

	public UserInfo getStUserInfo()
	{
		return this.stUserInfo;
	}

	public void setStUserInfo(UserInfo stUserInfo)
	{
		this.stUserInfo = stUserInfo;
	}

	public byte[] getVKey()
	{
		return this.vKey;
	}

	public void setVKey(byte[] vKey)
	{
		this.vKey = vKey;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		UserInfoSvr t = (UserInfoSvr) o;
		return (JceUtil.equals(this.stUserInfo, t.stUserInfo))
				&& (JceUtil.equals(this.vKey, t.vKey));
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Tags 0 and 1 here must stay in step with those read in readFrom.
		_os.write(this.stUserInfo, 0);
		_os.write(this.vKey, 1);
	}

	/**
	 * Static templates shared by all instances; each starts null and is filled on the first
	 * readFrom call.
	 */
	static UserInfo cache_stUserInfo;

	static byte[] cache_vKey;

	public void readFrom(JceInputStream _is)
	{
		if (null == cache_stUserInfo)
		{
			cache_stUserInfo = new UserInfo();
		}
		setStUserInfo( (UserInfo) _is.read(cache_stUserInfo, 0, true));

		// The one-element array holding a zero byte serves as the type template for tag 1, the
		// same way cache_stUserInfo does for tag 0.
		if (null == cache_vKey)
		{
			cache_vKey = new byte[1];
			byte firstByte = (byte) 0;

			cache_vKey[0] = firstByte;
		}
		setVKey(_is.read(cache_vKey, 1, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stUserInfo, "stUserInfo");
		_ds.display(this.vKey, "vKey");
	}
}
