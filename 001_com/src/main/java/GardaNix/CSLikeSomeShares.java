/*
 * Holds a list of long ids and a byte array and moves both through the Jce streams under tags 0
 * and 1. Both tags are written without condition and read back as required. readFrom relies on two
 * static prototypes, built once and shared by all instances, to tell the reader the list's element
 * type and the array type.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSLikeSomeShares extends JceStruct
		implements Cloneable {

	public String className() {
		return "GardaNix.CSLikeSomeShares";
	}

	public String fullClassName() {
		return "GardaNix.CSLikeSomeShares";
	}

	public ArrayList<Long> vSid = null;
	public byte[] vLikeFlag = null;

	public CSLikeSomeShares() {
		setVSid(this.vSid);
		setVLikeFlag(this.vLikeFlag);
	}

	public CSLikeSomeShares(ArrayList<Long> vSid, byte[] vLikeFlag) {
		setVSid(vSid);
		setVLikeFlag(vLikeFlag);
	}

	public ArrayList<Long> getVSid() {
		return this.vSid;
	}

	public void setVSid(ArrayList<Long> vSid) {
		this.vSid = vSid;
	}

	public byte[] getVLikeFlag() {
		return this.vLikeFlag;
	}

	public void setVLikeFlag(byte[] vLikeFlag) {
		this.vLikeFlag = vLikeFlag;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		CSLikeSomeShares t = (CSLikeSomeShares) o;
		return (JceUtil.equals(this.vSid, t.vSid))
				&& (JceUtil.equals(this.vLikeFlag, t.vLikeFlag));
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
		_os.write(this.vSid, 0);
		_os.write(this.vLikeFlag, 1);
	}

	/**
	 * Prototype for tag 0; its single 0L element gives the reader the Long element type.
	 */
	static ArrayList<Long> cache_vSid;

	/**
	 * Prototype for tag 1, a one-byte array that marks the tag as a byte sequence.
	 */
	static byte[] cache_vLikeFlag;

	public void readFrom(JceInputStream _is) {
		// prototype element tells the reader the element type
		if (cache_vSid == null) {
			cache_vSid = new ArrayList<>();
			Long defaultSid = 0L;
			cache_vSid.add(defaultSid);
		}
		// The raw ArrayList cast drops the generic type; the element type comes from the
		// prototype, not from this cast.
		setVSid((ArrayList) _is.read(cache_vSid, 0, true));

		if (cache_vLikeFlag == null) {
			cache_vLikeFlag = new byte[1];
			byte defaultFlag = 0;
			cache_vLikeFlag[0] = defaultFlag;
		}
		setVLikeFlag(_is.read(cache_vLikeFlag, 1, true));
	}

	/**
	 * Prints the id list and then the flag bytes, each under its field name.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vSid, "vSid");
		_ds.display(this.vLikeFlag, "vLikeFlag");
	}
}
