/*
 * Carries one long uuid as a JCE struct. writeTo encodes it under tag 0, and readFrom requires tag
 * 0 and stores the decoded value through setUuid.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetBindAccount extends JceStruct implements Cloneable
{

	public CSGetBindAccount() {
		// Initializers run before this body, so this call just re-stores the default 0L.
		setUuid(this.uuid);
	}

	public CSGetBindAccount(long uuid) {
		setUuid(uuid);
	}

	public String className() {
		return "GardaNix.CSGetBindAccount";
	}

	public String fullClassName() {
		return "GardaNix.CSGetBindAccount";
	}

	public long getUuid() {
		return this.uuid;
	}

	public void setUuid(long uuid) {
		this.uuid = uuid;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		CSGetBindAccount t = (CSGetBindAccount)o;
		return (JceUtil.equals(this.uuid, t.uuid));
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
		_os.write(this.uuid, 0);
	}

	public void readFrom(JceInputStream _is) {
		// Passing true marks tag 0 as required, so a stream without it fails instead of keeping
		// the current uuid. The argument mainly selects the long overload.
		setUuid(_is.read(this.uuid, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uuid, "uuid");
	}


	/**
	 * Starts at 0L, and the no-argument constructor keeps that value.
	 */
	public long uuid = 0L;
}
