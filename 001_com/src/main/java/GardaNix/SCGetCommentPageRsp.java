/*
 * Holds a reply consisting of one CommentInfo list, vComments, carried at JCE tag 0. Its layout
 * matches SCGetCommentListRsp field for field: the same single list at the same tag. readFrom
 * decodes through a static template list, and display prints the field for debugging.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetCommentPageRsp extends JceStruct implements Cloneable{

	public String className() {
		return "GardaNix.SCGetCommentPageRsp";
	}

	public String fullClassName() {
		return "GardaNix.SCGetCommentPageRsp";
	}

	public SCGetCommentPageRsp() {
		this.setVComments(this.vComments);
	}

	public SCGetCommentPageRsp(ArrayList<CommentInfo> vComments) {
		this.setVComments(vComments);
	}

	public ArrayList<CommentInfo> vComments = null;

	public ArrayList<CommentInfo> getVComments() {
		return this.vComments;
	}

	public void setVComments(ArrayList<CommentInfo> vComments) {
		this.vComments = vComments;
	}


	public boolean equals(Object o) {
		// A null argument is unequal; otherwise the two lists are compared with JceUtil.equals.
		if (o == null)
			return false;

		SCGetCommentPageRsp t = (SCGetCommentPageRsp) o;
		return  (JceUtil.equals(this.vComments, t.vComments))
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

	public Object clone() {
		Object o = null ;
		try {
			o = super.clone() ;
		} catch (CloneNotSupportedException ex) {
			assert (false); // 不会执行到这里       
		}
		return o ;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.vComments, 0);
	}

	/**
	 * Created lazily on the first decode and shared across instances; the lone CommentInfo is the
	 * element template.
	 */
	static ArrayList<CommentInfo> cache_vComments;
	public void readFrom(JceInputStream _is) {
		if (null == cache_vComments) {
			cache_vComments = new ArrayList<CommentInfo>();
			 CommentInfo t1 = new CommentInfo();
			cache_vComments.add(t1);
		}
		// Tag 0 is required, and the decoded list becomes vComments.
		this.setVComments((ArrayList<CommentInfo>) _is.read(cache_vComments, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vComments, "vComments");
	}

}
