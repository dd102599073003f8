/*
 * Wraps a single byte c at JCE tag 0, which writeTo writes and readFrom reads back as a required
 * tag.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCAdviseRsp extends JceStruct implements Cloneable {

	public String className() {
		return "GardaNix.SCAdviseRsp";
	}

	public String fullClassName() {
		return "GardaNix.SCAdviseRsp";
	}

	public SCAdviseRsp() {

		setC(this.c);
	}

	public SCAdviseRsp(byte c
			) {
		setC(c);
	}

	public byte getC() {
		return c;
	}

	public void setC(byte c) {
		this.c = c;
	}

	public byte c = 0;

	public boolean equals(Object o) {
		if (o == null)
			return false;
		SCAdviseRsp t = (SCAdviseRsp) o;
		return (JceUtil.equals(this.c, t.c));
	}

	/**
	 * Prints a stack trace on every call and returns 0, so all instances share one hash.
	 */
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
		_os.write(this.c, 0);
	}

	public void readFrom(JceInputStream _is) {
		// The current value of c is passed only as the type and default for the read, and tag 0
		// must be present.
		setC(_is.read(this.c, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.c, "c");
	}

}
