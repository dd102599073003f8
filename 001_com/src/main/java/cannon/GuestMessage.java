/*
 * Carries a message record (msgid, userid, username, content, pubdate, sign, archive, replistsize,
 * isCommon) with an optional list of MessageReply entries, and converts it to and from the JCE
 * tagged format. writeTo and readFrom share tags 1 to 10; readFrom treats tags 1 to 5 as required
 * and the rest as optional. The static cacheReplylist is built on the first readFrom and then
 * reused by every instance as the element template for decoding the reply list.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GuestMessage extends JceStruct {
	public int msgid = 0;
	public long userid = 0L;
	public String username = "";
	public String content = "";
	public int pubdate = 0;
	public String sign = "";
	public int archive = 0;
	public ArrayList<MessageReply> replylist = null;

	/**
	 * Sent as its own tag 9; nothing in this class keeps it equal to replylist.size().
	 */
	public int replistsize = 0;
	/**
	 * readFrom passes the current value as the fallback for tag 10, so a fresh instance decoded
	 * from a stream without that tag stays true.
	 */
	public boolean isCommon = true;

	public String className() {
		return "cannon.GuestMessage";
	}

	/**
	 * Re-applies each field initializer through its setter, leaving the declared defaults with
	 * replylist null.
	 */
	public GuestMessage() {
		this.setMsgid(this.msgid);
		this.setUserid(this.userid);
		this.setUsername(this.username);
		this.setContent(this.content);
		this.setPubdate(this.pubdate);
		this.setSign(this.sign);
		this.setArchive(this.archive);
		this.setReplylist(this.replylist);
		this.setReplistsize(this.replistsize);
		this.setIsCommon(this.isCommon);
	}

	public GuestMessage(int msgid, long userid, String username, String content, int pubdate, String sign, int archive,
			ArrayList<MessageReply> replylist, int replistsize, boolean isCommon) {
		this.setMsgid(msgid);
		this.setUserid(userid);
		this.setUsername(username);
		this.setContent(content);
		this.setPubdate(pubdate);
		this.setSign(sign);
		this.setArchive(archive);
		this.setReplylist(replylist);
		this.setReplistsize(replistsize);
		this.setIsCommon(isCommon);
	}

	public int getMsgid() {
		return this.msgid;
	}

	public void setMsgid(int msgid) {
		this.msgid = msgid;
	}

	public long getUserid() {
		return this.userid;
	}

	public void setUserid(long userid) {
		this.userid = userid;
	}

	public String getUsername() {
		return this.username;
	}

	public void setUsername(String username) {
		this.username = username;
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

	public String getSign() {
		return this.sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public int getArchive() {
		return this.archive;
	}

	public void setArchive(int archive) {
		this.archive = archive;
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

	public boolean getIsCommon() {
		return this.isCommon;
	}

	public void setIsCommon(boolean isCommon) {
		this.isCommon = isCommon;
	}

	@Override
	public boolean equals(Object o) {
		GuestMessage t = (GuestMessage) o;
		return (JceUtil.equals(this.msgid, t.msgid)) && (JceUtil.equals(this.userid, t.userid))
				&& (JceUtil.equals(this.username, t.username)) && (JceUtil.equals(this.content, t.content))
				&& (JceUtil.equals(this.pubdate, t.pubdate)) && (JceUtil.equals(this.sign, t.sign))
				&& (JceUtil.equals(this.archive, t.archive)) && (JceUtil.equals(this.replylist, t.replylist))
				&& (JceUtil.equals(this.replistsize, t.replistsize)) && (JceUtil.equals(this.isCommon, t.isCommon));
	}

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
	 * sign and replylist are written only when non-null, which matches readFrom reading tags 6 and
	 * 8 as optional; the other eight fields are always written.
	 */
	@Override
	public void writeTo(JceOutputStream os) {
		os.write(this.msgid, 1);
		os.write(this.userid, 2);
		os.write(this.username, 3);
		os.write(this.content, 4);
		os.write(this.pubdate, 5);
		if (this.sign != null) {
			os.write(this.sign, 6);
		}
		os.write(this.archive, 7);
		if (this.replylist != null) {
			os.write(this.replylist, 8);
		}
		os.write(this.replistsize, 9);
		os.write(this.isCommon, 10);
	}

	/**
	 * Prototype list holding one empty MessageReply, passed to the reader so it knows the element
	 * type of tag 8. It is static and built lazily, so all GuestMessage instances share the single
	 * copy.
	 */
	static ArrayList<MessageReply> cacheReplylist;

	@Override
	public void readFrom(JceInputStream is) {
		// The boolean marks a tag as required; for an optional tag that is missing, the first
		// argument is returned unchanged.
		this.setMsgid(is.read(this.msgid, 1, true));

		this.setUserid(is.read(this.userid, 2, true));

		this.setUsername(is.readString(3, true));

		this.setContent(is.readString(4, true));

		this.setPubdate(is.read(this.pubdate, 5, true));

		// readString returns null when the optional tag 6 is missing, so sign can end up null
		// here; writeTo then leaves tag 6 out.
		this.setSign(is.readString(6, false));

		// Tags 7, 9 and 10 fall back to this object's current values, so decoding into a reused
		// instance keeps its old values for any of these tags the stream lacks.
		this.setArchive(is.read(this.archive, 7, false));
		// Built only once; later calls skip straight to the read and reuse the same prototype.
		if (cacheReplylist == null) {
			cacheReplylist = new ArrayList();
			MessageReply vreply = new MessageReply();
			cacheReplylist.add(vreply);
		}
		// The result is a new list from the stream, not cacheReplylist itself; when tag 8 is
		// absent the reader returns null.
		this.setReplylist((ArrayList) is.read(cacheReplylist, 8, false));

		this.setReplistsize(is.read(this.replistsize, 9, false));

		this.setIsCommon(is.read(this.isCommon, 10, false));
	}

	/**
	 * Prints each field under its name at the given indent level, in tag order.
	 */
	@Override
	public void display(StringBuilder os, int level) {
		JceDisplayer ds = new JceDisplayer(os, level);
		ds.display(this.msgid, "msgid");
		ds.display(this.userid, "userid");
		ds.display(this.username, "username");
		ds.display(this.content, "content");
		ds.display(this.pubdate, "pubdate");
		ds.display(this.sign, "sign");
		ds.display(this.archive, "archive");
		ds.display(this.replylist, "replylist");
		ds.display(this.replistsize, "replistsize");
		ds.display(this.isCommon, "isCommon");
	}
}
