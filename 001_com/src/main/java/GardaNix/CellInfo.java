/*
 * Holds one cell's five values (two shorts, two ints and a name) and moves them through JCE
 * streams and a text dump. writeTo and readFrom use the same tags 0 to 4 in the same order, so a
 * field's tag must change in both places. display prints the fields under their names. Every field
 * is public and also has a getter and setter, and all five start at -1 or the empty string.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CellInfo extends JceStruct implements Cloneable {
	public String className() {
		return "GardaNix.CellInfo";
	}

	public String fullClassName() {
		return "GardaNix.CellInfo";
	}

	/**
	 * The instance initializer has already run, so these calls store the -1 and empty defaults
	 * back unchanged.
	 */
	public CellInfo() {
		setShMcc(shMcc);
		setShMnc(shMnc);
		setILac(iLac);
		setICellid(iCellid);
		setStrName(strName);
	}

	public CellInfo(short shMcc, short shMnc, int iLac, int iCellid,
			String strName) {

		setShMcc(shMcc);
		setShMnc(shMnc);
		setILac(iLac);
		setICellid(iCellid);
		setStrName(strName);
	}

	public void setShMcc(short shMcc) {
		this.shMcc = shMcc;
	}

	public short getShMcc() {
		return this.shMcc;
	}

	public void setShMnc(short shMnc) {
		this.shMnc = shMnc;
	}

	public short getShMnc() {
		return this.shMnc;
	}

	public void setILac(int iLac) {
		this.iLac = iLac;
	}

	public int getILac() {
		return this.iLac;
	}

	public void setICellid(int iCellid) {
		this.iCellid = iCellid;
	}

	public int getICellid() {
		return this.iCellid;
	}

	public void setStrName(String strName) {
		this.strName = strName;
	}

	public String getStrName() {
		return this.strName;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;

		CellInfo t = (CellInfo) o;
		return (JceUtil.equals(shMcc, t.shMcc) && JceUtil.equals(shMnc,
				t.shMnc)
				&& JceUtil.equals(iLac, t.iLac)
				&& JceUtil.equals(iCellid, t.iCellid) && JceUtil.equals(
				strName, t.strName));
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
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(shMcc, 0);
		_os.write(shMnc, 1);
		_os.write(iLac, 2);
		_os.write(iCellid, 3);
		_os.write(strName, 4);
	}

	/**
	 * Each read passes the current field as its default and true to demand the tag. Tag 4 is read
	 * as a string.
	 */
	public void readFrom(JceInputStream _is) {
		setShMcc(_is.read(shMcc, 0, true));
		setShMnc(_is.read(shMnc, 1, true));
		setILac(_is.read(iLac, 2, true));
		setICellid(_is.read(iCellid, 3, true));
		setStrName(_is.readString(4, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(shMcc, "shMcc");
		_ds.display(shMnc, "shMnc");
		_ds.display(iLac, "iLac");
		_ds.display(iCellid, "iCellid");
		_ds.display(strName, "strName");
	}

	public short shMcc;
	public short shMnc;
	public int iLac;
	public int iCellid;
	public String strName;

	{
		// These defaults run before any constructor body: -1 for each number and an empty name.
		shMcc = -1;
		shMnc = -1;
		iLac = -1;
		iCellid = -1;
		strName = "";
	}
}
