/*
 * Holds a single byte, c, encoded under JCE tag 0, and readFrom requires that tag. The default
 * constructor leaves c at 0.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCimpeachRsp extends JceStruct implements Cloneable {

	public byte c = (byte) 0;

	public String className() {
		return "GardaNix.SCimpeachRsp";
	}

	public String fullClassName() {
		return "GardaNix.SCimpeachRsp";
	}

	public SCimpeachRsp() {
		setC(this.c);
	}

	public SCimpeachRsp(byte c) {
		setC(c);
	}

	public byte getC() {
		return c;
	}

	public void setC(byte c) {
		this.c = c;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		SCimpeachRsp t = (SCimpeachRsp) o;
		return (JceUtil.equals(this.c, t.c));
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
	 * Object.clone copies the byte value, so changing c on the clone never affects the original.
	 */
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
		_os.write(this.c, 0);
	}

	/**
	 * The current value of c only selects the byte overload of read. Because the tag is required,
	 * the decoded byte replaces c through setC.
	 */
	public void readFrom(JceInputStream _is) {
		setC(_is.read(this.c, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.c, "c");
	}

}
