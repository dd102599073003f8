/*
 * Wraps an opaque byte array and moves it through the JCE tagged binary format under tag 0.
 * readFrom treats that tag as required and replaces the field with what the stream yields. writeTo
 * emits the array as it stands.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 社交辅助数据信息
 */
public final class SCSetStuff extends JceStruct implements Cloneable {

	/**
	 * 社交辅助数据信息
	 */
	public byte[] stuff = null;

	public String className() {
		return "GardaNix.SCSetStuff";
	}

	public String fullClassName() {
		return "GardaNix.SCSetStuff";
	}

	public SCSetStuff() {
		setStuff(this.stuff);
	}

	public SCSetStuff(byte[] stuff) {
		setStuff(stuff);
	}

	public byte[] getStuff() {
		return this.stuff;
	}

	public void setStuff(byte[] stuff) {
		this.stuff = stuff;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		SCSetStuff t = (SCSetStuff) o;

		return (JceUtil.equals(this.stuff, t.stuff));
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
			// The copy shares the original's byte array, because Object.clone copies the reference
			// and not the array.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.stuff, 0);
	}

	/**
	 * Sample array, created lazily on the first read and shared by all instances, that tells the
	 * reader which type to decode.
	 */
	static byte[] cache_stuff;

	public void readFrom(JceInputStream _is) {
		if (cache_stuff == null) {
			cache_stuff = new byte[] { 0, };
		}
		setStuff(_is.read(cache_stuff, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stuff, "stuff");
	}
}
