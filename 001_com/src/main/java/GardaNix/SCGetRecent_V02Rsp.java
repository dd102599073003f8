/*
 * Holds a byte, bGetType, and a list of RecentInfo records, and converts them to and from JCE
 * tagged binary. writeTo puts bGetType under tag 0 and vRecentInfos under tag 1. readFrom reads
 * the same two tags back as required fields, using a static one-element RecentInfo list as the
 * decode template.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetRecent_V02Rsp extends JceStruct implements Cloneable
{
	public String className() {
		return "GardaNix.SCGetRecent_V02Rsp";
	}
	public String fullClassName() {
		return "GardaNix.SCGetRecent_V02Rsp";
	}

	public byte bGetType = 0;

	public void setBGetType(byte p)
	{
		this.bGetType = p;
	}
	public byte getBGetType()
	{
		return this.bGetType;
	}
	public ArrayList<RecentInfo> vRecentInfos = null;

	public void setVRecentInfos(ArrayList<RecentInfo> p)
	{
		this.vRecentInfos = p;
	}
	public ArrayList<RecentInfo> getVRecentInfos()
	{
		return this.vRecentInfos;
	}
	/**
	 * Passes each field's initial value through its setter, so a new instance starts with bGetType
	 * 0 and a null list.
	 */
	public SCGetRecent_V02Rsp()
	{
		setBGetType(bGetType);
		setVRecentInfos(vRecentInfos);
	}
	public SCGetRecent_V02Rsp(byte bGetType, ArrayList<RecentInfo> vRecentInfos) {
		setBGetType(bGetType);
		setVRecentInfos(vRecentInfos);
	}
	public boolean equals(Object obj)
	{
		if (null == obj)
		{
			return false;
		}
		SCGetRecent_V02Rsp lbThis = (SCGetRecent_V02Rsp)obj;
		return JceUtil.equals(this.bGetType, lbThis.bGetType) && JceUtil.equals(this.vRecentInfos, lbThis.vRecentInfos);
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

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.bGetType, 0);
		_os.write(this.vRecentInfos, 1);
	}
	/**
	 * Built once on the first readFrom and shared across all instances; its single RecentInfo
	 * tells the decoder the element type.
	 */
	static ArrayList<RecentInfo> cache_vRecentInfos;
	public void readFrom(JceInputStream _is)
	{
		// The current bGetType only selects the byte overload of read; because the required flag
		// is set, the value stored is the one decoded from tag 0.
		this.setBGetType(_is.read(this.bGetType, 0, true));
		if (cache_vRecentInfos== null) {
			cache_vRecentInfos= new ArrayList<RecentInfo>();
			RecentInfo tmp = new RecentInfo();
			cache_vRecentInfos.add(tmp);
		}
		this.setVRecentInfos((ArrayList<RecentInfo>)_is.read(cache_vRecentInfos, 1, true));
	}
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.bGetType, "bGetType");
		_ds.display(this.vRecentInfos, "vRecentInfos");
	}
}
