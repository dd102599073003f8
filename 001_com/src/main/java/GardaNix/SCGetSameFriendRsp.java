/*
 * Holds a long uuid and a list of UserIdInfo records, and converts them to and from JCE tagged
 * binary. writeTo writes uuid under tag 0 and vSameFriends under tag 1. readFrom reads both tags
 * back as required fields, decoding the list against a static one-element UserIdInfo template.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetSameFriendRsp extends JceStruct implements Cloneable
{
	public String className() {
		return "GardaNix.SCGetSameFriendRsp";
	}
	public String fullClassName() {
		return "GardaNix.SCGetSameFriendRsp";
	}

	public long uuid = 0;

	public void setUuid(long p)
	{
		this.uuid = p;
	}
	public long getUuid()
	{
		return this.uuid;
	}
	public ArrayList<UserIdInfo> vSameFriends = null;

	public void setVSameFriends(ArrayList<UserIdInfo> p)
	{
		this.vSameFriends = p;
	}
	public ArrayList<UserIdInfo> getVSameFriends()
	{
		return this.vSameFriends;
	}
	/**
	 * Each setter receives the field's initial value, so a new instance has uuid 0 and a null
	 * list.
	 */
	public SCGetSameFriendRsp()
	{
		setUuid(uuid);
		setVSameFriends(vSameFriends);
	}
	public SCGetSameFriendRsp(long uuid, ArrayList<UserIdInfo> vSameFriends) {
		setUuid(uuid);
		setVSameFriends(vSameFriends);
	}
	public boolean equals(Object obj)
	{
		if (null == obj)
		{
			return false;
		}
		SCGetSameFriendRsp lbThis = (SCGetSameFriendRsp)obj;
		return JceUtil.equals(this.uuid, lbThis.uuid) && JceUtil.equals(this.vSameFriends, lbThis.vSameFriends);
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
			assert (false);
		}
		return o;
	}

	/**
	 * The tag numbers must stay in step with readFrom: uuid 0, vSameFriends 1.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.uuid, 0);
		_os.write(this.vSameFriends, 1);
	}
	/**
	 * Built on the first readFrom and reused by all instances afterwards; its one UserIdInfo tells
	 * the decoder the element type.
	 */
	static ArrayList<UserIdInfo> cache_vSameFriends;
	public void readFrom(JceInputStream _is)
	{
		// The current uuid only picks the long overload of read; with the required flag set, the
		// stored value comes from tag 0.
		this.setUuid(_is.read(this.uuid, 0, true));
		if (cache_vSameFriends== null) {
			cache_vSameFriends= new ArrayList<UserIdInfo>();
			UserIdInfo tmp = new UserIdInfo();
			cache_vSameFriends.add(tmp);
		}
		this.setVSameFriends((ArrayList<UserIdInfo>)_is.read(cache_vSameFriends, 1, true));
	}
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uuid, "uuid");
		_ds.display(this.vSameFriends, "vSameFriends");
	}
}
