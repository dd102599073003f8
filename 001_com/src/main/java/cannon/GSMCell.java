/*
 * Holds a four-field cell record, mcc, mnc, lac and cellid, and serializes it under JCE tags 0 to
 * 3. Every tag is written without condition and required when read back. mcc and mnc are shorts
 * while lac and cellid are ints, and each field's declared type picks the matching read and write
 * overload.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GSMCell extends JceStruct {

	/**
	 * Every field defaults to -1 and keeps that value until it is set or read; the no-arg
	 * constructor only reapplies these defaults.
	 */
	public short mcc = (short) -1;

	public short mnc = (short) -1;

	public int lac = -1;

	public int cellid = -1;

	public GSMCell() {
		setMcc(this.mcc);
		setMnc(this.mnc);
		setLac(this.lac);
		setCellid(this.cellid);
	}

	public GSMCell(short mcc, short mnc, int lac, int cellid) {
		setMcc(mcc);
		setMnc(mnc);
		setLac(lac);
		setCellid(cellid);
	}

	public String className() {
		return "cannon.GSMCell";
	}

	public short getMcc() {
		return mcc;
	}

	public void setMcc(short mcc) {
		this.mcc = mcc;
	}

	public short getMnc() {
		return mnc;
	}

	public void setMnc(short mnc) {
		this.mnc = mnc;
	}

	public int getLac() {
		return lac;
	}

	public void setLac(int lac) {
		this.lac = lac;
	}

	public int getCellid() {
		return cellid;
	}

	public void setCellid(int cellid) {
		this.cellid = cellid;
	}

	@Override
	public boolean equals(Object o) {
		GSMCell t = (GSMCell) o;
		return (JceUtil.equals(mcc, t.mcc) && JceUtil.equals(mnc, t.mnc)
				&& JceUtil.equals(lac, t.lac) && JceUtil.equals(cellid,
				t.cellid));
	}

	@Override
	public java.lang.Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(mcc, 0);
		_os.write(mnc, 1);
		_os.write(lac, 2);
		_os.write(cellid, 3);
	}

	/**
	 * All four tags are required; the current field values are passed only to select the short or
	 * int overload.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		setMcc(_is.read(mcc, 0, true));
		setMnc(_is.read(mnc, 1, true));
		setLac(_is.read(lac, 2, true));
		setCellid(_is.read(cellid, 3, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(mcc, "mcc");
		_ds.display(mnc, "mnc");
		_ds.display(lac, "lac");
		_ds.display(cellid, "cellid");
	}

}
