/*
 * Describes a circle: an int id, a name, a long creation time and a list of UserIdInfo entries. It
 * is serialized with JCE tags 0 to 3 and printed by display. readFrom must see the tags in the
 * same order writeTo emits them, and the list is decoded against a shared static template list. A
 * fresh instance has id 0, an empty name, time 0 and a null list.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CircleInfo extends JceStruct implements Cloneable {
	public String className() {
		return "GardaNix.CircleInfo";
	}

	public String fullClassName() {
		return "GardaNix.CircleInfo";
	}

	/**
	 * The setters here only store again the values the instance initializer just set.
	 */
	public CircleInfo() {
		setICircleId(iCircleId);
		setStrName(strName);
		setLCreateTime(lCreateTime);
		setVFriends(vFriends);
	}

	public CircleInfo(int iCircleId, String strName, long lCreateTime,
			ArrayList<UserIdInfo> vFriends) {

		setICircleId(iCircleId);
		setStrName(strName);
		setLCreateTime(lCreateTime);
		setVFriends(vFriends);
	}

	public void setICircleId(int iCircleId) {
		this.iCircleId = iCircleId;
	}

	public int getICircleId() {
		return this.iCircleId;
	}

	public void setStrName(String strName) {
		this.strName = strName;
	}

	public String getStrName() {
		return this.strName;
	}

	public void setLCreateTime(long lCreateTime) {
		this.lCreateTime = lCreateTime;
	}

	public long getLCreateTime() {
		return this.lCreateTime;
	}

	/**
	 * Stores the caller's list by reference, so later changes to that list show in this object.
	 */
	public void setVFriends(ArrayList<UserIdInfo> vFriends) {
		this.vFriends = vFriends;
	}

	public ArrayList<UserIdInfo> getVFriends() {
		return this.vFriends;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;

		CircleInfo t = (CircleInfo) o;
		return (JceUtil.equals(iCircleId, t.iCircleId)
				&& JceUtil.equals(strName, t.strName)
				&& JceUtil.equals(lCreateTime, t.lCreateTime) && JceUtil
					.equals(vFriends, t.vFriends));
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
		_os.write(iCircleId, 0);
		_os.write(strName, 1);
		_os.write(lCreateTime, 2);
		_os.write(vFriends, 3);
	}

	/**
	 * This is static, so one template list is built on the first read and shared by every instance
	 * that reads afterwards.
	 */
	static ArrayList<UserIdInfo> cache_vFriends;

	public void readFrom(JceInputStream _is) {
		setICircleId(_is.read(iCircleId, 0, true));
		setStrName(_is.readString(1, true));
		setLCreateTime(_is.read(lCreateTime, 2, true));

		// the list read needs one sample element to know the element type
		if (null == cache_vFriends) {
			cache_vFriends = new ArrayList<UserIdInfo>();
			UserIdInfo friendTemplate = new UserIdInfo();
			// Only the element's class matters here, so a default UserIdInfo is enough as the
			// sample.
			cache_vFriends.add(friendTemplate);
		}
		setVFriends((ArrayList<UserIdInfo>) _is.read(cache_vFriends, 3, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iCircleId, "iCircleId");
		_ds.display(strName, "strName");
		_ds.display(lCreateTime, "lCreateTime");
		_ds.display(vFriends, "vFriends");
	}

	public int iCircleId;
	public String strName;
	public long lCreateTime;

	public ArrayList<UserIdInfo> vFriends;

	{
		iCircleId = 0;
		strName = "";
		lCreateTime = 0L;

		// Starts null, so getVFriends returns null until a constructor argument, setVFriends or
		// readFrom supplies a list.
		vFriends = null;
	}
}
