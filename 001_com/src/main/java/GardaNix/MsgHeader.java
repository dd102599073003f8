/*
 * Holds the common header of a chat message as a JCE struct: type code, action code, message id,
 * send time, sender and receiver. writeTo emits the six fields under tags 0 to 5 in declaration
 * order, and readFrom reads the same tags back, every one required. The three nested structs are
 * read through static template instances that all MsgHeader objects share, each created on the
 * first readFrom call.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 对话基本属性集合
 */
public final class MsgHeader extends JceStruct implements Cloneable {


	/** 消息类型，参见MSG_TYPE */
	public int type = 0;

	/** 消息行为 */
	public int eAct = 0;

	/** 消息Id */
	public CommonId stCommonId = null;

	/** 发送时间 */
	public long lSendTime = 0;

	/** 发送方 */
	public UserIdInfo stFromId = null;

	/** 接受方 */
	public UserIdInfo stToId = null;

	/**
	 * Keeps the numeric fields at 0 and the three nested structs null; only the full constructor
	 * or the setters fill them.
	 */
	public MsgHeader() {
		setType(this.type);
		setEAct(this.eAct);
		setStCommonId(this.stCommonId);
		setLSendTime(this.lSendTime);
		setStFromId(this.stFromId);
		setStToId(this.stToId);
	}

	public MsgHeader(int type, int eAct ,CommonId stCommonId,long lSendTime,UserIdInfo stFromId,UserIdInfo stToId ) {
		setType(type);
		setEAct(eAct);
		setStCommonId(stCommonId);
		setLSendTime(lSendTime);
		setStFromId(stFromId);
		setStToId(stToId);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getEAct() {
		return eAct;
	}

	public void setEAct(int eAct) {
		this.eAct = eAct;
	}

	public CommonId getStCommonId() {
		return stCommonId;
	}

	public void setStCommonId(CommonId stCommonId) {
		this.stCommonId = stCommonId;
	}

	public long getLSendTime() {
		return lSendTime;
	}

	public void setLSendTime(long lSendTime) {
		this.lSendTime = lSendTime;
	}

	public UserIdInfo getStFromId() {
		return stFromId;
	}

	public void setStFromId(UserIdInfo stFromId) {
		this.stFromId = stFromId;
	}

	public UserIdInfo getStToId() {
		return stToId;
	}

	public void setStToId(UserIdInfo stToId) {
		this.stToId = stToId;
	}

	/**
	 * Casts without a type check; nested structs are compared through JceUtil.equals, so two
	 * headers match only if all six fields, including sender and receiver, compare equal.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		MsgHeader t = (MsgHeader) o;
		return (JceUtil.equals(this.type, t.type)
				&& JceUtil.equals(this.eAct, t.eAct)
				&& JceUtil.equals(this.stCommonId, t.stCommonId)
				&& JceUtil.equals(this.lSendTime, t.lSendTime)
				&& JceUtil.equals(this.stFromId, t.stFromId) 
				&& JceUtil.equals(this.stToId, t.stToId));
	}

	/**
	 * Returns 0 for every header after printing a stack trace, which stays consistent with equals
	 * but gives hashed collections no spread.
	 */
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

	static int cache_type;

	static int cache_eAct;

	static CommonId cache_stCommonId;

	static UserIdInfo cache_stFromId;

	static UserIdInfo cache_stToId;

	public void writeTo(JceOutputStream _os) {
		_os.write(type, 0);
		_os.write(eAct, 1);
		_os.write(stCommonId, 2);
		_os.write(lSendTime, 3);
		_os.write(stFromId, 4);
		_os.write(stToId, 5);
	}


	public void readFrom(JceInputStream _is) {
		this.setType(_is.read(type, 0, true));
		this.setEAct(_is.read(eAct, 1, true));
		// The template is built once on first use and reused by every later readFrom across all
		// MsgHeader objects; it is passed as the template argument to the tag 2 read, whose result
		// is cast back to CommonId.
		if (null == cache_stCommonId) {
			cache_stCommonId = new CommonId();
		}
		this.setStCommonId((CommonId) _is.read(cache_stCommonId, 2, true));
		this.setLSendTime(_is.read(lSendTime, 3, true));
		
		if (null == cache_stFromId) {
			cache_stFromId = new UserIdInfo();
		}
		this.setStFromId((UserIdInfo) _is.read(cache_stFromId, 4, true));
		
		if (null == cache_stToId) {
			cache_stToId = new UserIdInfo();
		}
		this.setStToId((UserIdInfo) _is.read(cache_stToId, 5, true));
	}

	/**
	 * Prints the fields in the same order as their tags, labelled with the field names.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(type, "type");
		_ds.display(eAct, "eAct");
		_ds.display(stCommonId, "stCommonId");
		_ds.display(lSendTime, "lSendTime");
		_ds.display(stFromId, "stFromId");
		_ds.display(stToId, "stToId");
	}

	public String className() {
		return "GardaNix.MsgHeader";
	}

	public String fullClassName() {
		return "GardaNix.MsgHeader";
	}

}
