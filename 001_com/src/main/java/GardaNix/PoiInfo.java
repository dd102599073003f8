/*
 * Holds one point-of-interest record as a Jce struct: a long id, a name, a type code and type
 * name, an address, a district code, integer latitude and longitude, a distance, a hot value and a
 * phone string. writeTo emits the eleven fields under tags 0 to 10 in declaration order, and
 * readFrom decodes the same tags into the setters, so a tag renumbered in one method must be
 * renumbered in the other. equals compares every field, display prints them with their names, and
 * clone returns a field-by-field copy.
 */
package GardaNix;

public final class PoiInfo extends com.qq.taf.jce.JceStruct implements Cloneable {

	/**
	 * Initializers have already run, so these calls leave every field at its default: 0 for
	 * numbers and an empty string for text.
	 */
	public PoiInfo() {
		this.setLId(this.lId);
		this.setStrName(this.strName);
		this.setIType(this.iType);
		this.setStrTypeName(this.strTypeName);
		this.setStrAddress(this.strAddress);
		this.setIDistrictCode(this.iDistrictCode);
		this.setILat(this.iLat);
		this.setILon(this.iLon);
		this.setIDistance(this.iDistance);
		this.setIHotValue(this.iHotValue);
		this.setStrPhone(this.strPhone);
	}

	/**
	 * Stores every argument as given through its setter with no range or null checks; a null
	 * strPhone is later skipped by writeTo.
	 */
	public PoiInfo(long lId, String strName, int iType, String strTypeName,
			String strAddress, int iDistrictCode, int iLat, int iLon,
			int iDistance, int iHotValue, String strPhone) {
		this.setLId(lId);
		this.setStrName(strName);
		this.setIType(iType);
		this.setStrTypeName(strTypeName);
		this.setStrAddress(strAddress);
		this.setIDistrictCode(iDistrictCode);
		this.setILat(iLat);
		this.setILon(iLon);
		this.setIDistance(iDistance);
		this.setIHotValue(iHotValue);
		this.setStrPhone(strPhone);
	}

	public String className() {
		return "GardaNix.PoiInfo";
	}

	public String fullClassName() {
		return "GardaNix.PoiInfo";
	}

	public long getLId() {
		return lId;
	}

	public void setLId(long lId) {
		this.lId = lId;
	}

	public String getStrName() {
		return strName;
	}

	public void setStrName(String strName) {
		this.strName = strName;
	}

	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public String getStrTypeName() {
		return strTypeName;
	}

	public void setStrTypeName(String strTypeName) {
		this.strTypeName = strTypeName;
	}

	public String getStrAddress() {
		return strAddress;
	}

	public void setStrAddress(String strAddress) {
		this.strAddress = strAddress;
	}

	public int getIDistrictCode() {
		return iDistrictCode;
	}

	public void setIDistrictCode(int iDistrictCode) {
		this.iDistrictCode = iDistrictCode;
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

	public int getIDistance() {
		return iDistance;
	}

	public void setIDistance(int iDistance) {
		this.iDistance = iDistance;
	}

	public int getIHotValue() {
		return iHotValue;
	}

	public void setIHotValue(int iHotValue) {
		this.iHotValue = iHotValue;
	}

	public String getStrPhone() {
		return strPhone;
	}

	public void setStrPhone(String strPhone) {
		this.strPhone = strPhone;
	}

	/**
	 * Fields are compared in tag order and the chain stops at the first mismatch; a null argument
	 * yields false.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		PoiInfo t = (PoiInfo) o;
		return (com.qq.taf.jce.JceUtil.equals(this.lId, t.lId))
				&& (com.qq.taf.jce.JceUtil.equals(this.strName, t.strName))
				&& (com.qq.taf.jce.JceUtil.equals(this.iType, t.iType))
				&& (com.qq.taf.jce.JceUtil
						.equals(this.strTypeName, t.strTypeName))
				&& (com.qq.taf.jce.JceUtil.equals(this.strAddress, t.strAddress))
				&& (com.qq.taf.jce.JceUtil.equals(this.iDistrictCode,
						t.iDistrictCode))
				&& (com.qq.taf.jce.JceUtil.equals(this.iLat, t.iLat))
				&& (com.qq.taf.jce.JceUtil.equals(this.iLon, t.iLon))
				&& (com.qq.taf.jce.JceUtil.equals(this.iDistance, t.iDistance))
				&& (com.qq.taf.jce.JceUtil.equals(this.iHotValue, t.iHotValue))
				&& (com.qq.taf.jce.JceUtil.equals(this.strPhone, t.strPhone));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Object.clone copies fields shallowly, which for this class means the copy shares only
	 * immutable String references with the original.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	/**
	 * Tags 0 to 9 are always written, including iHotValue, which readFrom accepts as optional.
	 */
	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		_os.write(this.lId, 0);
		_os.write(this.strName, 1);
		_os.write(this.iType, 2);
		_os.write(this.strTypeName, 3);
		_os.write(this.strAddress, 4);
		_os.write(this.iDistrictCode, 5);
		_os.write(this.iLat, 6);
		_os.write(this.iLon, 7);
		_os.write(this.iDistance, 8);
		_os.write(this.iHotValue, 9);
		// Tag 10 is left out of the stream when strPhone is null, which matches its optional read
		// in readFrom.
		if (null != this.strPhone) {
			_os.write(this.strPhone, 10);
		}
	}

	public void readFrom(com.qq.taf.jce.JceInputStream _is) {
		// Tags 0 to 8 must be present in the input, while tags 9 and 10 may be absent.
		this.setLId(_is.read(this.lId, 0, true));
		this.setStrName(_is.readString(1, true));
		this.setIType(_is.read(this.iType, 2, true));
		this.setStrTypeName(_is.readString(3, true));
		this.setStrAddress(_is.readString(4, true));
		this.setIDistrictCode(_is.read(this.iDistrictCode, 5, true));
		this.setILat(_is.read(this.iLat, 6, true));
		this.setILon(_is.read(this.iLon, 7, true));
		this.setIDistance(_is.read(this.iDistance, 8, true));
		this.setIHotValue(_is.read(this.iHotValue, 9, false));
		this.setStrPhone(_is.readString(10, false));
	}

	/**
	 * Appends each field with its name to _os through a JceDisplayer set to indent level _level,
	 * in tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os,
				_level);
		_ds.display(this.lId, "lId");
		_ds.display(this.strName, "strName");
		_ds.display(this.iType, "iType");
		_ds.display(this.strTypeName, "strTypeName");
		_ds.display(this.strAddress, "strAddress");
		_ds.display(this.iDistrictCode, "iDistrictCode");
		_ds.display(this.iLat, "iLat");
		_ds.display(this.iLon, "iLon");
		_ds.display(this.iDistance, "iDistance");
		_ds.display(this.iHotValue, "iHotValue");
		_ds.display(this.strPhone, "strPhone");
	}

	public long lId = 0L;
	public String strName = "";
	public int iType = 0;
	public String strTypeName = "";
	public String strAddress = "";
	public int iDistrictCode = 0;
	/**
	 * Latitude and longitude are stored as plain ints, and the shown code applies no scaling to
	 * them.
	 */
	public int iLat = 0;
	public int iLon = 0;
	public int iDistance = 0;
	public int iHotValue = 0;
	public String strPhone = "";
}
