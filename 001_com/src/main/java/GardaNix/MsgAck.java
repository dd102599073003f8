/*
 * Carries a message status record of three numbers (a message type code, a message id and a target
 * id) as a JCE struct. writeTo puts them under tags 0, 1 and 2, and readFrom reads the same tags
 * back as required fields, so both methods must keep the same tag numbers; display prints them
 * with their names.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 消息状态
 */
public final class MsgAck extends JceStruct implements Cloneable {


	/** 消息类型，参见MSG_TYPE */
	public int type = 0;

	public long lMsgId = 0;

	public long lToId = 0;

	public MsgAck() {
		setType(this.type);
		setLMsgId(this.lMsgId);
		setLToId(this.lToId);
	}

	public MsgAck(int type,long lMsgId,long lToId) {
		setType(type);
		setLMsgId(lMsgId);
		setLToId(lToId);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getLMsgId() {
		return lMsgId;
	}

	public void setLMsgId(long lMsgId) {
		this.lMsgId = lMsgId;
	}

	public long getLToId() {
		return lToId;
	}

	public void setLToId(long lToId) {
		this.lToId = lToId;
	}

	/**
	 * Casts without a type check, so passing a non-MsgAck object raises ClassCastException; two
	 * acks are equal only when all three fields match.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		MsgAck t = (MsgAck) o;
		return (JceUtil.equals(this.type, t.type)
				&& JceUtil.equals(this.lMsgId, t.lMsgId) && JceUtil.equals(
				this.lToId, t.lToId));
	}

	/**
	 * Returns 0 for every instance after printing a stack trace, so any hash-based collection puts
	 * all acks in one bucket.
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

	public void writeTo(JceOutputStream _os) {
		_os.write(type, 0);
		_os.write(lMsgId, 1);
		_os.write(lToId, 2);
	}

	static int cache_type;

	public void readFrom(JceInputStream _is) {
		this.setType(_is.read(type, 0, true));
		this.setLMsgId(_is.read(lMsgId, 1, true));
		this.setLToId(_is.read(lToId, 2, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(type, "type");
		_ds.display(lMsgId, "lMsgId");
		_ds.display(lToId, "lToId");
	}

	public String className() {
		return "GardaNix.MsgAck";
	}

	public String fullClassName() {
		return "GardaNix.MsgAck";
	}
}
