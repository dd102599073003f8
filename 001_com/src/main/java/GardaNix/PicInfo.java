/*
 * Holds one picture record as a Jce struct: an id string, a scale code, a type code and a status
 * byte. writeTo and readFrom serialize the four fields under tags 0 to 3, and each tag number must
 * agree between the two methods for a written struct to read back. display renders the same fields
 * as text, both constructors route through the setters, and clone gives a field-by-field copy.
 */
package GardaNix;

public final class PicInfo extends com.qq.taf.jce.JceStruct implements
		Cloneable {

	/**
	 * Field initializers have already run, so each setter stores the default back unchanged; for
	 * example shPicScale stays 2, taken from PicScale.MIDDLE.
	 */
	public PicInfo() {
		this.setSPicId(this.sPicId);
		this.setShPicScale(this.shPicScale);
		this.setEType(this.eType);
		this.setPicStatus(this.picStatus);
	}

	public PicInfo(String sPicId, int shPicScale, int eType, byte picStatus) {
		this.setSPicId(sPicId);
		this.setShPicScale(shPicScale);
		this.setEType(eType);
		this.setPicStatus(picStatus);
	}

	public String className() {
		return "GardaNix.PicInfo";
	}

	public String fullClassName() {
		return "GardaNix.PicInfo";
	}

	public String getSPicId() {
		return sPicId;
	}

	public void setSPicId(String sPicId) {
		this.sPicId = sPicId;
	}

	public int getShPicScale() {
		return shPicScale;
	}

	public void setShPicScale(int shPicScale) {
		this.shPicScale = shPicScale;
	}

	public int getEType() {
		return eType;
	}

	public void setEType(int eType) {
		this.eType = eType;
	}

	public byte getPicStatus() {
		return picStatus;
	}

	public void setPicStatus(byte picStatus) {
		this.picStatus = picStatus;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		PicInfo t = (PicInfo) o;
		return (com.qq.taf.jce.JceUtil.equals(this.sPicId, t.sPicId))
				&& (com.qq.taf.jce.JceUtil.equals(this.shPicScale,
						t.shPicScale))
				&& (com.qq.taf.jce.JceUtil.equals(this.eType, t.eType))
				&& (com.qq.taf.jce.JceUtil.equals(this.picStatus, t.picStatus));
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

	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		// All four fields are written every time, and picStatus goes out even though readFrom
		// treats tag 3 as optional.
		_os.write(this.sPicId, 0);
		_os.write(this.shPicScale, 1);
		_os.write(this.eType, 2);
		_os.write(this.picStatus, 3);
	}

	static int cache_shPicScale = (int) 0;;

	static int cache_eType = (int) 0;;

	public void readFrom(com.qq.taf.jce.JceInputStream _is) {
		// Tags 0 to 2 are read as required and tag 3 as optional; the current field value passed
		// in picks the read overload for that field's type.
		this.setSPicId(_is.readString(0, true));
		this.setShPicScale(_is.read(this.shPicScale, 1, true));
		this.setEType(_is.read(this.eType, 2, true));
		this.setPicStatus(_is.read(this.picStatus, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os,
				_level);
		_ds.display(this.sPicId, "sPicId");
		_ds.display(this.shPicScale, "shPicScale");
		_ds.display(this.eType, "eType");
		_ds.display(this.picStatus, "picStatus");
	}

	public String sPicId = "";

	public int shPicScale = PicScale.MIDDLE.value();

	public int eType = 0;

	public byte picStatus = 0;
}
