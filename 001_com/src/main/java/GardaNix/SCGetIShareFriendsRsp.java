/*
 * Carries a reply pairing a long luuid at JCE tag 0 with a list of UserIdInfo, vIShareUser, at tag
 * 1. It has the same layout as SCGetCircleListRsp except for the list's element type. writeTo and
 * readFrom walk the tags in the same ascending order, and the list is decoded through a static
 * template list built on first use.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetIShareFriendsRsp extends JceStruct implements Cloneable{

	public String className() {
		return "GardaNix.SCGetIShareFriendsRsp";
	}

	public String fullClassName() {
		return "GardaNix.SCGetIShareFriendsRsp";
	}

	/**
	 * New instances hold luuid 0 and vIShareUser null.
	 */
	public SCGetIShareFriendsRsp() {
		this.setLuuid(this.luuid);
		this.setVIShareUser(this.vIShareUser);
	}

	public SCGetIShareFriendsRsp(long luuid, ArrayList<UserIdInfo> vIShareUser) {
		this.setLuuid(luuid);
		this.setVIShareUser(vIShareUser);
	}

	public long luuid = 0L;

	public long getLuuid() {
		return this.luuid;
	}

	public void setLuuid(long luuid) {
		this.luuid = luuid;
	}

	public ArrayList<UserIdInfo> vIShareUser = null;

	public ArrayList<UserIdInfo> getVIShareUser() {
		return this.vIShareUser;
	}

	public void setVIShareUser(ArrayList<UserIdInfo> vIShareUser) {
		this.vIShareUser = vIShareUser;
	}


	/**
	 * Null is unequal; otherwise luuid and vIShareUser must both match under JceUtil.equals.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;

		SCGetIShareFriendsRsp t = (SCGetIShareFriendsRsp) o;
		return  (JceUtil.equals(this.luuid, t.luuid))
&&  (JceUtil.equals(this.vIShareUser, t.vIShareUser))
;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Shallow copy: luuid is copied, and the vIShareUser list is shared.
	 */
	public Object clone() {
		Object o = null ;
		try {
			o = super.clone() ;
		} catch (CloneNotSupportedException ex) {
			assert (false); // 不会执行到这里       
		}
		return o ;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.luuid, 0);
		_os.write(this.vIShareUser, 1);
	}

	/**
	 * Shared by every instance; its one UserIdInfo is the element template for decoding tag 1.
	 */
	static ArrayList<UserIdInfo> cache_vIShareUser;
	public void readFrom(JceInputStream _is) {
		this.setLuuid(_is.read(this.luuid, 0, true));
		if (null == cache_vIShareUser) {
			cache_vIShareUser = new ArrayList<UserIdInfo>();
			 UserIdInfo t1 = new UserIdInfo();
			cache_vIShareUser.add(t1);
		}
		// Tag 1 is required, and the decoded list replaces vIShareUser.
		this.setVIShareUser((ArrayList<UserIdInfo>) _is.read(cache_vIShareUser, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.luuid, "luuid");
		_ds.display(this.vIShareUser, "vIShareUser");
	}

}
