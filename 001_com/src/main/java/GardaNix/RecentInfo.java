/*
 * Holds one record of eight tagged fields (an id, several counts, two nested structures and two
 * byte flags) and converts it to and from the JCE binary form. writeTo and readFrom use the same
 * tag numbers 0 to 7 in the same order, so an object written by one can be read back by the other,
 * and display prints the fields under those names. Tags 0 to 4 must be present when reading, while
 * 5 to 7 may be missing, and writeTo skips tag 5 when stShareInfo is null.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RecentInfo extends JceStruct implements Cloneable {

	public String className() {
		return "GardaNix.RecentInfo";
	}

	public String fullClassName() {
		return "GardaNix.RecentInfo";
	}

	/**
	 * The fields already hold their declared defaults when this body runs, so each setter stores
	 * the same value again, leaving zeros and two null nested structures.
	 */
	public RecentInfo() {

		setLSid(this.lSid);
		setBIsFull(this.bIsFull);
		setICommentNums(this.iCommentNums);
		setIActionNums(this.iActionNums);
		setStComment(this.stComment);
		setStShareInfo(this.stShareInfo);
		setILikeNums(this.iLikeNums);
		setBCurrentUserLikeFlag(this.bCurrentUserLikeFlag);
	}

	public RecentInfo(long lSid
			, byte bIsFull
			, int iCommentNums
			, int iActionNums
			, CommentInfo stComment
			, ShareInfo stShareInfo
			, int iLikeNums
			, byte bCurrentUserLikeFlag
			) {
		// The setters are called in tag order and no argument is checked, so null nested
		// structures are stored as given.
		setLSid(lSid);
		setBIsFull(bIsFull);
		setICommentNums(iCommentNums);
		setIActionNums(iActionNums);
		setStComment(stComment);
		setStShareInfo(stShareInfo);
		setILikeNums(iLikeNums);
		setBCurrentUserLikeFlag(bCurrentUserLikeFlag);
	}

	public long getLSid() {
		return lSid;
	}

	public void setLSid(long lSid) {
		this.lSid = lSid;
	}

	public byte getBIsFull() {
		return bIsFull;
	}

	public void setBIsFull(byte bIsFull) {
		this.bIsFull = bIsFull;
	}

	public int getICommentNums() {
		return iCommentNums;
	}

	public void setICommentNums(int iCommentNums) {
		this.iCommentNums = iCommentNums;
	}

	public int getIActionNums() {
		return iActionNums;
	}

	public void setIActionNums(int iActionNums) {
		this.iActionNums = iActionNums;
	}

	public CommentInfo getStComment() {
		return stComment;
	}

	public void setStComment(CommentInfo stComment) {
		this.stComment = stComment;
	}

	public ShareInfo getStShareInfo() {
		return stShareInfo;
	}

	public void setStShareInfo(ShareInfo stShareInfo) {
		this.stShareInfo = stShareInfo;
	}

	public int getILikeNums() {
		return iLikeNums;
	}

	public void setILikeNums(int iLikeNums) {
		this.iLikeNums = iLikeNums;
	}

	public byte getBCurrentUserLikeFlag() {
		return bCurrentUserLikeFlag;
	}

	public void setBCurrentUserLikeFlag(byte bCurrentUserLikeFlag) {
		this.bCurrentUserLikeFlag = bCurrentUserLikeFlag;
	}

	public long lSid = 0;

	public byte bIsFull = 0;

	public int iCommentNums = 0;

	public int iActionNums = 0;

	public CommentInfo stComment = null;

	public ShareInfo stShareInfo = null;

	public int iLikeNums = 0;

	public byte bCurrentUserLikeFlag = 0;

	/**
	 * Compares all eight fields with JceUtil.equals and stops at the first mismatch; the argument
	 * is cast without a type check, so another class throws ClassCastException instead of
	 * returning false.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		RecentInfo t = (RecentInfo) o;
		return (JceUtil.equals(this.lSid, t.lSid))
				&& (JceUtil.equals(this.bIsFull, t.bIsFull))
				&& (JceUtil.equals(this.iCommentNums, t.iCommentNums))
				&& (JceUtil.equals(this.iActionNums, t.iActionNums))
				&& (JceUtil.equals(this.stComment, t.stComment))
				&& (JceUtil.equals(this.stShareInfo, t.stShareInfo))
				&& (JceUtil.equals(this.iLikeNums, t.iLikeNums))
				&& (JceUtil.equals(this.bCurrentUserLikeFlag, t.bCurrentUserLikeFlag));
	}

	/**
	 * Every call prints a stack trace for a locally thrown exception and returns 0, so all
	 * instances give the same hash and hash-based collections fall back to equals.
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
		_os.write(this.lSid, 0);
		_os.write(this.bIsFull, 1);
		_os.write(this.iCommentNums, 2);
		_os.write(this.iActionNums, 3);
		_os.write(this.stComment, 4);
		// Tag 5 is left out when there is no share info, which readFrom tolerates because it reads
		// that tag as optional; stComment at tag 4 has no such check.
		if (this.stShareInfo != null) {
			_os.write(this.stShareInfo, 5);
		}
		_os.write(this.iLikeNums, 6);
		_os.write(this.bCurrentUserLikeFlag, 7);
	}

	/**
	 * These static fields are shared by every instance, created once on the first readFrom and
	 * passed to the reader as templates naming the structure type to decode at tags 4 and 5.
	 */
	static CommentInfo cache_stComment;
	static ShareInfo cache_stShareInfo;
	public void readFrom(JceInputStream _is) {
		// Tags 0 to 3 are required, and the current field value is passed as the type and default
		// for each read.
		setLSid(_is.read(this.lSid, 0, true));
		setBIsFull(_is.read(this.bIsFull, 1, true));
		setICommentNums(_is.read(this.iCommentNums, 2, true));
		setIActionNums(_is.read(this.iActionNums, 3, true));
		if(cache_stComment == null){
			cache_stComment = new CommentInfo();
		}
		setStComment((CommentInfo) _is.read(cache_stComment, 4, true));
		if(cache_stShareInfo == null){
			cache_stShareInfo = new ShareInfo();
		}
		// Tags 5 to 7 are read as optional, so data written without tag 5, as writeTo produces for
		// a null stShareInfo, still decodes.
		setStShareInfo((ShareInfo) _is.read(cache_stShareInfo, 5, false));
		setILikeNums(_is.read(this.iLikeNums, 6, false));
		setBCurrentUserLikeFlag(_is.read(this.bCurrentUserLikeFlag, 7, false));
	}

	/**
	 * Appends each field with its name to _os in tag order; _level is handed to JceDisplayer as
	 * the starting nesting level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lSid, "lSid");
		_ds.display(this.bIsFull, "bIsFull");
		_ds.display(this.iCommentNums, "iCommentNums");
		_ds.display(this.iActionNums, "iActionNums");
		_ds.display(this.stComment, "stComment");
		_ds.display(this.stShareInfo, "stShareInfo");
		_ds.display(this.iLikeNums, "iLikeNums");
		_ds.display(this.bCurrentUserLikeFlag, "bCurrentUserLikeFlag");
	}

}
