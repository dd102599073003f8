/*
 * Pairs an integer group id with its name and serializes them under JCE tags 1 and 2, both of
 * which are required when read. equals, clone and display cover the same two fields.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class Group extends JceStruct {

	public int groupid = 0;

	public String groupname = "";

	public Group() {
		setGroupid(this.groupid);
		setGroupname(this.groupname);
	}

	public Group(int groupid, String groupname) {
		setGroupid(groupid);
		setGroupname(groupname);
	}

	public String className() {
		return "cannon.Group";
	}

	public int getGroupid() {
		return groupid;
	}

	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}

	public String getGroupname() {
		return groupname;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	@Override
	public boolean equals(Object o) {
		Group t = (Group) o;
		return (JceUtil.equals(groupid, t.groupid) && JceUtil.equals(groupname,
				t.groupname));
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
	 * groupid goes at tag 1 and groupname at tag 2, and readFrom must read them under the same
	 * tags.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(groupid, 1);
		_os.write(groupname, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		setGroupid(_is.read(groupid, 1, true));
		setGroupname(_is.readString(2, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(groupid, "groupid");
		_ds.display(groupname, "groupname");
	}

}
