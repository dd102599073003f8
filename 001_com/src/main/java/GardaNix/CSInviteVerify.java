/*
 * Carries three small numeric settings under tags 0 to 2 and serializes them with the Jce streams.
 * writeTo always emits all three, while readFrom requires only tag 0, so a stream holding just
 * bNeedVerify still decodes. No prototype cache is needed because every field is a primitive.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSInviteVerify extends JceStruct
		implements Cloneable {

	public String className() {
		return "GardaNix.CSInviteVerify";
	}

	public String fullClassName() {
		return "GardaNix.CSInviteVerify";
	}

	public byte bNeedVerify = 0;
	public int iOption = 0;
	public byte bOpenLBS = 0;

	/**
	 * Re-applies the field initializers through the setters, leaving all three values at 0.
	 */
	public CSInviteVerify() {
		setBNeedVerify(this.bNeedVerify);
		setIOption(this.iOption);
		setBOpenLBS(this.bOpenLBS);
	}

	public CSInviteVerify(byte bNeedVerify, int iOption, byte bOpenLBS) {
		setBNeedVerify(bNeedVerify);
		setIOption(iOption);
		setBOpenLBS(bOpenLBS);
	}

	public byte getBNeedVerify() {
		return this.bNeedVerify;
	}

	public void setBNeedVerify(byte bNeedVerify) {
		this.bNeedVerify = bNeedVerify;
	}

	public int getIOption() {
		return this.iOption;
	}

	public void setIOption(int iOption) {
		this.iOption = iOption;
	}

	public byte getBOpenLBS() {
		return this.bOpenLBS;
	}

	public void setBOpenLBS(byte bOpenLBS) {
		this.bOpenLBS = bOpenLBS;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		CSInviteVerify t = (CSInviteVerify) o;
		return (JceUtil.equals(this.bNeedVerify, t.bNeedVerify))
				&& (JceUtil.equals(this.iOption, t.iOption))
				&& (JceUtil.equals(this.bOpenLBS, t.bOpenLBS));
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
		_os.write(this.bNeedVerify, 0);
		_os.write(this.iOption, 1);
		_os.write(this.bOpenLBS, 2);
	}

	/**
	 * Tags must keep matching writeTo: tag 0 is bNeedVerify, tag 1 is iOption and tag 2 is
	 * bOpenLBS.
	 */
	public void readFrom(JceInputStream _is) {
		setBNeedVerify(_is.read(this.bNeedVerify, 0, true));

		// The current value is passed in as the default, so if tag 1 is missing iOption keeps what
		// it held, which is 0 on a fresh object.
		setIOption(_is.read(this.iOption, 1, false));

		// The same rule applies to tag 2: a stream with only tags 0 and 1 leaves bOpenLBS
		// unchanged.
		setBOpenLBS(_is.read(this.bOpenLBS, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.bNeedVerify, "bNeedVerify");
		_ds.display(this.iOption, "iOption");
		_ds.display(this.bOpenLBS, "bOpenLBS");
	}
}
