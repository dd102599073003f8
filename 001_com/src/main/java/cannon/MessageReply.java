/*
 * Holds one reply (uin, nickname, content, pubdate) and encodes it as JCE tags 1 to 4; lists of it
 * are carried by GuestMessage and MessageFeed. readFrom requires tags 1 to 3 and treats tag 4 as
 * optional, while writeTo always writes all four.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MessageReply extends JceStruct {
	public long uin = 0L;
	public String nickname = "";
	public String content = "";
	public int pubdate = 0;

	public String className() {
		return "cannon.MessageReply";
	}

	/**
	 * Re-applies the declared defaults through the setters: uin 0, empty nickname and content,
	 * pubdate 0.
	 */
	public MessageReply() {
		this.setUin(this.uin);
		this.setNickname(this.nickname);
		this.setContent(this.content);
		this.setPubdate(this.pubdate);
	}

	public MessageReply(long uin, String nickname, String content, int pubdate) {
		this.setUin(uin);
		this.setNickname(nickname);
		this.setContent(content);
		this.setPubdate(pubdate);
	}

	public long getUin() {
		return this.uin;
	}

	public void setUin(long uin) {
		this.uin = uin;
	}

	public String getNickname() {
		return this.nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getPubdate() {
		return this.pubdate;
	}

	public void setPubdate(int pubdate) {
		this.pubdate = pubdate;
	}

	@Override
	public boolean equals(Object o) {
		MessageReply t = (MessageReply) o;
		return (JceUtil.equals(this.uin, t.uin)) && (JceUtil.equals(this.nickname, t.nickname))
				&& (JceUtil.equals(this.content, t.content)) && (JceUtil.equals(this.pubdate, t.pubdate));
	}

	/**
	 * If super.clone throws, the null initial value of o is what gets returned.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * All four tags are written every time, though readFrom would accept a stream without tag 4.
	 */
	@Override
	public void writeTo(JceOutputStream os) {
		os.write(this.uin, 1);
		os.write(this.nickname, 2);
		os.write(this.content, 3);
		os.write(this.pubdate, 4);
	}

	/**
	 * Tags 1 to 3 must be present; the true flag marks them required.
	 */
	@Override
	public void readFrom(JceInputStream is) {
		this.setUin(is.read(this.uin, 1, true));

		this.setNickname(is.readString(2, true));

		this.setContent(is.readString(3, true));

		// A missing tag 4 keeps the current pubdate, 0 on a fresh instance.
		this.setPubdate(is.read(this.pubdate, 4, false));
	}

	/**
	 * Prints the four fields by name at the given indent level, in tag order.
	 */
	@Override
	public void display(StringBuilder os, int level) {
		JceDisplayer ds = new JceDisplayer(os, level);
		ds.display(this.uin, "uin");
		ds.display(this.nickname, "nickname");
		ds.display(this.content, "content");
		ds.display(this.pubdate, "pubdate");
	}
}
