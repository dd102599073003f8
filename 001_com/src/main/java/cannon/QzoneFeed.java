/*
 * Carries one feed entry as a JCE struct of seven tagged fields, one of them an opaque byte-array
 * payload. writeTo emits tags 1 to 7 in order, readFrom decodes them back through the setters, and
 * display prints them through JceDisplayer. The static cache_feeddata array is built on the first
 * decode and then shared by every later decode.
 */
package cannon;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

/**
 * 个人feed内容
 * 
 */
public final class QzoneFeed extends com.qq.taf.jce.JceStruct {

	public byte state = 0;

	public long opuin = 0L;

	public String opname = "";

	public int pubdate = 0;

	public String feedname = "";

	/**
	 * Starts null and stays null under the default constructor; readFrom fills it from tag 6.
	 */
	public byte feeddata[] = null;

	public byte feedtype = 0;

	/**
	 * Re-stores the initializer defaults through the setters, so state, opuin, pubdate and
	 * feedtype are 0, the strings are empty and feeddata is null.
	 */
	public QzoneFeed() {
		setState(state);
		setOpuin(opuin);
		setOpname(opname);
		setPubdate(pubdate);
		setFeedname(feedname);
		setFeeddata(feeddata);
		setFeedtype(feedtype);
	}

	/**
	 * The setter keeps the caller's feeddata array itself, so later changes the caller makes to
	 * that array show up in this feed.
	 */
	public QzoneFeed(byte state, long opuin, String opname, int pubdate, String feedname, byte feeddata[],
			byte feedtype) {
		setState(state);
		setOpuin(opuin);
		setOpname(opname);
		setPubdate(pubdate);
		setFeedname(feedname);
		setFeeddata(feeddata);
		setFeedtype(feedtype);
	}

	public byte getState() {
		return state;
	}

	public void setState(byte state) {
		this.state = state;
	}

	public long getOpuin() {
		return opuin;
	}

	public void setOpuin(long opuin) {
		this.opuin = opuin;
	}

	public String getOpname() {
		return opname;
	}

	public void setOpname(String opname) {
		this.opname = opname;
	}

	public int getPubdate() {
		return pubdate;
	}

	public void setPubdate(int pubdate) {
		this.pubdate = pubdate;
	}

	public String getFeedname() {
		return feedname;
	}

	public void setFeedname(String feedname) {
		this.feedname = feedname;
	}

	public byte[] getFeeddata() {
		return feeddata;
	}

	public void setFeeddata(byte[] feeddata) {
		this.feeddata = feeddata;
	}

	public byte getFeedtype() {
		return feedtype;
	}

	public void setFeedtype(byte feedtype) {
		this.feedtype = feedtype;
	}

	/**
	 * Compares all seven fields in order through JceUtil.equals, stopping at the first mismatch.
	 */
	public boolean equals(Object o) {
		QzoneFeed t = (QzoneFeed) o;

		return

		com.qq.taf.jce.JceUtil.equals(this.state, t.state) &&

				com.qq.taf.jce.JceUtil.equals(this.opuin, t.opuin) &&

				com.qq.taf.jce.JceUtil.equals(this.opname, t.opname) &&

				com.qq.taf.jce.JceUtil.equals(this.pubdate, t.pubdate) &&

				com.qq.taf.jce.JceUtil.equals(this.feedname, t.feedname) &&

				com.qq.taf.jce.JceUtil.equals(this.feeddata, t.feeddata) &&

				com.qq.taf.jce.JceUtil.equals(this.feedtype, t.feedtype);
	}

	/**
	 * Delegates to the superclass clone; if CloneNotSupportedException is thrown, o stays null and
	 * null is returned.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	/**
	 * Every field is handed to the stream in tag order from 1 to 7, with no null checks.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.state, 1);
		_os.write(this.opuin, 2);
		_os.write(this.opname, 3);
		_os.write(this.pubdate, 4);
		_os.write(this.feedname, 5);
		_os.write(this.feeddata, 6);
		_os.write(this.feedtype, 7);
	}

	/**
	 * Static, so a single array is shared by all instances; it is created lazily and never reset.
	 */
	static byte cache_feeddata[];

	/**
	 * Tags 1 to 6 are read as required; only feedtype at tag 7 is optional and falls back to the
	 * current feedtype value when absent.
	 */
	public void readFrom(JceInputStream _is) {
		this.setState(_is.read(this.state, 1, true));
		this.setOpuin(_is.read(this.opuin, 2, true));
		this.setOpname(_is.readString(3, true));
		this.setPubdate(_is.read(this.pubdate, 4, true));
		this.setFeedname(_is.readString(5, true));

		// prototype telling the stream which type to decode for tag 6
		if (cache_feeddata == null) {
			// Only the first readFrom reaches here and builds a one-element array; later calls
			// find it non-null and reuse it.
			cache_feeddata = new byte[1];
			byte defaultByte = 0;
			cache_feeddata[0] = defaultByte;
		}
		this.setFeeddata(_is.read(cache_feeddata, 6, true));

		this.setFeedtype(_is.read(this.feedtype, 7, false));
	}

	/**
	 * Appends one labelled entry per field to _os, in tag order, with _level handed to the
	 * JceDisplayer.
	 */
	public void display(StringBuilder _os, int _level) {
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(state, "state");
		_ds.display(opuin, "opuin");
		_ds.display(opname, "opname");
		_ds.display(pubdate, "pubdate");
		_ds.display(feedname, "feedname");
		_ds.display(feeddata, "feeddata");
		_ds.display(feedtype, "feedtype");
	}

	/**
	 * Fixed string literal, so it has to change by hand if the class is renamed or moved.
	 */
	public String className() {
		return "cannon.QzoneFeed";
	}

}
