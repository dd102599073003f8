/*
 * Carries a reply pairing a byte bGetType at JCE tag 0 with a CommentInfo list, vComments, at tag
 * 1. It adds that leading byte to the single-list shape of SCGetCommentPageRsp, so the list moves
 * from tag 0 to tag 1 and the two layouts differ. readFrom decodes the byte first, then the list
 * through a static template list.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetCommentPage_V02Rsp extends JceStruct implements Cloneable{

	public String className() {
		return "GardaNix.SCGetCommentPage_V02Rsp";
	}

	public String fullClassName() {
		return "GardaNix.SCGetCommentPage_V02Rsp";
	}

	/**
	 * Starts with bGetType 0 and vComments null.
	 */
	public SCGetCommentPage_V02Rsp() {
		this.setBGetType(this.bGetType);
		this.setVComments(this.vComments);
	}

	public SCGetCommentPage_V02Rsp(byte bGetType, ArrayList<CommentInfo> vComments) {
		this.setBGetType(bGetType);
		this.setVComments(vComments);
	}

	public byte bGetType = 0;

	public byte getBGetType() {
		return this.bGetType;
	}

	public void setBGetType(byte bGetType) {
		this.bGetType = bGetType;
	}

	public ArrayList<CommentInfo> vComments = null;

	public ArrayList<CommentInfo> getVComments() {
		return this.vComments;
	}

	public void setVComments(ArrayList<CommentInfo> vComments) {
		this.vComments = vComments;
	}


	public boolean equals(Object o) {
		if (o == null)
			return false;

		SCGetCommentPage_V02Rsp t = (SCGetCommentPage_V02Rsp) o;
		return  (JceUtil.equals(this.bGetType, t.bGetType))
&&  (JceUtil.equals(this.vComments, t.vComments))
;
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
	 * Shallow copy: bGetType is copied, and vComments is shared with the original.
	 */
	public Object clone() {
		Object o = null ;
		try {
			o = super.clone() ;
		} catch (CloneNotSupportedException ex) {
			assert (false); // 不会执行到这里       
		}
		return o ;
	}

	/**
	 * The tag order here must match readFrom: 0 for bGetType, 1 for vComments.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.bGetType, 0);
		_os.write(this.vComments, 1);
	}

	/**
	 * Shared template built on the first read; its single CommentInfo guides element decoding for
	 * tag 1.
	 */
	static ArrayList<CommentInfo> cache_vComments;
	public void readFrom(JceInputStream _is) {
		// The current bGetType is passed as the default, and the tag is required.
		this.setBGetType(_is.read(this.bGetType, 0, true));
		if (null == cache_vComments) {
			cache_vComments = new ArrayList<CommentInfo>();
			 CommentInfo t1 = new CommentInfo();
			cache_vComments.add(t1);
		}
		this.setVComments((ArrayList<CommentInfo>) _is.read(cache_vComments, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.bGetType, "bGetType");
		_ds.display(this.vComments, "vComments");
	}

}
