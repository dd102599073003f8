/*
 * Pairs an id with a parent id, both longs, for JCE streams under tags 0 and 1. Only the id is
 * required on read. A missing parent id leaves the field as it was, which is 0 for a fresh object.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CommonId extends JceStruct implements Cloneable {
	public String className() {
		return "GardaNix.CommonId";
	}

	public String fullClassName() {
		return "GardaNix.CommonId";
	}

	public CommonId() {
		setLId(lId);
		setLParentId(lParentId);
	}

	public CommonId(long lId, long lParentId) {

		setLId(lId);
		setLParentId(lParentId);
	}

	public void setLId(long lId) {
		this.lId = lId;
	}

	public long getLId() {
		return this.lId;
	}

	public void setLParentId(long lParentId) {
		this.lParentId = lParentId;
	}

	public long getLParentId() {
		return this.lParentId;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;

		// Two ids are equal only when both the id and the parent id match.
		CommonId t = (CommonId) o;
		return (JceUtil.equals(lId, t.lId) && JceUtil.equals(lParentId,
				t.lParentId));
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
	 * Both fields are always written, even when the parent id is 0.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(lId, 0);
		_os.write(lParentId, 1);
	}

	public void readFrom(JceInputStream _is) {
		setLId(_is.read(lId, 0, true));
		// False makes tag 1 optional, so a stream holding just tag 0 still decodes.
		setLParentId(_is.read(lParentId, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lId, "lId");
		_ds.display(lParentId, "lParentId");
	}

	public long lId;
	public long lParentId;

	{
		lId = 0L;
		lParentId = 0L;
	}
}
