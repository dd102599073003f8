/*
 * Holds a single status byte for a user-info update and serializes it with JCE under tag 0, which
 * is read back as required. The value travels as a byte, so a status outside -128..127 cannot be
 * carried.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 设置用户相关的信息
 */
public final class SCSetUserInfoRsp extends JceStruct implements Cloneable {

	/**
	 * 状态
	 */
	public byte c = 0;

	public String className() {
		return "GardaNix.SCSetUserInfoRsp";
	}

	public String fullClassName() {
		return "GardaNix.SCSetUserInfoRsp";
	}

	public SCSetUserInfoRsp() {
		setC(this.c);
	}

	public SCSetUserInfoRsp(byte c) {
		setC(c);
	}

	public byte getC() {
		return this.c;
	}

	public void setC(byte c) {
		this.c = c;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		SCSetUserInfoRsp t = (SCSetUserInfoRsp) o;

		// Compares only the status byte c.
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
		// Passing the byte c selects the byte overload of read, and tag 0 must be present in the
		// stream.
		setC(_is.read(this.c, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.c, "c");
	}
}
