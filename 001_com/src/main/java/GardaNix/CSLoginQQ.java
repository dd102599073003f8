/*
 * Holds a login request of eleven tagged fields, numbered 0 to 10 in declaration order, and
 * serializes it with the Jce streams. writeTo emits every tag except tag 5, which it leaves out
 * when vToken is null. readFrom requires tags 0 to 3 and reads tags 4 to 10 as optional. Three
 * static prototypes are created on the first read and shared by all instances; they tell the
 * reader the types under tags 1, 3 and 5.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSLoginQQ extends JceStruct implements Cloneable {

	public String className() {
		return "GardaNix.CSLoginQQ";
	}

	public String fullClassName() {
		return "GardaNix.CSLoginQQ";
	}

	/**
	 * Starts as the empty string, as strKSID does.
	 */
	public String strQQ = "";
	public byte[] vPwdMd5 = null;
	public String strKSID = "";
	public TerminalInfo stTerminal = null;
	public byte bDefaultUser = 0;
	public byte[] vToken = null;
	public byte bTokenType = 0;
	public byte bLoginType = 0;
	public int nVersionCode = 0;
	public int iUpdateTermType = 0;
	public int iChannelNum = 0;

	/**
	 * Runs each initializer through its setter, so both byte arrays and stTerminal start null, the
	 * strings start empty and the numbers start at 0.
	 */
	public CSLoginQQ() {
		setStrQQ(this.strQQ);
		setVPwdMd5(this.vPwdMd5);
		setStrKSID(this.strKSID);
		setStTerminal(this.stTerminal);
		setBDefaultUser(this.bDefaultUser);
		setVToken(this.vToken);
		setBTokenType(this.bTokenType);
		setBLoginType(this.bLoginType);
		setNVersionCode(this.nVersionCode);
		setIUpdateTermType(this.iUpdateTermType);
		setIChannelNum(this.iChannelNum);
	}

	public CSLoginQQ(String strQQ, byte[] vPwdMd5, String strKSID,
			TerminalInfo stTerminal, byte bDefaultUser, byte[] vToken,
			byte bTokenType, byte bLoginType, int nVersionCode,
			int iUpdateTermType, int iChannelNum) {
		setStrQQ(strQQ);
		setVPwdMd5(vPwdMd5);
		setStrKSID(strKSID);
		setStTerminal(stTerminal);
		setBDefaultUser(bDefaultUser);
		setVToken(vToken);
		setBTokenType(bTokenType);
		setBLoginType(bLoginType);
		setNVersionCode(nVersionCode);
		setIUpdateTermType(iUpdateTermType);
		setIChannelNum(iChannelNum);
	}

	public String getStrQQ() {
		return this.strQQ;
	}

	public void setStrQQ(String strQQ) {
		this.strQQ = strQQ;
	}

	public byte[] getVPwdMd5() {
		return this.vPwdMd5;
	}

	public void setVPwdMd5(byte[] vPwdMd5) {
		this.vPwdMd5 = vPwdMd5;
	}

	public String getStrKSID() {
		return this.strKSID;
	}

	public void setStrKSID(String strKSID) {
		this.strKSID = strKSID;
	}

	public TerminalInfo getStTerminal() {
		return this.stTerminal;
	}

	public void setStTerminal(TerminalInfo stTerminal) {
		this.stTerminal = stTerminal;
	}

	public byte getBDefaultUser() {
		return this.bDefaultUser;
	}

	public void setBDefaultUser(byte bDefaultUser) {
		this.bDefaultUser = bDefaultUser;
	}

	public byte[] getVToken() {
		return this.vToken;
	}

	public void setVToken(byte[] vToken) {
		this.vToken = vToken;
	}

	public byte getBTokenType() {
		return this.bTokenType;
	}

	public void setBTokenType(byte bTokenType) {
		this.bTokenType = bTokenType;
	}

	public byte getBLoginType() {
		return this.bLoginType;
	}

	public void setBLoginType(byte bLoginType) {
		this.bLoginType = bLoginType;
	}

	public int getNVersionCode() {
		return this.nVersionCode;
	}

	public void setNVersionCode(int nVersionCode) {
		this.nVersionCode = nVersionCode;
	}

	public int getIUpdateTermType() {
		return this.iUpdateTermType;
	}

	public void setIUpdateTermType(int iUpdateTermType) {
		this.iUpdateTermType = iUpdateTermType;
	}

	public int getIChannelNum() {
		return this.iChannelNum;
	}

	public void setIChannelNum(int iChannelNum) {
		this.iChannelNum = iChannelNum;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		CSLoginQQ t = (CSLoginQQ) o;
		return (JceUtil.equals(this.strQQ, t.strQQ))
				&& (JceUtil.equals(this.vPwdMd5, t.vPwdMd5))
				&& (JceUtil.equals(this.strKSID, t.strKSID))
				&& (JceUtil.equals(this.stTerminal, t.stTerminal))
				&& (JceUtil.equals(this.bDefaultUser, t.bDefaultUser))
				&& (JceUtil.equals(this.vToken, t.vToken))
				&& (JceUtil.equals(this.bTokenType, t.bTokenType))
				&& (JceUtil.equals(this.bLoginType, t.bLoginType))
				&& (JceUtil.equals(this.nVersionCode, t.nVersionCode))
				&& (JceUtil.equals(this.iUpdateTermType, t.iUpdateTermType))
				&& (JceUtil.equals(this.iChannelNum, t.iChannelNum));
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
		_os.write(this.strQQ, 0);
		_os.write(this.vPwdMd5, 1);
		_os.write(this.strKSID, 2);
		_os.write(this.stTerminal, 3);
		_os.write(this.bDefaultUser, 4);
		// Omitting a null vToken is matched by readFrom, which reads tag 5 as optional.
		if (this.vToken != null)
			_os.write(this.vToken, 5);
		_os.write(this.bTokenType, 6);
		_os.write(this.bLoginType, 7);
		_os.write(this.nVersionCode, 8);
		_os.write(this.iUpdateTermType, 9);
		_os.write(this.iChannelNum, 10);
	}

	/**
	 * One-byte prototype for tag 1; only its array type matters to the reader.
	 */
	static byte[] cache_vPwdMd5;

	static TerminalInfo cache_stTerminal;

	/**
	 * Prototype for tag 5, kept separate from cache_vPwdMd5 but of the same one-byte shape.
	 */
	static byte[] cache_vToken;

	public void readFrom(JceInputStream _is) {
		// Reads run in tag order from 0 to 10, and the first four tags are required.
		setStrQQ(_is.readString(0, true));

		if (cache_vPwdMd5 == null) {
			cache_vPwdMd5 = new byte[1];
			byte defaultPwdByte = 0;
			cache_vPwdMd5[0] = defaultPwdByte;
		}
		setVPwdMd5(_is.read(cache_vPwdMd5, 1, true));

		setStrKSID(_is.readString(2, true));

		if (cache_stTerminal == null) {
			cache_stTerminal = new TerminalInfo();
		}
		setStTerminal((TerminalInfo) _is.read(cache_stTerminal, 3, true));

		// From here on every tag is optional, and each primitive passes in its current value as
		// the default. With only tags 0 to 3 present, the primitive fields from bDefaultUser to
		// iChannelNum keep their prior values, all 0 on a fresh object.
		setBDefaultUser(_is.read(this.bDefaultUser, 4, false));

		if (cache_vToken == null) {
			cache_vToken = new byte[1];
			byte defaultTokenByte = 0;
			cache_vToken[0] = defaultTokenByte;
		}
		setVToken(_is.read(cache_vToken, 5, false));

		setBTokenType(_is.read(this.bTokenType, 6, false));

		setBLoginType(_is.read(this.bLoginType, 7, false));

		setNVersionCode(_is.read(this.nVersionCode, 8, false));

		setIUpdateTermType(_is.read(this.iUpdateTermType, 9, false));

		setIChannelNum(_is.read(this.iChannelNum, 10, false));
	}

	/**
	 * Prints all eleven fields in tag order, each labelled with its field name.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.strQQ, "strQQ");
		_ds.display(this.vPwdMd5, "vPwdMd5");
		_ds.display(this.strKSID, "strKSID");
		_ds.display(this.stTerminal, "stTerminal");
		_ds.display(this.bDefaultUser, "bDefaultUser");
		_ds.display(this.vToken, "vToken");
		_ds.display(this.bTokenType, "bTokenType");
		_ds.display(this.bLoginType, "bLoginType");
		_ds.display(this.nVersionCode, "nVersionCode");
		_ds.display(this.iUpdateTermType, "iUpdateTermType");
		_ds.display(this.iChannelNum, "iChannelNum");
	}
}
