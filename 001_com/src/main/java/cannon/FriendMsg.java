/*
 * Holds a friend message record of eight fields and serializes it under JCE tags 1 to 8, with
 * readFrom mirroring writeTo tag for tag. The four integer fields at tags 1 to 4 are required when
 * reading, while nickname, notetype, desc and msg at tags 5 to 8 are optional. Each of the three
 * string fields is written only when it is non-null. equals, clone and display cover the same
 * eight fields in tag order.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class FriendMsg extends JceStruct {

	public long uin = 0L;

	public int createtime = 0;

	public int flag = 0;

	public int keys = 0;

	public String nickname = "";

	public int notetype = 0;

	public String desc = "";

	public String msg = "";

	public FriendMsg() {
		setUin(this.uin);
		setCreatetime(this.createtime);
		setFlag(this.flag);
		setKeys(this.keys);
		setNickname(this.nickname);
		setNotetype(this.notetype);
		setDesc(this.desc);
		setMsg(this.msg);
	}

	/**
	 * Assigns the eight fields in tag order through the setters, without validating any argument.
	 */
	public FriendMsg(long uin, int createtime, int flag, int keys,
			String nickname, int notetype, String desc, String msg) {
		setUin(uin);
		setCreatetime(createtime);
		setFlag(flag);
		setKeys(keys);
		setNickname(nickname);
		setNotetype(notetype);
		setDesc(desc);
		setMsg(msg);
	}

	public String className() {
		return "cannon.FriendMsg";
	}

	public long getUin() {
		return uin;
	}

	public void setUin(long uin) {
		this.uin = uin;
	}

	public int getCreatetime() {
		return createtime;
	}

	public void setCreatetime(int createtime) {
		this.createtime = createtime;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getKeys() {
		return keys;
	}

	public void setKeys(int keys) {
		this.keys = keys;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getNotetype() {
		return notetype;
	}

	public void setNotetype(int notetype) {
		this.notetype = notetype;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Returns true only when all eight fields match pairwise through JceUtil.equals.
	 */
	@Override
	public boolean equals(Object o) {
		FriendMsg t = (FriendMsg) o;
		return (JceUtil.equals(uin, t.uin)
				&& JceUtil.equals(createtime, t.createtime)
				&& JceUtil.equals(flag, t.flag) && JceUtil.equals(keys, t.keys)
				&& JceUtil.equals(nickname, t.nickname)
				&& JceUtil.equals(notetype, t.notetype)
				&& JceUtil.equals(desc, t.desc) && JceUtil.equals(msg, t.msg));
	}

	/**
	 * Delegates to super.clone(); on CloneNotSupportedException the assert fires only with
	 * assertions enabled, and otherwise null is returned.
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
	 * Tags 5, 7 and 8 are skipped when their strings are null; notetype at tag 6 is an int and is
	 * always written.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(uin, 1);
		_os.write(createtime, 2);
		_os.write(flag, 3);
		_os.write(keys, 4);
		if (null != nickname) {
			_os.write(nickname, 5);
		}
		_os.write(notetype, 6);
		if (null != desc) {
			_os.write(desc, 7);
		}
		if (null != msg) {
			_os.write(msg, 8);
		}
	}

	/**
	 * Reads in the same tag order as writeTo; tags 1 to 4 are required and tags 5 to 8 may be
	 * missing.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		setUin(_is.read(uin, 1, true));
		setCreatetime(_is.read(createtime, 2, true));
		setFlag(_is.read(flag, 3, true));
		setKeys(_is.read(keys, 4, true));
		setNickname(_is.readString(5, false));
		setNotetype(_is.read(notetype, 6, false));
		setDesc(_is.readString(7, false));
		setMsg(_is.readString(8, false));
	}

	/**
	 * Appends each of the eight fields with its name at the given indent level, in tag order.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uin, "uin");
		_ds.display(createtime, "createtime");
		_ds.display(flag, "flag");
		_ds.display(keys, "keys");
		_ds.display(nickname, "nickname");
		_ds.display(notetype, "notetype");
		_ds.display(desc, "desc");
		_ds.display(msg, "msg");
	}

}
