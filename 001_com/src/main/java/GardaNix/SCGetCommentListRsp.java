/*
 * Carries a reply made of one list of CommentInfo, vComments, encoded as required JCE tag 0.
 * readFrom uses a lazily built static prototype list to decode the elements, while equals, display
 * and clone all act on that single field.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetCommentListRsp extends JceStruct implements Cloneable{

	public String className() {
		return "GardaNix.SCGetCommentListRsp";
	}

	public String fullClassName() {
		return "GardaNix.SCGetCommentListRsp";
	}

	/**
	 * vComments starts null.
	 */
	public SCGetCommentListRsp() {
		this.setVComments(this.vComments);
	}

	public SCGetCommentListRsp(ArrayList<CommentInfo> vComments) {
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
		if (o == null)
			return false;

		SCGetCommentListRsp t = (SCGetCommentListRsp) o;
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

	/**
	 * The clone shares the vComments list with the original, since Object.clone copies only the
	 * reference.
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

	public void writeTo(JceOutputStream _os) {
		_os.write(this.vComments, 0);
	}

	/**
	 * Its one CommentInfo element tells the JCE reader which element type to decode; it is created
	 * on the first readFrom and then reused by all instances.
	 */
	static ArrayList<CommentInfo> cache_vComments;
	public void readFrom(JceInputStream _is) {
		if (null == cache_vComments) {
			cache_vComments = new ArrayList<CommentInfo>();
			 CommentInfo t1 = new CommentInfo();
			cache_vComments.add(t1);
		}
		// Replaces vComments with the list decoded from tag 0.
		this.setVComments((ArrayList<CommentInfo>) _is.read(cache_vComments, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vComments, "vComments");
	}

}
