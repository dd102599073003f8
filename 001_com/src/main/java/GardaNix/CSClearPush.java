/*
 * Encodes an int read count and a string token as a JCE struct, under tags 0 and 1. readFrom
 * requires both tags and stores the decoded values through the setters. display prints each field
 * by name, and the default constructor leaves the count at 0 and the token empty.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSClearPush extends JceStruct implements Cloneable
{

	public CSClearPush() {
		setIReadNum(this.iReadNum);
		setStrToken(this.strToken);
	}

	public CSClearPush(int iReadNum, String strToken) {
		setIReadNum(iReadNum);
		setStrToken(strToken);
	}

	public String className() {
		return "GardaNix.CSClearPush";
	}

	public String fullClassName() {
		return "GardaNix.CSClearPush";
	}

	public int getIReadNum() {
		return this.iReadNum;
	}

	public void setIReadNum(int iReadNum) {
		this.iReadNum = iReadNum;
	}

	public String getStrToken() {
		return this.strToken;
	}

	public void setStrToken(String strToken) {
		this.strToken = strToken;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		CSClearPush t = (CSClearPush)o;
		return ((JceUtil.equals(this.iReadNum, t.iReadNum)) && (JceUtil.equals(this.strToken, t.strToken)));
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
		// Tags 0 and 1 here must match readFrom. Renumbering only one side makes decoding pick up
		// the wrong field or fail on a required tag.
		_os.write(this.iReadNum, 0);
		_os.write(this.strToken, 1);
	}

	public void readFrom(JceInputStream _is) {
		setIReadNum(_is.read(this.iReadNum, 0, true));

		// The true flag makes the token required, so a stream without tag 1 fails rather than
		// leaving strToken empty.
		setStrToken(_is.readString(1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iReadNum, "iReadNum");
		_ds.display(this.strToken, "strToken");
	}

	public int iReadNum = 0;

	/**
	 * Defaults to the empty string, so a default-built struct writes an empty token under tag 1.
	 */
	public String strToken = "";
}
