/*
 * Carries a five-field request, one field being a nested CommonId struct, through the Jce tag
 * format. writeTo emits tags 0 to 4, readFrom decodes them back through the setters, and display
 * prints them by name. Decoding the nested struct relies on the static cache_lId, which readFrom
 * creates on first use and hands to the stream as the type to build.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetMyShares extends JceStruct implements Cloneable
{
	public byte bGetType = (byte)0;
	public long luuid = 0L;
	/**
	 * Starts null and stays null until a setter, the full constructor or readFrom assigns it.
	 */
	public CommonId lId = null;
	public int iNeedNum = 0;
	public long lTimeStamp = 0L;

	public String className()
	{
		return "GardaNix.CSGetMyShares";
	}

	public String fullClassName()
	{
		return "GardaNix.CSGetMyShares";
	}

	public CSGetMyShares()
	{
		setBGetType(this.bGetType);
		setLuuid(this.luuid);
		setLId(this.lId);
		setINeedNum(this.iNeedNum);
		setLTimeStamp(this.lTimeStamp);
	}

	public CSGetMyShares(byte bGetType, long luuid, CommonId lId, int iNeedNum, long lTimeStamp)
	{
		setBGetType(bGetType);
		setLuuid(luuid);
		setLId(lId);
		setINeedNum(iNeedNum);
		setLTimeStamp(lTimeStamp);
	}

	public byte getBGetType()
	{
		return this.bGetType;
	}
	public void setBGetType(byte bGetType) {
		this.bGetType = bGetType;
	}

	public long getLuuid()
	{
		return this.luuid;
	}
	public void setLuuid(long luuid) {
		this.luuid = luuid;
	}

	public CommonId getLId()
	{
		return this.lId;
	}
	public void setLId(CommonId lId) {
		this.lId = lId;
	}

	public int getINeedNum()
	{
		return this.iNeedNum;
	}
	public void setINeedNum(int iNeedNum) {
		this.iNeedNum = iNeedNum;
	}

	public long getLTimeStamp()
	{
		return this.lTimeStamp;
	}
	public void setLTimeStamp(long lTimeStamp) {
		this.lTimeStamp = lTimeStamp;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		CSGetMyShares t = (CSGetMyShares)o;
		return (JceUtil.equals(this.bGetType, t.bGetType)) && (JceUtil.equals(this.luuid, t.luuid)) && (JceUtil.equals(this.lId, t.lId)) && (JceUtil.equals(this.iNeedNum, t.iNeedNum)) && (JceUtil.equals(this.lTimeStamp, t.lTimeStamp));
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
	 * The copy is shallow: it shares the same CommonId object as lId, so an in-place change to
	 * that nested struct shows in both copies.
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
		_os.write(this.bGetType, 0);
		_os.write(this.luuid, 1);
		_os.write(this.lId, 2);
		_os.write(this.iNeedNum, 3);
		_os.write(this.lTimeStamp, 4);
	}
	/**
	 * Shared by all instances and created once. readFrom passes it as a template so the stream
	 * decodes tag 2 as a CommonId.
	 */
	static CommonId cache_lId;

	/**
	 * Tags must match writeTo: 0 byte, 1 long, 2 CommonId, 3 int, 4 long.
	 */
	public void readFrom(JceInputStream _is) {
		setBGetType(_is.read(this.bGetType, 0, true));
		setLuuid(_is.read(this.luuid, 1, true));
		if (cache_lId == null) {
			cache_lId = new CommonId();
		}
		// The cast holds because the value comes back typed from the CommonId template. Tag 2 is
		// required, so a stream without it fails to decode.
		setLId((CommonId)_is.read(cache_lId, 2, true));
		setINeedNum(_is.read(this.iNeedNum, 3, true));
		setLTimeStamp(_is.read(this.lTimeStamp, 4, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.bGetType, "bGetType");
		_ds.display(this.luuid, "luuid");
		_ds.display(this.lId, "lId");
		_ds.display(this.iNeedNum, "iNeedNum");
		_ds.display(this.lTimeStamp, "lTimeStamp");
	}
}
