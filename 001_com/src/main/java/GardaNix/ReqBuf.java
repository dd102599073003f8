/*
 * Wraps one byte array as a JCE structure with a single field at tag 0, which writeTo, readFrom
 * and display all use.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReqBuf extends JceStruct implements Cloneable {

	public String className() {
		return "GardaNix.ReqBuf";
	}

	public String fullClassName() {
		return "GardaNix.ReqBuf";
	}

	/**
	 * The setter re-stores the default, so v starts as null.
	 */
	public ReqBuf() {

		setV(this.v);
	}

	public ReqBuf(byte[] v
			) {
		setV(v);
	}

	public byte[] getV() {
		return v;
	}

	public void setV(byte[] v) {
		this.v = v;
	}

	public byte[] v = null;

	public boolean equals(Object o) {
		if (o == null)
			return false;
		ReqBuf t = (ReqBuf) o;
		return (JceUtil.equals(this.v, t.v));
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
		_os.write(this.v, 0);
	}

	/**
	 * A one-element zero array, created once on the first read and shared across instances; it
	 * only tells the reader to decode a byte array at tag 0, which must be present.
	 */
	static byte[] cache_v;
	public void readFrom(JceInputStream _is) {
		if(cache_v == null){
			cache_v = new byte[1];
			byte defaultValue = (byte)0;
			cache_v[0] = defaultValue;
		}
		setV(_is.read(cache_v, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.v, "v");
	}

}
