/*
 * Carries the single int result of setting a message switch and converts it to and from the JCE
 * tagged binary format. writeTo stores iSetOk under tag 0 and readFrom reads that same tag back as
 * required, so both sides must agree on the tag number. display renders the value as named text.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 设置消息开关的返回
 */
public final class SCSetMsgSwitchRsp extends JceStruct implements Cloneable {

	/**
	 * 是否设置成功
	 */
	public int iSetOk = 0;

	public String className() {
		return "GardaNix.SCSetMsgSwitchRsp";
	}

	public String fullClassName() {
		return "GardaNix.SCSetMsgSwitchRsp";
	}

	public SCSetMsgSwitchRsp() {
		setISetOk(this.iSetOk);
	}

	public SCSetMsgSwitchRsp(int iSetOk) {
		setISetOk(iSetOk);
	}

	public int getISetOk() {
		return this.iSetOk;
	}

	public void setISetOk(int iSetOk) {
		this.iSetOk = iSetOk;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		SCSetMsgSwitchRsp t = (SCSetMsgSwitchRsp) o;

		// Equality rests on iSetOk alone, since it is the only field.
		return (JceUtil.equals(this.iSetOk, t.iSetOk));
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
			// Object.clone copies the fields, so the copy carries the same iSetOk value.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.iSetOk, 0);
	}

	public void readFrom(JceInputStream _is) {
		setISetOk(_is.read(this.iSetOk, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iSetOk, "iSetOk");
	}
}
