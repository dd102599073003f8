/*
 * Carries a single int circle id as a JCE struct. The id is written under tag 0 and read back as a
 * required tag 0, and display prints it under its field name.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSDropCircle extends JceStruct implements Cloneable
{

	/**
	 * The default constructor stores the initializer value 0 again through the setter.
	 */
	public CSDropCircle() {
		setLCircleId(this.lCircleId);
	}

	public CSDropCircle(int lCircleId) {
		setLCircleId(lCircleId);
	}

	public String className() {
		return "GardaNix.CSDropCircle";
	}

	public String fullClassName() {
		return "GardaNix.CSDropCircle";
	}

	public int getLCircleId() {
		return this.lCircleId;
	}

	public void setLCircleId(int lCircleId) {
		this.lCircleId = lCircleId;
	}

	public boolean equals(Object o) {
		if (o == null) return false;
		CSDropCircle t = (CSDropCircle)o;
		return (JceUtil.equals(this.lCircleId, t.lCircleId));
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
		_os.write(this.lCircleId, 0);
	}

	public void readFrom(JceInputStream _is) {
		// Required read. The passed lCircleId only picks the int overload, because a missing tag 0
		// fails rather than falling back to it.
		setLCircleId(_is.read(this.lCircleId, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lCircleId, "lCircleId");
	}


	/**
	 * Declared int, so the id is encoded as a JCE int, not a long.
	 */
	public int lCircleId = 0;
}
