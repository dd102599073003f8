/*
 * Carries a CommonId at tag 0 and a message string at tag 1, and writes and reads both as required
 * JCE fields in that order.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCAddCommentRsp extends JceStruct implements Cloneable {

	public String className() {
		return "GardaNix.SCAddCommentRsp";
	}

	public String fullClassName() {
		return "GardaNix.SCAddCommentRsp";
	}

	/**
	 * Leaves lId null and strMessage at its declared default, since the setters re-store the
	 * initial field values.
	 */
	public SCAddCommentRsp() {

		setLId(this.lId);
		setStrMessage(this.strMessage);
	}

	public SCAddCommentRsp(CommonId lId
			, String strMessage
			) {
		setLId(lId);
		setStrMessage(strMessage);
	}

	public CommonId getLId() {
		return lId;
	}

	public void setLId(CommonId lId) {
		this.lId = lId;
	}

	public String getStrMessage() {
		return strMessage;
	}

	public void setStrMessage(String strMessage) {
		this.strMessage = strMessage;
	}

	public CommonId lId = null;

	public String strMessage = "";

	/**
	 * The argument is cast unchecked, so another type throws ClassCastException instead of
	 * returning false.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		SCAddCommentRsp t = (SCAddCommentRsp) o;
		return (JceUtil.equals(this.lId, t.lId))
				&& (JceUtil.equals(this.strMessage, t.strMessage));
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
		_os.write(this.lId, 0);
		_os.write(this.strMessage, 1);
	}

	/**
	 * Created lazily on the first readFrom and shared by every instance, it serves as the template
	 * that makes the reader decode a CommonId at tag 0.
	 */
	static CommonId cache_lId;
	public void readFrom(JceInputStream _is) {
		if(cache_lId == null){
			cache_lId = new CommonId();
		}
		setLId((CommonId) _is.read(cache_lId, 0, true));
		// A string needs no template, so it is read with readString, and tag 1 must be present.
		setStrMessage(_is.readString(1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lId, "lId");
		_ds.display(this.strMessage, "strMessage");
	}

}
