/*
 * Holds one reply made of uin, nickname, content and pubdate, and serializes it under JCE tags 1
 * to 4. Lists of these travel inside CommentFeed at tag 8, whose readFrom uses an empty
 * CommentReply as the element prototype. Tags 1 to 3 are required when reading and tag 4 is
 * optional.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CommentReply extends JceStruct {

	public long uin = 0L;

	public String nickname = "";

	public String content = "";

	public int pubdate = 0;

	public CommentReply() {
		setUin(this.uin);
		setNickname(this.nickname);
		setContent(this.content);
		setPubdate(this.pubdate);
	}

	/**
	 * Stores the arguments as given; a null nickname or content is kept without any check.
	 */
	public CommentReply(long uin, String nickname, String content, int pubdate) {
		setUin(uin);
		setNickname(nickname);
		setContent(content);
		setPubdate(pubdate);
	}

	public String className() {
		return "cannon.CommentReply";
	}

	public long getUin() {
		return uin;
	}

	public void setUin(long uin) {
		this.uin = uin;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getPubdate() {
		return pubdate;
	}

	public void setPubdate(int pubdate) {
		this.pubdate = pubdate;
	}

	@Override
	public boolean equals(Object o) {
		CommentReply t = (CommentReply) o;
		return (JceUtil.equals(uin, t.uin)
				&& JceUtil.equals(nickname, t.nickname)
				&& JceUtil.equals(content, t.content) && JceUtil.equals(pubdate,
				t.pubdate));
	}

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
	 * Writes all four tags in order 1 to 4, with no field skipped when null, matching the tags
	 * readFrom expects.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(uin, 1);
		_os.write(nickname, 2);
		_os.write(content, 3);
		_os.write(pubdate, 4);
	}

	/**
	 * pubdate at tag 4 is the only optional tag; uin, nickname and content must be present in the
	 * stream.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		setUin(_is.read(uin, 1, true));
		setNickname(_is.readString(2, true));
		setContent(_is.readString(3, true));
		setPubdate(_is.read(pubdate, 4, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uin, "uin");
		_ds.display(nickname, "nickname");
		_ds.display(content, "content");
		_ds.display(pubdate, "pubdate");
	}

}
