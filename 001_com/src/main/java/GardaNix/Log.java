/*
 * Serializes a pair of strings, a log type and its data, as a JCE struct under tags 0 and 1.
 * readFrom, equals, clone and display each cover both fields in that order.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class Log extends JceStruct implements Cloneable {

	public String sLogType = "";
	public String sData = "";

	public String className() {
		return "GardaNix.Log";
	}

	public String fullClassName() {
		return "GardaNix.Log";
	}

	public Log() {
		setSLogType(sLogType);
		setSData(sData);
	}

	public Log(String sLogType, String sData) {
		setSLogType(sLogType);
		setSData(sData);
	}

	public String getSLogType() {
		return sLogType;
	}

	public void setSLogType(String sLogType) {
		this.sLogType = sLogType;
	}

	public String getSData() {
		return sData;
	}

	public void setSData(String sData) {
		this.sData = sData;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		Log t = (Log) o;
		return (JceUtil.equals(sLogType, t.sLogType) && JceUtil.equals(sData,
				t.sData));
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
	 * Object.clone copies both String references into the new Log.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	/**
	 * Both tags are written on every call and readFrom requires both, so on the wire the two
	 * strings form a fixed pair with no optional part.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(sLogType, 0);
		_os.write(sData, 1);
	}

	public void readFrom(JceInputStream _is) {
		setSLogType(_is.readString(0, true));
		setSData(_is.readString(1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sLogType, "sLogType");
		_ds.display(sData, "sData");
	}

}
