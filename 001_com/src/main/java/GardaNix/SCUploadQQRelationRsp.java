/*
 * Carries the UserDetail list returned after sending a contact list, serialized with JCE as a list
 * under tag 0. readFrom requires the tag and replaces the field with the list the stream yields.
 * writeTo emits the current list.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 发送QQ列表(请求的好友列表)
 */
public final class SCUploadQQRelationRsp extends JceStruct implements Cloneable {

	/**
	 * 请求的好友列表信息
	 */
	public ArrayList<UserDetail> vIShareUser = null;

	public String className() {
		return "GardaNix.SCUploadQQRelationRsp";
	}

	public String fullClassName() {
		return "GardaNix.SCUploadQQRelationRsp";
	}

	public SCUploadQQRelationRsp() {
		setVIShareUser(this.vIShareUser);
	}

	public SCUploadQQRelationRsp(ArrayList<UserDetail> vIShareUser) {
		setVIShareUser(vIShareUser);
	}

	public ArrayList<UserDetail> getVIShareUser() {
		return this.vIShareUser;
	}

	public void setVIShareUser(ArrayList<UserDetail> vIShareUser) {
		this.vIShareUser = vIShareUser;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		SCUploadQQRelationRsp t = (SCUploadQQRelationRsp) o;

		// Equality depends only on the user list.
		return (JceUtil.equals(this.vIShareUser, t.vIShareUser));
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
			// The clone shares the original's list, because Object.clone copies only the
			// reference.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.vIShareUser, 0);
	}

	/**
	 * Static sample list, created on the first readFrom and reused by all instances afterwards.
	 */
	static ArrayList<UserDetail> cache_vIShareUser;

	public void readFrom(JceInputStream _is) {
		if (cache_vIShareUser == null) {
			// Its single UserDetail element tells the reader which type each decoded entry should
			// be.
			cache_vIShareUser = new ArrayList<UserDetail>();
			UserDetail user = new UserDetail();
			cache_vIShareUser.add(user);
		}
		setVIShareUser((ArrayList<UserDetail>) _is.read(cache_vIShareUser, 0,
				true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vIShareUser, "vIShareUser");
	}
}
