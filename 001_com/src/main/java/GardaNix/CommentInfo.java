/*
 * Holds one comment: a CommonId, text, a creation time, the UserIdInfo who made it and an optional
 * UserIdInfo it is addressed to. These are serialized under JCE tags 0 to 4. writeTo leaves tag 4
 * out when no addressee is set, and readFrom reads that tag as optional, so both sides agree when
 * it is absent. The nested structs are decoded against static template objects built on first use.
 * A fresh comment has null ids and users, empty text and time 0.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CommentInfo extends JceStruct implements Cloneable {
	public String className() {
		return "GardaNix.CommentInfo";
	}

	public String fullClassName() {
		return "GardaNix.CommentInfo";
	}

	public CommentInfo() {
		setStId(stId);
		setStrTextContent(strTextContent);
		setLCreateTime(lCreateTime);
		setStPromoter(stPromoter);
		setStToUser(stToUser);
	}

	public CommentInfo(CommonId stId, String strTextContent, long lCreateTime,
			UserIdInfo stPromoter, UserIdInfo stToUser) {

		setStId(stId);
		setStrTextContent(strTextContent);
		setLCreateTime(lCreateTime);
		setStPromoter(stPromoter);
		setStToUser(stToUser);
	}

	public void setStId(CommonId stId) {
		this.stId = stId;
	}

	public CommonId getStId() {
		return this.stId;
	}

	public void setStrTextContent(String strTextContent) {
		this.strTextContent = strTextContent;
	}

	public String getStrTextContent() {
		return this.strTextContent;
	}

	public void setLCreateTime(long lCreateTime) {
		this.lCreateTime = lCreateTime;
	}

	public long getLCreateTime() {
		return this.lCreateTime;
	}

	/**
	 * Stores the reference as given. No copy of the UserIdInfo is made.
	 */
	public void setStPromoter(UserIdInfo stPromoter) {
		this.stPromoter = stPromoter;
	}

	public UserIdInfo getStPromoter() {
		return this.stPromoter;
	}

	public void setStToUser(UserIdInfo stToUser) {
		this.stToUser = stToUser;
	}

	public UserIdInfo getStToUser() {
		return this.stToUser;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;

		CommentInfo t = (CommentInfo) o;
		return (JceUtil.equals(stId, t.stId)
				&& JceUtil.equals(strTextContent, t.strTextContent)
				&& JceUtil.equals(lCreateTime, t.lCreateTime)
				&& JceUtil.equals(stPromoter, t.stPromoter) && JceUtil.equals(
					stToUser, t.stToUser));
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
		_os.write(stId, 0);
		_os.write(strTextContent, 1);
		_os.write(lCreateTime, 2);
		_os.write(stPromoter, 3);
		// Skipping a null addressee keeps tag 4 out of the stream. readFrom then leaves stToUser
		// at its prior value.
		if (null != stToUser) {
			_os.write(stToUser, 4);
		}
	}

	/**
	 * These shared templates are created lazily in readFrom and used there only to tell the reader
	 * which struct type each tag holds.
	 */
	static CommonId cache_stId;
	static UserIdInfo cache_stPromoter;
	static UserIdInfo cache_stToUser;

	public void readFrom(JceInputStream _is) {
		// Tags 0 and 3 are required, so the reader treats a stream missing either of them as an
		// error.
		if (null == cache_stId) {
			cache_stId = new CommonId();
		}
		setStId((CommonId) _is.read(cache_stId, 0, true));
		setStrTextContent(_is.readString(1, true));
		setLCreateTime(_is.read(lCreateTime, 2, true));
		if (null == cache_stPromoter) {
			cache_stPromoter = new UserIdInfo();
		}
		setStPromoter((UserIdInfo) _is.read(cache_stPromoter, 3, true));
		if (null == cache_stToUser) {
			cache_stToUser = new UserIdInfo();
		}
		// False makes tag 4 optional, so a comment with no addressee, as written by writeTo, still
		// reads.
		setStToUser((UserIdInfo) _is.read(cache_stToUser, 4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stId, "stId");
		_ds.display(strTextContent, "strTextContent");
		_ds.display(lCreateTime, "lCreateTime");
		_ds.display(stPromoter, "stPromoter");
		_ds.display(stToUser, "stToUser");
	}

	public CommonId stId;
	public String strTextContent;
	public long lCreateTime;
	public UserIdInfo stPromoter;
	public UserIdInfo stToUser;

	{
		// Nested structs start null, and the no-arg constructor keeps them null.
		stId = null;
		strTextContent = "";
		lCreateTime = 0L;
		stPromoter = null;
		stToUser = null;
	}
}
