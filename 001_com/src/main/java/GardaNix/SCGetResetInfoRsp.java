/*
 * Holds a single list of ResetInfo records and converts it to and from JCE tagged binary under tag
 * 0. readFrom requires that tag and decodes it against a static one-element ResetInfo list built
 * on first use. display prints the list under its field name.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetResetInfoRsp extends JceStruct implements Cloneable
{
	public String className() {
		return "GardaNix.SCGetResetInfoRsp";
	}
	public String fullClassName() {
		return "GardaNix.SCGetResetInfoRsp";
	}

	public ArrayList<ResetInfo> vResetInfo = null;

	public void setVResetInfo(ArrayList<ResetInfo> p)
	{
		this.vResetInfo = p;
	}
	public ArrayList<ResetInfo> getVResetInfo()
	{
		return this.vResetInfo;
	}
	/**
	 * Passing the field's own initial value through the setter leaves vResetInfo null.
	 */
	public SCGetResetInfoRsp()
	{
		setVResetInfo(vResetInfo);
	}
	public SCGetResetInfoRsp(ArrayList<ResetInfo> vResetInfo) {
		setVResetInfo(vResetInfo);
	}
	public boolean equals(Object obj)
	{
		if (null == obj)
		{
			return false;
		}
		SCGetResetInfoRsp lbThis = (SCGetResetInfoRsp)obj;
		return JceUtil.equals(this.vResetInfo, lbThis.vResetInfo);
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
	 * Tag 0 must match the tag that readFrom requires.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.vResetInfo, 0);
	}
	/**
	 * Shared by every instance; its single ResetInfo element is the type template the decoder uses
	 * for the list items.
	 */
	static ArrayList<ResetInfo> cache_vResetInfo;
	public void readFrom(JceInputStream _is)
	{
		if (cache_vResetInfo== null) {
			cache_vResetInfo= new ArrayList<ResetInfo>();
			ResetInfo tmp = new ResetInfo();
			cache_vResetInfo.add(tmp);
		}
		this.setVResetInfo((ArrayList<ResetInfo>)_is.read(cache_vResetInfo, 0, true));
	}
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vResetInfo, "vResetInfo");
	}
}
