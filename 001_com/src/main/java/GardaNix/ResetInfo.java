/*
 * Pairs a nested MsgHeader at tag 0 with a short at tag 1 and encodes both to and from JCE form;
 * writeTo always writes both, and readFrom requires both, in the same order.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ResetInfo extends JceStruct implements Cloneable {

	public String className() {
		return "GardaNix.ResetInfo";
	}

	public String fullClassName() {
		return "GardaNix.ResetInfo";
	}

	/**
	 * The setters re-store the declared defaults, leaving a null header and a zero short.
	 */
	public ResetInfo() {

		setStMsgHeader(this.stMsgHeader);
		setShBreakPackSeq(this.shBreakPackSeq);
	}

	public ResetInfo(MsgHeader stMsgHeader
			, short shBreakPackSeq
			) {
		setStMsgHeader(stMsgHeader);
		setShBreakPackSeq(shBreakPackSeq);
	}

	public MsgHeader getStMsgHeader() {
		return stMsgHeader;
	}

	public void setStMsgHeader(MsgHeader stMsgHeader) {
		this.stMsgHeader = stMsgHeader;
	}

	public short getShBreakPackSeq() {
		return shBreakPackSeq;
	}

	public void setShBreakPackSeq(short shBreakPackSeq) {
		this.shBreakPackSeq = shBreakPackSeq;
	}

	public MsgHeader stMsgHeader = null;

	public short shBreakPackSeq = 0;

	/**
	 * Compares the header through JceUtil.equals and the short by value; the argument is cast
	 * unchecked, so another type throws ClassCastException.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		ResetInfo t = (ResetInfo) o;
		return (JceUtil.equals(this.stMsgHeader, t.stMsgHeader))
				&& (JceUtil.equals(this.shBreakPackSeq, t.shBreakPackSeq));
	}

	/**
	 * Always prints a stack trace and returns 0, so every instance hashes alike.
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
		_os.write(this.stMsgHeader, 0);
		_os.write(this.shBreakPackSeq, 1);
	}

	/**
	 * Created once on the first read and shared by all instances, it is passed as the template
	 * that tells the reader to decode a MsgHeader at tag 0.
	 */
	static MsgHeader cache_stMsgHeader;
	public void readFrom(JceInputStream _is) {
		if(cache_stMsgHeader == null){
			cache_stMsgHeader = new MsgHeader();
		}
		setStMsgHeader((MsgHeader) _is.read(cache_stMsgHeader, 0, true));
		setShBreakPackSeq(_is.read(this.shBreakPackSeq, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stMsgHeader, "stMsgHeader");
		_ds.display(this.shBreakPackSeq, "shBreakPackSeq");
	}

}
