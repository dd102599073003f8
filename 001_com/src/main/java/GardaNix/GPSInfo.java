/*
 * Holds four integer GPS fields and moves them through a JCE tag stream: writeTo emits each field
 * under tags 0 to 3, readFrom reads them back by the same tags, and display prints them in that
 * order. equals compares all four fields, and clone returns a field-by-field copy made by
 * Object.clone.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GPSInfo extends JceStruct implements Cloneable {

	/**
	 * Both coordinate fields start at 900000000 rather than zero, and the no-argument constructor
	 * keeps those values by passing them back through the setters.
	 */
	public int iLat = 900000000;
	public int iLon = 900000000;
	public int iAlt = 0;
	public int eType = 0;

	public String className() {
		return "GardaNix.GPSInfo";
	}

	public String fullClassName() {
		return "GardaNix.GPSInfo";
	}

	public GPSInfo() {
		setILat(iLat);
		setILon(iLon);
		setIAlt(iAlt);
		setEType(eType);
	}

	public GPSInfo(int iLat, int iLon, int iAlt, int eType) {
		setILat(iLat);
		setILon(iLon);
		setIAlt(iAlt);
		setEType(eType);
	}

	public int getILat() {
		return iLat;
	}

	public void setILat(int iLat) {
		this.iLat = iLat;
	}

	public int getILon() {
		return iLon;
	}

	public void setILon(int iLon) {
		this.iLon = iLon;
	}

	public int getIAlt() {
		return iAlt;
	}

	public void setIAlt(int iAlt) {
		this.iAlt = iAlt;
	}

	public int getEType() {
		return eType;
	}

	public void setEType(int eType) {
		this.eType = eType;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		GPSInfo t = (GPSInfo) o;
		return (JceUtil.equals(iLat, t.iLat)
				&& JceUtil.equals(iLon, t.iLon)
				&& JceUtil.equals(iAlt, t.iAlt) && JceUtil.equals(eType,
				t.eType));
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
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iLat, 0);
		_os.write(iLon, 1);
		_os.write(iAlt, 2);
		_os.write(eType, 3);
	}

	static int cache_eType;

	static {
		cache_eType = 0;
	}

	public void readFrom(JceInputStream _is) {
		// Tags 0 to 2 are read as required and tag 3 as optional, so eType is the only field an
		// incoming stream may leave out; each tag number here must match the one writeTo uses for
		// the same field.
		setILat(_is.read(iLat, 0, true));
		setILon(_is.read(iLon, 1, true));
		setIAlt(_is.read(iAlt, 2, true));
		setEType(_is.read(eType, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iLat, "iLat");
		_ds.display(iLon, "iLon");
		_ds.display(iAlt, "iAlt");
		_ds.display(eType, "eType");
	}

}
