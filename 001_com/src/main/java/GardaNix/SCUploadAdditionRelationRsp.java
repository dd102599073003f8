/*
 * Carries the list of AdditionFriend entries returned after uploading an additional relation list,
 * serialized with JCE as a list under tag 0. readFrom requires that tag and replaces the field
 * with the list decoded from the stream. writeTo writes whatever list is currently set.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 加好友列表(请求的好友列表)
 */
public final class SCUploadAdditionRelationRsp extends JceStruct implements
		Cloneable {

	/**
	 * 请求的好友列表信息
	 */
	public ArrayList<AdditionFriend> vIShareUser = null;

	public String className() {
		return "GardaNix.SCUploadAdditionRelationRsp";
	}

	public String fullClassName() {
		return "GardaNix.SCUploadAdditionRelationRsp";
	}

	public SCUploadAdditionRelationRsp() {
		setVIShareUser(this.vIShareUser);
	}

	public SCUploadAdditionRelationRsp(ArrayList<AdditionFriend> vIShareUser) {
		setVIShareUser(vIShareUser);
	}

	public ArrayList<AdditionFriend> getVIShareUser() {
		return this.vIShareUser;
	}

	public void setVIShareUser(ArrayList<AdditionFriend> vIShareUser) {
		this.vIShareUser = vIShareUser;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		SCUploadAdditionRelationRsp t = (SCUploadAdditionRelationRsp) o;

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
			// The copy shares the original's list object, because Object.clone copies only
			// references.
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
	 * Static sample list shared by every instance and built on the first readFrom call.
	 */
	static ArrayList<AdditionFriend> cache_vIShareUser;

	public void readFrom(JceInputStream _is) {
		// The single AdditionFriend in the sample tells the reader which element type to decode,
		// because the list type alone does not carry it at runtime.
		if (cache_vIShareUser == null) {
			cache_vIShareUser = new ArrayList<AdditionFriend>();
			AdditionFriend friend = new AdditionFriend();
			cache_vIShareUser.add(friend);
		}
		setVIShareUser((ArrayList<AdditionFriend>) _is.read(cache_vIShareUser,
				0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vIShareUser, "vIShareUser");
	}
}
