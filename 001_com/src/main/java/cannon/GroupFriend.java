/*
 * Holds a pair of numbers, uin and groupid, and converts them to and from the JCE tagged format.
 * writeTo emits them as tags 1 and 2, readFrom reads the same tags back as required fields, and
 * display prints them by name.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GroupFriend extends JceStruct {
	public long uin = 0L;
	public int groupid = 0;

	public String className() {
		return "cannon.GroupFriend";
	}

	/**
	 * Passes each field's declared default back through its setter, so a new instance holds uin 0
	 * and groupid 0.
	 */
	public GroupFriend() {
		this.setUin(this.uin);
		this.setGroupid(this.groupid);
	}

	public GroupFriend(long uin, int groupid) {
		this.setUin(uin);
		this.setGroupid(groupid);
	}

	public long getUin() {
		return this.uin;
	}

	public void setUin(long uin) {
		this.uin = uin;
	}

	public int getGroupid() {
		return this.groupid;
	}

	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}

	@Override
	public boolean equals(Object o) {
		GroupFriend t = (GroupFriend) o;
		return (JceUtil.equals(this.uin, t.uin)) && (JceUtil.equals(this.groupid, t.groupid));
	}

	/**
	 * If super.clone throws, o stays null and null is returned; the assert only throws when
	 * assertions are enabled.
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
	 * These tag numbers must match readFrom; renumbering one side would make earlier encoded data
	 * decode into the wrong field or fail.
	 */
	@Override
	public void writeTo(JceOutputStream os) {
		os.write(this.uin, 1);
		os.write(this.groupid, 2);
	}

	@Override
	public void readFrom(JceInputStream is) {
		this.setUin(is.read(this.uin, 1, true));
		this.setGroupid(is.read(this.groupid, 2, true));
	}

	@Override
	public void display(StringBuilder os, int level) {
		JceDisplayer ds = new JceDisplayer(os, level);
		ds.display(this.uin, "uin");
		ds.display(this.groupid, "groupid");
	}
}
