/*
 * Holds a feed entry (type byte, uin, msgid, message text, pubdate) plus an optional MessageReply
 * list and a separate replistsize count, and maps them to JCE tags 1 to 7. readFrom treats tags 1
 * to 5 as required and tags 6 and 7 as optional. The static cacheReplylist is built on the first
 * decode and is then shared by all instances as the element template for tag 6.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MessageFeed extends JceStruct {
	public byte type = 0;
	public long uin = 0L;
	public int msgid = 0;
	public String message = "";
	public int pubdate = 0;
	public ArrayList<MessageReply> replylist = null;

	/**
	 * Stored as tag 7 independently; nothing here ties it to the length of replylist.
	 */
	public int replistsize = 0;

	public String className() {
		return "cannon.MessageFeed";
	}

	/**
	 * Passes each declared default through its setter, so a new instance has type 0, empty message
	 * and null replylist.
	 */
	public MessageFeed() {
		this.setType(this.type);
		this.setUin(this.uin);
		this.setMsgid(this.msgid);
		this.setMessage(this.message);
		this.setPubdate(this.pubdate);
		this.setReplylist(this.replylist);
		this.setReplistsize(this.replistsize);
	}

	public MessageFeed(byte type, long uin, int msgid, String message, int pubdate, ArrayList<MessageReply> replylist,
			int replistsize) {
		this.setType(type);
		this.setUin(uin);
		this.setMsgid(msgid);
		this.setMessage(message);
		this.setPubdate(pubdate);
		this.setReplylist(replylist);
		this.setReplistsize(replistsize);
	}

	public byte getType() {
		return this.type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public long getUin() {
		return this.uin;
	}

	public void setUin(long uin) {
		this.uin = uin;
	}

	public int getMsgid() {
		return this.msgid;
	}

	public void setMsgid(int msgid) {
		this.msgid = msgid;
	}

	public String getMessage() {
		return this.message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getPubdate() {
		return this.pubdate;
	}

	public void setPubdate(int pubdate) {
		this.pubdate = pubdate;
	}

	public ArrayList<MessageReply> getReplylist() {
		return this.replylist;
	}

	public void setReplylist(ArrayList<MessageReply> replylist) {
		this.replylist = replylist;
	}

	public int getReplistsize() {
		return this.replistsize;
	}

	public void setReplistsize(int replistsize) {
		this.replistsize = replistsize;
	}

	@Override
	public boolean equals(Object o) {
		MessageFeed t = (MessageFeed) o;
		return (JceUtil.equals(this.type, t.type)) && (JceUtil.equals(this.uin, t.uin))
				&& (JceUtil.equals(this.msgid, t.msgid)) && (JceUtil.equals(this.message, t.message))
				&& (JceUtil.equals(this.pubdate, t.pubdate)) && (JceUtil.equals(this.replylist, t.replylist))
				&& (JceUtil.equals(this.replistsize, t.replistsize));
	}

	/**
	 * If super.clone throws, o stays null and null is returned, as the assert only fires with
	 * assertions enabled.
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
	 * Only replylist is null-guarded; readFrom likewise reads tag 6 as optional and tags 1 to 5 as
	 * required.
	 */
	@Override
	public void writeTo(JceOutputStream os) {
		os.write(this.type, 1);
		os.write(this.uin, 2);
		os.write(this.msgid, 3);
		os.write(this.message, 4);
		os.write(this.pubdate, 5);
		if (this.replylist != null) {
			os.write(this.replylist, 6);
		}
		os.write(this.replistsize, 7);
	}

	/**
	 * Prototype list with one empty MessageReply that tells the reader how to decode tag 6
	 * entries; static, so every MessageFeed decode uses this one list.
	 */
	static ArrayList<MessageReply> cacheReplylist;

	@Override
	public void readFrom(JceInputStream is) {
		// Each required read supplies the current field value only as a type hint for the reader.
		this.setType(is.read(this.type, 1, true));

		this.setUin(is.read(this.uin, 2, true));

		this.setMsgid(is.read(this.msgid, 3, true));

		this.setMessage(is.readString(4, true));

		this.setPubdate(is.read(this.pubdate, 5, true));
		if (cacheReplylist == null) {
			cacheReplylist = new ArrayList();
			MessageReply vreply = new MessageReply();
			cacheReplylist.add(vreply);
		}
		// If tag 6 is absent, the reader returns null, so the shared prototype list is never
		// assigned.
		this.setReplylist((ArrayList) is.read(cacheReplylist, 6, false));

		// A missing tag 7 leaves replistsize at its current value, 0 on a fresh instance.
		this.setReplistsize(is.read(this.replistsize, 7, false));
	}

	@Override
	public void display(StringBuilder os, int level) {
		JceDisplayer ds = new JceDisplayer(os, level);
		ds.display(this.type, "type");
		ds.display(this.uin, "uin");
		ds.display(this.msgid, "msgid");
		ds.display(this.message, "message");
		ds.display(this.pubdate, "pubdate");
		ds.display(this.replylist, "replylist");
		ds.display(this.replistsize, "replistsize");
	}
}
