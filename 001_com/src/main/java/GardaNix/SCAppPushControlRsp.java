/*
 * Holds a byte state at tag 0 and an int count at tag 1, writes both and requires both when
 * reading back, in tag order; display prints them under their field names.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCAppPushControlRsp extends JceStruct implements Cloneable {

	public String className() {
		return "GardaNix.SCAppPushControlRsp";
	}

	public String fullClassName() {
		return "GardaNix.SCAppPushControlRsp";
	}

	/**
	 * Both fields start at 0 because the setters re-store the declared defaults.
	 */
	public SCAppPushControlRsp() {

		setBPushState(this.bPushState);
		setICount(this.iCount);
	}

	public SCAppPushControlRsp(byte bPushState
			, int iCount
			) {
		setBPushState(bPushState);
		setICount(iCount);
	}

	public byte getBPushState() {
		return bPushState;
	}

	public void setBPushState(byte bPushState) {
		this.bPushState = bPushState;
	}

	public int getICount() {
		return iCount;
	}

	public void setICount(int iCount) {
		this.iCount = iCount;
	}

	public byte bPushState = 0;

	public int iCount = 0;

	/**
	 * Compares both fields by value; an argument of another type throws ClassCastException from
	 * the unchecked cast.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		SCAppPushControlRsp t = (SCAppPushControlRsp) o;
		return (JceUtil.equals(this.bPushState, t.bPushState))
				&& (JceUtil.equals(this.iCount, t.iCount));
	}

	/**
	 * Every call prints a stack trace for a locally thrown exception and returns 0.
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
		_os.write(this.bPushState, 0);
		_os.write(this.iCount, 1);
	}

	/**
	 * Each read passes the current field as its type and default, and both tags are marked
	 * required, unlike tags 5 to 7 of RecentInfo.
	 */
	public void readFrom(JceInputStream _is) {
		setBPushState(_is.read(this.bPushState, 0, true));
		setICount(_is.read(this.iCount, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.bPushState, "bPushState");
		_ds.display(this.iCount, "iCount");
	}

}
