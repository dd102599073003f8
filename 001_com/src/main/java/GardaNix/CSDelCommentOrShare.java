/*
 * Encodes a CommonId (tag 0) and a byte type code (tag 1) as a JCE struct, and both are required
 * on decode. readFrom first makes sure the shared static CommonId sample exists. It then reads the
 * id through that sample before the type byte, in the same tag order writeTo uses.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSDelCommentOrShare extends JceStruct implements Cloneable
{

	public CSDelCommentOrShare() {
		setStId(this.stId);
		setBtype(this.btype);
	}

	public CSDelCommentOrShare(CommonId stId, byte btype) {
		setStId(stId);
		setBtype(btype);
	}

	public String className() {
		return "GardaNix.CSDelCommentOrShare";
	}

	public String fullClassName() {
		return "GardaNix.CSDelCommentOrShare";
	}

	public CommonId getStId() {
		return this.stId;
	}

	public void setStId(CommonId stId) {
		this.stId = stId;
	}

	public byte getBtype() {
		return this.btype;
	}

	public void setBtype(byte btype) {
		this.btype = btype;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		CSDelCommentOrShare t = (CSDelCommentOrShare)o;
		return ((JceUtil.equals(this.stId, t.stId)) && (JceUtil.equals(this.btype, t.btype)));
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
		_os.write(this.stId, 0);
		_os.write(this.btype, 1);
	}

	public void readFrom(JceInputStream _is) {
		// The sample only tells the stream which struct type sits at tag 0. It is created once for
		// the class and shared across instances.
		if (cache_stId == null) {
			cache_stId = new CommonId();
		}
		setStId((CommonId)_is.read(cache_stId, 0, true));
		// Required byte read. The current btype only selects the byte overload, because a missing
		// tag 1 fails instead of being defaulted.
		setBtype(_is.read(this.btype, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stId, "stId");
		_ds.display(this.btype, "btype");
	}

	static CommonId cache_stId;

	
	static {
		cache_stId = null;
	}
	
	public CommonId stId = null;
	public byte btype = 0;

}
