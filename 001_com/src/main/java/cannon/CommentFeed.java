/*
 * Carries a comment record of thirteen fields and converts it to and from the JCE tagged binary
 * format. writeTo emits each field under a fixed tag from 1 to 13, and readFrom reads the same
 * tags back through the setters, so the two tag lists must stay aligned when a field is added or
 * renumbered. Tags 1 to 7 are required on reading while tags 8 to 13 are optional. Nested replies
 * are decoded as CommentReply structs with the help of a static prototype list that every instance
 * shares. equals, clone and display walk the same field set in the same order.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CommentFeed extends JceStruct {

	public byte type = (byte)0;

	public long uin = 0L;

	public int blogid = 0;

	public int cmtid = 0;

	public String title = "";

	public String comment = "";

	public int pubdate = 0;

	/**
	 * Starts null, so a feed built with the no-arg constructor writes no tag 8 until a list is
	 * set.
	 */
	public ArrayList<CommentReply> replylist = null;

	public long cmtuin = 0L;

	public String cmtnick = "";

	public int replynum = 0;

	public int replistsize = 0;

	public String cmtimg = "";

	/**
	 * Runs each field's own initializer value back through its setter, so the object keeps the
	 * defaults declared above.
	 */
	public CommentFeed() {
		setType(this.type);
		setUin(this.uin);
		setBlogid(this.blogid);
		setCmtid(this.cmtid);
		setTitle(this.title);
		setComment(this.comment);
		setPubdate(this.pubdate);
		setReplylist(this.replylist);
		setCmtuin(this.cmtuin);
		setCmtnick(this.cmtnick);
		setReplynum(this.replynum);
		setReplistsize(this.replistsize);
		setCmtimg(this.cmtimg);
	}

	/**
	 * Assigns all thirteen fields through the setters in tag order; no argument is checked, so
	 * null strings or a null list are stored as given.
	 */
	public CommentFeed(byte type, long uin, int blogid, int cmtid,
			String title, String comment, int pubdate,
			ArrayList<CommentReply> replylist, long cmtuin, String cmtnick,
			int replynum, int replistsize, String cmtimg) {
		setType(type);
		setUin(uin);
		setBlogid(blogid);
		setCmtid(cmtid);
		setTitle(title);
		setComment(comment);
		setPubdate(pubdate);
		setReplylist(replylist);
		setCmtuin(cmtuin);
		setCmtnick(cmtnick);
		setReplynum(replynum);
		setReplistsize(replistsize);
		setCmtimg(cmtimg);
	}

	public String className() {
		return "cannon.CommentFeed";
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public long getUin() {
		return uin;
	}

	public void setUin(long uin) {
		this.uin = uin;
	}

	public int getBlogid() {
		return blogid;
	}

	public void setBlogid(int blogid) {
		this.blogid = blogid;
	}

	public int getCmtid() {
		return cmtid;
	}

	public void setCmtid(int cmtid) {
		this.cmtid = cmtid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public int getPubdate() {
		return pubdate;
	}

	public void setPubdate(int pubdate) {
		this.pubdate = pubdate;
	}

	public ArrayList<CommentReply> getReplylist() {
		return replylist;
	}

	public void setReplylist(ArrayList<CommentReply> replylist) {
		this.replylist = replylist;
	}

	public long getCmtuin() {
		return cmtuin;
	}

	public void setCmtuin(long cmtuin) {
		this.cmtuin = cmtuin;
	}

	public String getCmtnick() {
		return cmtnick;
	}

	public void setCmtnick(String cmtnick) {
		this.cmtnick = cmtnick;
	}

	public int getReplynum() {
		return replynum;
	}

	public void setReplynum(int replynum) {
		this.replynum = replynum;
	}

	public int getReplistsize() {
		return replistsize;
	}

	public void setReplistsize(int replistsize) {
		this.replistsize = replistsize;
	}

	public String getCmtimg() {
		return cmtimg;
	}

	public void setCmtimg(String cmtimg) {
		this.cmtimg = cmtimg;
	}

	/**
	 * Compares the thirteen fields pairwise through JceUtil.equals and returns true only when
	 * every pair matches.
	 */
	@Override
	public boolean equals(Object o) {
		CommentFeed t = (CommentFeed) o;
		return (JceUtil.equals(type, t.type) && JceUtil.equals(uin, t.uin)
				&& JceUtil.equals(blogid, t.blogid)
				&& JceUtil.equals(cmtid, t.cmtid)
				&& JceUtil.equals(title, t.title)
				&& JceUtil.equals(comment, t.comment)
				&& JceUtil.equals(pubdate, t.pubdate)
				&& JceUtil.equals(replylist, t.replylist)
				&& JceUtil.equals(cmtuin, t.cmtuin)
				&& JceUtil.equals(cmtnick, t.cmtnick)
				&& JceUtil.equals(replynum, t.replynum)
				&& JceUtil.equals(replistsize, t.replistsize) && JceUtil
				.equals(cmtimg, t.cmtimg));
	}

	/**
	 * Delegates to super.clone(); if that throws CloneNotSupportedException, the assert fires only
	 * when assertions are enabled, and otherwise null is returned.
	 */
	@Override
	public java.lang.Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	/**
	 * Writes fields in tag order 1 to 13. The reference fields at tags 8, 10 and 13 are skipped
	 * when null, while title and comment at tags 5 and 6 are written without a null check.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(type, 1);
		_os.write(uin, 2);
		_os.write(blogid, 3);
		_os.write(cmtid, 4);
		_os.write(title, 5);
		_os.write(comment, 6);
		_os.write(pubdate, 7);
		if (null != replylist) {
			_os.write(replylist, 8);
		}
		_os.write(cmtuin, 9);
		if (null != cmtnick) {
			_os.write(cmtnick, 10);
		}
		_os.write(replynum, 11);
		_os.write(replistsize, 12);
		if (null != cmtimg) {
			_os.write(cmtimg, 13);
		}
	}

	/**
	 * Prototype list shared by all instances; readFrom fills it once with a single empty
	 * CommentReply so the reader has an element type to decode tag 8 with.
	 */
	static ArrayList<CommentReply> cache_replylist;

	/**
	 * Each primitive read receives the current field value, which selects the overload for that
	 * field's type; the string fields use readString with only the tag and the required flag.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		setType(_is.read(type, 1, true));
		setUin(_is.read(uin, 2, true));
		setBlogid(_is.read(blogid, 3, true));
		setCmtid(_is.read(cmtid, 4, true));
		setTitle(_is.readString(5, true));
		setComment(_is.readString(6, true));
		setPubdate(_is.read(pubdate, 7, true));

		// On the first call the static list is created and given one element; later calls reuse
		// the same list.
		if (null == cache_replylist) {
			cache_replylist = new ArrayList<CommentReply>();
			CommentReply _o = new CommentReply();
			cache_replylist.add(_o);
		}
		// Tag 8 and everything after it is read as optional, matching the tags that writeTo may
		// omit.
		setReplylist((ArrayList<CommentReply>) _is.read(cache_replylist, 8,
				false));
		setCmtuin(_is.read(cmtuin, 9, false));
		setCmtnick(_is.readString(10, false));
		setReplynum(_is.read(replynum, 11, false));
		setReplistsize(_is.read(replistsize, 12, false));
		setCmtimg(_is.readString(13, false));
	}

	/**
	 * Appends each field with its name to the builder at the given indent level, in the same order
	 * as the tags.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(type, "type");
		_ds.display(uin, "uin");
		_ds.display(blogid, "blogid");
		_ds.display(cmtid, "cmtid");
		_ds.display(title, "title");
		_ds.display(comment, "comment");
		_ds.display(pubdate, "pubdate");
		_ds.display(replylist, "replylist");
		_ds.display(cmtuin, "cmtuin");
		_ds.display(cmtnick, "cmtnick");
		_ds.display(replynum, "replynum");
		_ds.display(replistsize, "replistsize");
		_ds.display(cmtimg, "cmtimg");
	}

}
