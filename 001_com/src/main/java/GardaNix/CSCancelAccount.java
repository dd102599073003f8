/*
 * Carries one long account id, luuid, as a JCE struct. writeTo encodes it under tag 0, and
 * readFrom decodes a required tag 0 back through setLuuid, so both sides must agree on that tag.
 * display prints the value under its field name.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSCancelAccount extends JceStruct implements Cloneable
{

	/**
	 * Field initializers run before this body, so this call only stores the default 0 again.
	 */
	public CSCancelAccount() {
		setLuuid(this.luuid);
	}

	public CSCancelAccount(long luuid) {
		setLuuid(luuid);
	}

	public String className() {
		return "GardaNix.CSCancelAccount";
	}

	public String fullClassName() {
		return "GardaNix.CSCancelAccount";
	}

	public long getLuuid() {
		return this.luuid;
	}

	public void setLuuid(long luuid) {
		this.luuid = luuid;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		CSCancelAccount t = (CSCancelAccount)o;
		return (JceUtil.equals(this.luuid, t.luuid));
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
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.luuid, 0);
	}

	public void readFrom(JceInputStream _is) {
		// Passing true makes tag 0 required, so a stream without it fails to decode instead of
		// keeping the current luuid. The luuid argument mainly selects the long overload.
		setLuuid(_is.read(this.luuid, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.luuid, "luuid");
	}


	/**
	 * Declared long, so it is encoded as a JCE long under tag 0.
	 */
	public long luuid = 0L;
}
