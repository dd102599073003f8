/*
 * Holds a login request of seven tagged fields, numbered 0 to 6 in declaration order, and
 * serializes it through the Jce streams. writeTo emits every field under its tag. readFrom treats
 * tags 0 to 3 as required and tags 4 to 6 as optional, so a stream that stops after tag 3 still
 * decodes and leaves the version and channel fields unchanged. A static TerminalInfo prototype is
 * created on the first read and shared by all instances; it tells the reader which struct type
 * sits under tag 3.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSLogin extends JceStruct implements Cloneable {

	public String className() {
		return "GardaNix.CSLogin";
	}

	public String fullClassName() {
		return "GardaNix.CSLogin";
	}

	public int eIDType = 0;
	/**
	 * Starts as the empty string rather than null.
	 */
	public String sBindNumber = "";
	public long luuid = 0L;
	public TerminalInfo stTerminal = null;
	public int nVersionCode = 0;
	public int iUpdateTermType = 0;
	public int iChannelNum = 0;

	/**
	 * Feeds each initializer back through its setter, so a fresh login has eIDType 0, an empty
	 * sBindNumber, a null stTerminal and zeros in the remaining ints.
	 */
	public CSLogin() {
		setEIDType(this.eIDType);
		setSBindNumber(this.sBindNumber);
		setLuuid(this.luuid);
		setStTerminal(this.stTerminal);
		setNVersionCode(this.nVersionCode);
		setIUpdateTermType(this.iUpdateTermType);
		setIChannelNum(this.iChannelNum);
	}

	public CSLogin(int eIDType, String sBindNumber, long luuid,
			TerminalInfo stTerminal, int nVersionCode,
			int iUpdateTermType, int iChannelNum) {
		setEIDType(eIDType);
		setSBindNumber(sBindNumber);
		setLuuid(luuid);
		setStTerminal(stTerminal);
		setNVersionCode(nVersionCode);
		setIUpdateTermType(iUpdateTermType);
		setIChannelNum(iChannelNum);
	}

	public int getEIDType() {
		return this.eIDType;
	}

	public void setEIDType(int eIDType) {
		this.eIDType = eIDType;
	}

	public String getSBindNumber() {
		return this.sBindNumber;
	}

	public void setSBindNumber(String sBindNumber) {
		this.sBindNumber = sBindNumber;
	}

	public long getLuuid() {
		return this.luuid;
	}

	public void setLuuid(long luuid) {
		this.luuid = luuid;
	}

	public TerminalInfo getStTerminal() {
		return this.stTerminal;
	}

	public void setStTerminal(TerminalInfo stTerminal) {
		this.stTerminal = stTerminal;
	}

	public int getNVersionCode() {
		return this.nVersionCode;
	}

	public void setNVersionCode(int nVersionCode) {
		this.nVersionCode = nVersionCode;
	}

	public int getIUpdateTermType() {
		return this.iUpdateTermType;
	}

	public void setIUpdateTermType(int iUpdateTermType) {
		this.iUpdateTermType = iUpdateTermType;
	}

	public int getIChannelNum() {
		return this.iChannelNum;
	}

	public void setIChannelNum(int iChannelNum) {
		this.iChannelNum = iChannelNum;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		CSLogin t = (CSLogin) o;
		return (JceUtil.equals(this.eIDType, t.eIDType))
				&& (JceUtil.equals(this.sBindNumber, t.sBindNumber))
				&& (JceUtil.equals(this.luuid, t.luuid))
				&& (JceUtil.equals(this.stTerminal, t.stTerminal))
				&& (JceUtil.equals(this.nVersionCode, t.nVersionCode))
				&& (JceUtil.equals(this.iUpdateTermType, t.iUpdateTermType))
				&& (JceUtil.equals(this.iChannelNum, t.iChannelNum));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * Tag numbers here must match readFrom one for one; changing a tag on only one side makes that
	 * field decode from the wrong slot.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.eIDType, 0);
		_os.write(this.sBindNumber, 1);
		_os.write(this.luuid, 2);
		_os.write(this.stTerminal, 3);
		_os.write(this.nVersionCode, 4);
		_os.write(this.iUpdateTermType, 5);
		_os.write(this.iChannelNum, 6);
	}

	static int cache_eIDType;

	/**
	 * Shared prototype for tag 3, created lazily by the first readFrom.
	 */
	static TerminalInfo cache_stTerminal;

	public void readFrom(JceInputStream _is) {
		setEIDType(_is.read(this.eIDType, 0, true));

		// Strings are read by tag alone with no prototype; tag 1 is required.
		setSBindNumber(_is.readString(1, true));

		setLuuid(_is.read(this.luuid, 2, true));

		if (cache_stTerminal == null) {
			cache_stTerminal = new TerminalInfo();
		}
		setStTerminal((TerminalInfo) _is.read(cache_stTerminal, 3, true));

		// Optional tag: when tag 4 is absent, the current nVersionCode is handed back, for example
		// 0 on a fresh object.
		setNVersionCode(_is.read(this.nVersionCode, 4, false));

		setIUpdateTermType(_is.read(this.iUpdateTermType, 5, false));

		setIChannelNum(_is.read(this.iChannelNum, 6, false));
	}

	/**
	 * Prints all seven fields in tag order, each labelled with its field name.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.eIDType, "eIDType");
		_ds.display(this.sBindNumber, "sBindNumber");
		_ds.display(this.luuid, "luuid");
		_ds.display(this.stTerminal, "stTerminal");
		_ds.display(this.nVersionCode, "nVersionCode");
		_ds.display(this.iUpdateTermType, "iUpdateTermType");
		_ds.display(this.iChannelNum, "iChannelNum");
	}
}
