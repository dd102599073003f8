/*
 * Wraps one list of PicInfo entries for the Jce tag format. The list is written and read at tag 0,
 * and display prints it by name.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSGetPicById extends JceStruct implements Cloneable
{
	public ArrayList<PicInfo> vPicId = null;

	public String className()
	{
		return "GardaNix.CSGetPicById";
	}

	public String fullClassName()
	{
		return "GardaNix.CSGetPicById";
	}

	public CSGetPicById()
	{
		setVPicId(this.vPicId);
	}

	public CSGetPicById(ArrayList<PicInfo> vPicId)
	{
		setVPicId(vPicId);
	}

	public ArrayList<PicInfo> getVPicId()
	{
		return this.vPicId;
	}
	public void setVPicId(ArrayList<PicInfo> vPicId) {
		this.vPicId = vPicId;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		CSGetPicById t = (CSGetPicById)o;
		return JceUtil.equals(this.vPicId, t.vPicId);
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}return 0;
	}

	/**
	 * Shallow copy: the clone shares the same ArrayList and the same PicInfo objects as the
	 * original.
	 */
	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.vPicId, 0);
	}
	/**
	 * Built once and shared by all instances. Its single PicInfo element only tells the stream
	 * which element type to decode and is not part of the data read.
	 */
	static ArrayList<PicInfo> cache_vPicId;

	public void readFrom(JceInputStream _is) {
		if (cache_vPicId == null) {
			cache_vPicId = new ArrayList();
			PicInfo _tmp = new PicInfo();
			cache_vPicId.add(_tmp);
		}
		// The decoded list replaces vPicId. The raw cast is needed because the stream returns the
		// template's general type.
		setVPicId((ArrayList)_is.read(cache_vPicId, 0, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vPicId, "vPicId");
	}
}
