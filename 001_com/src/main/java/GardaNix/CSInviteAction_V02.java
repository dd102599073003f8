/*
 * Holds one invite-action message as three tagged fields and converts it to and from the Jce
 * binary form. writeTo always emits tags 0 and 1 and emits tag 2 only when stId is set. readFrom
 * reads the same tags back, with 0 and 1 required and 2 optional. Static prototype objects are
 * created on the first read and shared by every instance; they tell the reader which struct type
 * to decode under each tag.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSInviteAction_V02 extends JceStruct
		implements Cloneable {

	public String className() {
		return "GardaNix.CSInviteAction_V02";
	}

	public String fullClassName() {
		return "GardaNix.CSInviteAction_V02";
	}

	public UserIdInfo stInviteId = null;
	public int ePartyAct = 0;
	public CommonId stId = null;

	/**
	 * Passes each field's initializer value through its setter, so a new instance starts with both
	 * ids null and ePartyAct 0.
	 */
	public CSInviteAction_V02() {
		setStInviteId(this.stInviteId);
		setEPartyAct(this.ePartyAct);
		setStId(this.stId);
	}

	public CSInviteAction_V02(UserIdInfo stInviteId, int ePartyAct,
			CommonId stId) {
		setStInviteId(stInviteId);
		setEPartyAct(ePartyAct);
		setStId(stId);
	}

	public UserIdInfo getStInviteId() {
		return this.stInviteId;
	}

	public void setStInviteId(UserIdInfo stInviteId) {
		this.stInviteId = stInviteId;
	}

	public int getEPartyAct() {
		return this.ePartyAct;
	}

	public void setEPartyAct(int ePartyAct) {
		this.ePartyAct = ePartyAct;
	}

	public CommonId getStId() {
		return this.stId;
	}

	public void setStId(CommonId stId) {
		this.stId = stId;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		CSInviteAction_V02 t = (CSInviteAction_V02) o;
		return (JceUtil.equals(this.stInviteId, t.stInviteId))
				&& (JceUtil.equals(this.ePartyAct, t.ePartyAct))
				&& (JceUtil.equals(this.stId, t.stId));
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
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.stInviteId, 0);
		_os.write(this.ePartyAct, 1);
		// Leaving out a null stId keeps tag 2 out of the stream, which readFrom accepts because it
		// reads that tag as optional.
		if (this.stId != null)
			_os.write(this.stId, 2);
	}

	/**
	 * Shared by all instances and built lazily on the first readFrom; it only serves as the type
	 * prototype for tag 0.
	 */
	static UserIdInfo cache_stInviteId;

	static int cache_ePartyAct;

	static CommonId cache_stId;

	public void readFrom(JceInputStream _is) {
		if (cache_stInviteId == null) {
			cache_stInviteId = new UserIdInfo();
		}
		setStInviteId((UserIdInfo) _is.read(cache_stInviteId, 0, true));

		// Tag 1 is required; the current field value only tells the reader to decode an int.
		setEPartyAct(_is.read(this.ePartyAct, 1, true));

		if (cache_stId == null) {
			cache_stId = new CommonId();
		}
		setStId((CommonId) _is.read(cache_stId, 2, false));
	}

	/**
	 * Prints the three fields in tag order, each labelled with its field name.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stInviteId, "stInviteId");
		_ds.display(this.ePartyAct, "ePartyAct");
		_ds.display(this.stId, "stId");
	}
}
