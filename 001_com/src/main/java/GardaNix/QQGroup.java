/*
 * Holds one group record as a Jce struct with an integer id, a name and an integer count,
 * serialized under tags 0 to 2, all of which readFrom requires. The setters feed both constructors
 * and readFrom, equals compares the three fields, display prints them with their names, and clone
 * returns a field-by-field copy.
 */
package GardaNix;

public final class QQGroup extends com.qq.taf.jce.JceStruct implements Cloneable {

	/**
	 * Each setter receives the value its initializer already stored, leaving 0, an empty name and
	 * 0.
	 */
	public QQGroup() {
		this.setIGroupId(this.iGroupId);
		this.setStrGroupName(this.strGroupName);
		this.setINum(this.iNum);
	}

	public QQGroup(int iGroupId, String strGroupName, int iNum) {
		this.setIGroupId(iGroupId);
		this.setStrGroupName(strGroupName);
		this.setINum(iNum);
	}

	public String className() {
		return "GardaNix.QQGroup";
	}

	public String fullClassName() {
		return "GardaNix.QQGroup";
	}

	public int getIGroupId() {
		return iGroupId;
	}

	public void setIGroupId(int iGroupId) {
		this.iGroupId = iGroupId;
	}

	public String getStrGroupName() {
		return strGroupName;
	}

	public void setStrGroupName(String strGroupName) {
		this.strGroupName = strGroupName;
	}

	public int getINum() {
		return iNum;
	}

	public void setINum(int iNum) {
		this.iNum = iNum;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		QQGroup t = (QQGroup) o;
		return (com.qq.taf.jce.JceUtil.equals(this.iGroupId, t.iGroupId))
				&& (com.qq.taf.jce.JceUtil
						.equals(this.strGroupName, t.strGroupName))
				&& (com.qq.taf.jce.JceUtil.equals(this.iNum, t.iNum));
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

	/**
	 * Has no null check, unlike the optional fields in the other structs, so strGroupName is
	 * passed to the stream even when null.
	 */
	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		_os.write(this.iGroupId, 0);
		_os.write(this.strGroupName, 1);
		_os.write(this.iNum, 2);
	}

	public void readFrom(com.qq.taf.jce.JceInputStream _is) {
		// Every tag is read with required set to true, so this struct has no optional fields on
		// input.
		this.setIGroupId(_is.read(this.iGroupId, 0, true));
		this.setStrGroupName(_is.readString(1, true));
		this.setINum(_is.read(this.iNum, 2, true));
	}

	public void display(StringBuilder _os, int _level) {
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os,
				_level);
		_ds.display(this.iGroupId, "iGroupId");
		_ds.display(this.strGroupName, "strGroupName");
		_ds.display(this.iNum, "iNum");
	}

	public int iGroupId = 0;
	public String strGroupName = "";
	public int iNum = 0;
}
