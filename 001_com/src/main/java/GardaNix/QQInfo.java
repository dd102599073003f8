/*
 * Holds one user record as a Jce struct: an id string, a nickname, a remark name, a picture id, a
 * type byte, an introduction, a list of group ids, a map from group id to group name, and a list
 * of picture URLs. writeTo and readFrom share tags 0 to 8; tags 0 to 4 are always written, while
 * tags 5 to 8 are skipped when null and read as optional. readFrom decodes the three containers
 * against static prototype containers that it builds lazily and shares across all instances.
 */
package GardaNix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class QQInfo extends com.qq.taf.jce.JceStruct implements Cloneable {

	/**
	 * The three container fields start as null, so a freshly built instance serializes only tags 0
	 * to 5.
	 */
	public QQInfo()
	{
		this.setLQQ(this.lQQ);
		this.setSNickName(this.sNickName);
		this.setSRemarkName(this.sRemarkName);
		this.setSUserPicFid(this.sUserPicFid);
		this.setBUserType(this.bUserType);
		this.setSIntroduce(this.sIntroduce);
		this.setVGroupId(this.vGroupId);
		this.setMGroupName(this.mGroupName);
		this.setVPicUrl(this.vPicUrl);
	}
	
	/**
	 * Containers are stored by reference, so later changes to the caller's list or map show
	 * through this object.
	 */
	public QQInfo(String lQQ, String sNickName, String sRemarkName,
			String sUserPicFid, byte bUserType, String sIntroduce, ArrayList<Integer> vGroupId,
			Map<Integer, String> mGroupName, ArrayList<String> vPicUrl) {
		this.setLQQ(lQQ);
		this.setSNickName(sNickName);
		this.setSRemarkName(sRemarkName);
		this.setSUserPicFid(sUserPicFid);
		this.setBUserType(bUserType);
		this.setSIntroduce(sIntroduce);
		this.setVGroupId(vGroupId);
		this.setMGroupName(mGroupName);
		this.setVPicUrl(vPicUrl);
	}

	public String className() {
		return "GardaNix.QQInfo";
	}

	public String fullClassName() {
		return "GardaNix.QQInfo";
	}

	public String getLQQ() {
		return lQQ;
	}

	public void setLQQ(String lQQ) {
		this.lQQ = lQQ;
	}

	public String getSNickName() {
		return sNickName;
	}

	public void setSNickName(String sNickName) {
		this.sNickName = sNickName;
	}

	public String getSRemarkName() {
		return sRemarkName;
	}

	public void setSRemarkName(String sRemarkName) {
		this.sRemarkName = sRemarkName;
	}

	public String getSUserPicFid() {
		return sUserPicFid;
	}

	public void setSUserPicFid(String sUserPicFid) {
		this.sUserPicFid = sUserPicFid;
	}

	public byte getBUserType() {
		return bUserType;
	}

	public void setBUserType(byte bUserType) {
		this.bUserType = bUserType;
	}

	public String getSIntroduce() {
		return sIntroduce;
	}

	public void setSIntroduce(String sIntroduce) {
		this.sIntroduce = sIntroduce;
	}

	public ArrayList<Integer> getVGroupId() {
		return vGroupId;
	}

	public void setVGroupId(ArrayList<Integer> vGroupId) {
		this.vGroupId = vGroupId;
	}

	public Map<Integer, String> getMGroupName() {
		return mGroupName;
	}

	public void setMGroupName(Map<Integer, String> mGroupName) {
		this.mGroupName = mGroupName;
	}

	public ArrayList<String> getVPicUrl() {
		return vPicUrl;
	}

	public void setVPicUrl(ArrayList<String> vPicUrl) {
		this.vPicUrl = vPicUrl;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		QQInfo t = (QQInfo) o;
		return (com.qq.taf.jce.JceUtil.equals(this.lQQ, t.lQQ))
				&& (com.qq.taf.jce.JceUtil.equals(this.sNickName, t.sNickName))
				&& (com.qq.taf.jce.JceUtil
						.equals(this.sRemarkName, t.sRemarkName))
				&& (com.qq.taf.jce.JceUtil
						.equals(this.sUserPicFid, t.sUserPicFid))
				&& (com.qq.taf.jce.JceUtil.equals(this.bUserType, t.bUserType))
				&& (com.qq.taf.jce.JceUtil
						.equals(this.sIntroduce, t.sIntroduce))
				&& (com.qq.taf.jce.JceUtil.equals(this.vGroupId, t.vGroupId))
				&& (com.qq.taf.jce.JceUtil.equals(this.mGroupName, t.mGroupName))
				&& (com.qq.taf.jce.JceUtil.equals(this.vPicUrl, t.vPicUrl));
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
	 * Object.clone is shallow, so a clone shares vGroupId, mGroupName and vPicUrl with the
	 * original, and changes to those containers appear in both.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		_os.write(this.lQQ, 0);
		_os.write(this.sNickName, 1);
		_os.write(this.sRemarkName, 2);
		_os.write(this.sUserPicFid, 3);
		// bUserType is always written, although readFrom treats tag 4 as optional.
		_os.write(this.bUserType, 4);
		// Each optional tag from 5 to 8 is written only when its field is non-null, so a null
		// container produces no entry rather than an empty one.
		if (null != this.sIntroduce) {
			_os.write(this.sIntroduce, 5);
		}
		if (null != this.vGroupId) {
			_os.write(this.vGroupId, 6);
		}
		if (null != this.mGroupName) {
			_os.write(this.mGroupName, 7);
		}
		if (null != this.vPicUrl) {
			_os.write(this.vPicUrl, 8);
		}
	}

	// Prototype containers telling the decoder which element types to read
	static ArrayList<Integer> cache_vGroupId;

	static Map<Integer, String> cache_mGroupName;

	static ArrayList<String> cache_vPicUrl;

	public void readFrom(com.qq.taf.jce.JceInputStream _is) {
		// Tags 0 to 3 are required on input, and tags 4 to 8 may be missing.
		this.setLQQ(_is.readString(0, true));
		this.setSNickName(_is.readString(1, true));
		this.setSRemarkName(_is.readString(2, true));
		this.setSUserPicFid(_is.readString(3, true));
		this.setBUserType(_is.read(this.bUserType, 4, false));
		this.setSIntroduce(_is.readString(5, false));
		// Built on first use only; the single element 0 marks the list's element type as Integer,
		// and later calls reuse the same prototype.
		if (cache_vGroupId == null) {
			cache_vGroupId = new ArrayList<Integer>();
			Integer __var_4 = 0;
			cache_vGroupId.add(__var_4);
		}
		// The cast narrows the read result to the declared field type.
		this.setVGroupId((ArrayList<Integer>) _is.read(cache_vGroupId, 6, false));
		if (cache_mGroupName == null) {
			// One entry pairing 0 with an empty string shows the decoder an Integer key type and a
			// String value type.
			cache_mGroupName = new HashMap<Integer, String>();
			Integer __var_5 = 0;
			String __var_6 = "";
			cache_mGroupName.put(__var_5, __var_6);
		}
		this.setMGroupName((Map<Integer, String>) _is.read(cache_mGroupName, 7,
				false));
		if (cache_vPicUrl == null) {
			// The empty-string element marks vPicUrl's element type as String for the decoder.
			cache_vPicUrl = new ArrayList<String>();
			String __var_7 = "";
			cache_vPicUrl.add(__var_7);
		}
		this.setVPicUrl((ArrayList<String>) _is.read(cache_vPicUrl, 8, false));
	}

	/**
	 * Prints all nine fields by name in tag order through a JceDisplayer at indent level _level.
	 */
	public void display(StringBuilder _os, int _level) {
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os,
				_level);
		_ds.display(this.lQQ, "lQQ");
		_ds.display(this.sNickName, "sNickName");
		_ds.display(this.sRemarkName, "sRemarkName");
		_ds.display(this.sUserPicFid, "sUserPicFid");
		_ds.display(this.bUserType, "bUserType");
		_ds.display(this.sIntroduce, "sIntroduce");
		_ds.display(this.vGroupId, "vGroupId");
		_ds.display(this.mGroupName, "mGroupName");
		_ds.display(this.vPicUrl, "vPicUrl");
	}

	public String lQQ = "";
	public String sNickName = "";
	public String sRemarkName = "";
	public String sUserPicFid = "";
	public byte bUserType = 0;
	public String sIntroduce = "";
	/**
	 * Null by default, which is why writeTo checks these three fields before writing them.
	 */
	public ArrayList<Integer> vGroupId = null;
	public Map<Integer, String> mGroupName = null;
	public ArrayList<String> vPicUrl = null;
}
