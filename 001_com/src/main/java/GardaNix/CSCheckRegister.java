/*
 * Encodes an int id type and a bound number string as a JCE struct, under tags 0 and 1. Both
 * fields are required on decode, so a stream missing either one fails. writeTo and readFrom must
 * keep the same tag for each field.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSCheckRegister extends JceStruct implements Cloneable
{

	/**
	 * Re-applies the field defaults, 0 and the empty string, because the initializers have already
	 * run.
	 */
	public CSCheckRegister() {
		setEIDType(this.eIDType);
		setSBindNumber(this.sBindNumber);
	}

	public CSCheckRegister(int eIDType, String sBindNumber) {
		setEIDType(eIDType);
		setSBindNumber(sBindNumber);
	}

	public String className() {
		return "GardaNix.CSCheckRegister";
	}

	public String fullClassName() {
		return "GardaNix.CSCheckRegister";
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

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		CSCheckRegister t = (CSCheckRegister)o;
		return ((JceUtil.equals(this.eIDType, t.eIDType)) && (JceUtil.equals(this.sBindNumber, t.sBindNumber)));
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
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.eIDType, 0);
		_os.write(this.sBindNumber, 1);
	}

	public void readFrom(JceInputStream _is) {
		// Required int read. The current eIDType only selects the overload, because a missing tag
		// 0 is not defaulted.
		setEIDType(_is.read(this.eIDType, 0, true));

		// readString with true demands tag 1. Unlike the int read, no current value is passed in
		// as a fallback.
		setSBindNumber(_is.readString(1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.eIDType, "eIDType");
		_ds.display(this.sBindNumber, "sBindNumber");
	}

	static int cache_eIDType;

	public int eIDType = 0;

	/**
	 * Starts as an empty string rather than null, so a freshly built struct already holds a
	 * non-null string for tag 1.
	 */
	public String sBindNumber = "";
}
