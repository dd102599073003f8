/*
 * Holds one account's identity as a JCE struct: a unique number, a channel code, a string account
 * id, cover and avatar URLs, a nickname and a third-party token. writeTo and readFrom use the same
 * tag numbers 0 to 6 in the same order, so a struct written by one side can be read back field by
 * field. Tags 0 to 3 are required when reading. Tags 4 to 6 are optional and are left out on write
 * when null. Both constructors route every value through the setters, and display prints each
 * field beside its name.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

/**
 * 用户帐号
 */
public final class UserIdInfo extends com.qq.taf.jce.JceStruct implements java.lang.Cloneable
{
	static int cache_eType;

	public long uuid = 0L;
	/**
	 * The channel is kept as a plain int, the value() of an ID_TYPE constant, and defaults to the
	 * value of ID_TYPE_NA rather than to 0.
	 */
	public int eType = ID_TYPE.ID_TYPE_NA.value();
	public String strId = "";
	public String strCover = "";
	public String strNick = "";
	public String strPic = "";
	public String strToken = "";

	public String className()
	{
		return "GardaNix.UserIdInfo";
	}

	public String fullClassName()
	{
		return "GardaNix.UserIdInfo";
	}

	public UserIdInfo()
	{
		// Passes the field defaults back through the setters, so both constructors set state the
		// same way.
		setUuid(this.uuid);
		setEType(this.eType);
		setStrId(this.strId);
		setStrCover(this.strCover);
		setStrNick(this.strNick);
		setStrPic(this.strPic);
		setStrToken(this.strToken);
	}

	public UserIdInfo(long uuid, int eType, String strId, String strCover, String strNick, String strPic, String strToken)
	{
		setUuid(uuid);
		setEType(eType);
		setStrId(strId);
		setStrCover(strCover);
		setStrNick(strNick);
		setStrPic(strPic);
		setStrToken(strToken);
	}

	/**
	 * 唯一id
	 */
	public long getUuid()
	{
		return this.uuid;
	}

	/**
	 * 唯一id
	 */
	public void setUuid(long uuid)
	{
		this.uuid = uuid;
	}

	/**
	 * 帐号渠道
	 */
	public int getEType()
	{
		return this.eType;
	}

	/**
	 * 帐号渠道
	 */
	public void setEType(int eType)
	{
		this.eType = eType;
	}

	/**
	 * 帐号类型 为email或mobile的字符串帐号
	 */
	public String getStrId()
	{
		return this.strId;
	}

	/**
	 * 帐号类型 为email或mobile的字符串帐号
	 */
	public void setStrId(String strId)
	{
		this.strId = strId;
	}

	/**
	 * 账号对应的背景图片URL
	 */
	public String getStrCover()
	{
		return this.strCover;
	}

	/**
	 * 账号对应的背景图片URL
	 */
	public void setStrCover(String strCover)
	{
		this.strCover = strCover;
	}

	/**
	 * 账号对应的昵称
	 */
	public String getStrNick()
	{
		return this.strNick;
	}

	/**
	 * 账号对应的昵称
	 */
	public void setStrNick(String strNick)
	{
		this.strNick = strNick;
	}

	/**
	 * 账号对应的头像URL
	 */
	public String getStrPic()
	{
		return this.strPic;
	}

	/**
	 * 账号对应的头像URL
	 */
	public void setStrPic(String strPic)
	{
		this.strPic = strPic;
	}

	/**
	 * 第三方帐号对应的token
	 */
	public String getStrToken()
	{
		return this.strToken;
	}

	/**
	 * 第三方帐号对应的token
	 */
	public void setStrToken(String strToken)
	{
		this.strToken = strToken;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		UserIdInfo t = (UserIdInfo) o;
		// Compares all seven fields with JceUtil.equals in declaration order and stops at the
		// first one that differs.
		return (JceUtil.equals(this.uuid, t.uuid))
				&& (JceUtil.equals(this.eType, t.eType))
				&& (JceUtil.equals(this.strId, t.strId))
				&& (JceUtil.equals(this.strCover, t.strCover))
				&& (JceUtil.equals(this.strNick, t.strNick))
				&& (JceUtil.equals(this.strPic, t.strPic))
				&& (JceUtil.equals(this.strToken, t.strToken));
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

	/**
	 * The tag numbers, not the field names, identify each value on the wire, so the tags 0 to 6
	 * here must stay in step with readFrom.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.uuid, 0);
		_os.write(this.eType, 1);
		_os.write(this.strId, 2);
		_os.write(this.strCover, 3);
		// Nickname, avatar and token are written only when non-null, so a null value leaves its
		// tag out of the output entirely.
		if (this.strNick != null)
		{
			_os.write(this.strNick, 4);
		}
		if (this.strPic != null)
		{
			_os.write(this.strPic, 5);
		}
		if (this.strToken != null)
		{
			_os.write(this.strToken, 6);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		// The current field value is passed in as the read's default and type hint; true marks tag
		// 0 as required in the stream.
		setUuid(_is.read(this.uuid, 0, true));

		setEType(_is.read(this.eType, 1, true));

		setStrId(_is.readString(2, true));

		setStrCover(_is.readString(3, true));

		// Tags 4 to 6 are read with the optional flag, matching writeTo, which may leave them out.
		setStrNick(_is.readString(4, false));

		setStrPic(_is.readString(5, false));

		setStrToken(_is.readString(6, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		// _level sets the nesting depth handed to JceDisplayer, so a nested struct prints below
		// its parent.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uuid, "uuid");
		_ds.display(this.eType, "eType");
		_ds.display(this.strId, "strId");
		_ds.display(this.strCover, "strCover");
		_ds.display(this.strNick, "strNick");
		_ds.display(this.strPic, "strPic");
		_ds.display(this.strToken, "strToken");
	}

}
