/*
 * Holds eight numeric request fields and moves them through the Jce tag format. writeTo emits each
 * field under a fixed tag from 0 to 7, readFrom decodes the same tags back through the setters,
 * and display prints them by name. Both constructors assign every field through its setter. Tags,
 * not declaration order, tie the encoder to the decoder, so both methods must keep the same number
 * for each field.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetMyShare_V02 extends JceStruct implements Cloneable
{
	public byte bGetType = (byte)0;
	public long luuid = 0L;
	public long lBeginSid = 0L;
	public long lBeginTime = 0L;
	public long lEndSid = 0L;
	public long lEndTime = 0L;
	public int iNeedNum = 0;
	public byte bType = (byte)0;

	public String className()
	{
		return "GardaNix.CSGetMyShare_V02";
	}

	public String fullClassName()
	{
		return "GardaNix.CSGetMyShare_V02";
	}

	/**
	 * Each setter gets the field's own initializer value, so all eight fields stay at their
	 * declared default of zero.
	 */
	public CSGetMyShare_V02()
	{
		setBGetType(this.bGetType);
		setLuuid(this.luuid);
		setLBeginSid(this.lBeginSid);
		setLBeginTime(this.lBeginTime);
		setLEndSid(this.lEndSid);
		setLEndTime(this.lEndTime);
		setINeedNum(this.iNeedNum);
		setBType(this.bType);
	}

	public CSGetMyShare_V02(byte bGetType, long luuid, long lBeginSid, long lBeginTime, long lEndSid, long lEndTime, int iNeedNum, byte bType)
	{
		setBGetType(bGetType);
		setLuuid(luuid);
		setLBeginSid(lBeginSid);
		setLBeginTime(lBeginTime);
		setLEndSid(lEndSid);
		setLEndTime(lEndTime);
		setINeedNum(iNeedNum);
		setBType(bType);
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

	public long getLBeginSid()
	{
		return this.lBeginSid;
	}
	public void setLBeginSid(long lBeginSid) {
		this.lBeginSid = lBeginSid;
	}

	public long getLBeginTime()
	{
		return this.lBeginTime;
	}
	public void setLBeginTime(long lBeginTime) {
		this.lBeginTime = lBeginTime;
	}

	public long getLEndSid()
	{
		return this.lEndSid;
	}
	public void setLEndSid(long lEndSid) {
		this.lEndSid = lEndSid;
	}

	public long getLEndTime()
	{
		return this.lEndTime;
	}
	public void setLEndTime(long lEndTime) {
		this.lEndTime = lEndTime;
	}

	public int getINeedNum()
	{
		return this.iNeedNum;
	}
	public void setINeedNum(int iNeedNum) {
		this.iNeedNum = iNeedNum;
	}

	public byte getBType()
	{
		return this.bType;
	}
	public void setBType(byte bType) {
		this.bType = bType;
	}

	/**
	 * Compares all eight fields pairwise through JceUtil.equals. o is cast without a type check,
	 * so it must be a CSGetMyShare_V02.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		CSGetMyShare_V02 t = (CSGetMyShare_V02)o;
		return (JceUtil.equals(this.bGetType, t.bGetType)) && (JceUtil.equals(this.luuid, t.luuid)) && (JceUtil.equals(this.lBeginSid, t.lBeginSid)) && (JceUtil.equals(this.lBeginTime, t.lBeginTime)) && (JceUtil.equals(this.lEndSid, t.lEndSid)) && (JceUtil.equals(this.lEndTime, t.lEndTime)) && (JceUtil.equals(this.iNeedNum, t.iNeedNum)) && (JceUtil.equals(this.bType, t.bType));
	}

	/**
	 * Every instance prints a stack trace and returns 0, so all instances share one hash code.
	 */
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
	 * Object.clone copies fields shallowly, but every field here is primitive, so the copy is
	 * fully independent of the original.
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

	/**
	 * Tags 0 to 7 identify each field on the wire. Changing one here without the same change in
	 * readFrom breaks decoding of data written by either side.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.bGetType, 0);
		_os.write(this.luuid, 1);
		_os.write(this.lBeginSid, 2);
		_os.write(this.lBeginTime, 3);
		_os.write(this.lEndSid, 4);
		_os.write(this.lEndTime, 5);
		_os.write(this.iNeedNum, 6);
		_os.write(this.bType, 7);
	}

	/**
	 * Each read passes the current value and marks its tag required, so a stream lacking any of
	 * tags 0 to 7 fails to decode instead of keeping the old value.
	 */
	public void readFrom(JceInputStream _is)
	{
		setBGetType(_is.read(this.bGetType, 0, true));
		setLuuid(_is.read(this.luuid, 1, true));
		setLBeginSid(_is.read(this.lBeginSid, 2, true));
		setLBeginTime(_is.read(this.lBeginTime, 3, true));
		setLEndSid(_is.read(this.lEndSid, 4, true));
		setLEndTime(_is.read(this.lEndTime, 5, true));
		setINeedNum(_is.read(this.iNeedNum, 6, true));
		setBType(_is.read(this.bType, 7, true));
	}

	/**
	 * Appends each field with its name to _os at indent _level, in tag order.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.bGetType, "bGetType");
		_ds.display(this.luuid, "luuid");
		_ds.display(this.lBeginSid, "lBeginSid");
		_ds.display(this.lBeginTime, "lBeginTime");
		_ds.display(this.lEndSid, "lEndSid");
		_ds.display(this.lEndTime, "lEndTime");
		_ds.display(this.iNeedNum, "iNeedNum");
		_ds.display(this.bType, "bType");
	}
}
