/*
 * Carries the outcome of a command: a command id, an error code, error text and a sub error code.
 * These are serialized under JCE tags 0 to 3 and printed by display. Tags 0 to 2 are required when
 * reading, while tag 3 is optional, so input without a sub error code still decodes. All fields
 * start at 0 or the empty string.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CmdResult extends JceStruct implements Cloneable {
	public String className() {
		return "GardaNix.CmdResult";
	}

	public String fullClassName() {
		return "GardaNix.CmdResult";
	}

	/**
	 * Stores the initializer defaults again through the setters.
	 */
	public CmdResult() {
		setICmdId(iCmdId);
		setIErrCode(iErrCode);
		setStrErrDesc(strErrDesc);
		setISubErrCode(iSubErrCode);
	}

	public CmdResult(int iCmdId, int iErrCode, String strErrDesc,
			int iSubErrCode) {

		setICmdId(iCmdId);
		setIErrCode(iErrCode);
		setStrErrDesc(strErrDesc);
		setISubErrCode(iSubErrCode);
	}

	public void setICmdId(int iCmdId) {
		this.iCmdId = iCmdId;
	}

	public int getICmdId() {
		return this.iCmdId;
	}

	public void setIErrCode(int iErrCode) {
		this.iErrCode = iErrCode;
	}

	public int getIErrCode() {
		return this.iErrCode;
	}

	public void setStrErrDesc(String strErrDesc) {
		this.strErrDesc = strErrDesc;
	}

	public String getStrErrDesc() {
		return this.strErrDesc;
	}

	public void setISubErrCode(int iSubErrCode) {
		this.iSubErrCode = iSubErrCode;
	}

	public int getISubErrCode() {
		return this.iSubErrCode;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;

		CmdResult t = (CmdResult) o;
		return (JceUtil.equals(iCmdId, t.iCmdId)
				&& JceUtil.equals(iErrCode, t.iErrCode)
				&& JceUtil.equals(strErrDesc, t.strErrDesc) && JceUtil.equals(
				iSubErrCode, t.iSubErrCode));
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
			assert false; // impossible
		}
		return o;
	}

	/**
	 * Writes all four fields, including the sub error code, even when it is 0.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(iCmdId, 0);
		_os.write(iErrCode, 1);
		_os.write(strErrDesc, 2);
		_os.write(iSubErrCode, 3);
	}

	/**
	 * Tags are read in ascending order, matching writeTo.
	 */
	public void readFrom(JceInputStream _is) {
		setICmdId(_is.read(iCmdId, 0, true));
		setIErrCode(_is.read(iErrCode, 1, true));
		setStrErrDesc(_is.readString(2, true));
		// Passing false lets a stream without tag 3 decode. The field then keeps the value it had,
		// which is 0 for a fresh object.
		setISubErrCode(_is.read(iSubErrCode, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iCmdId, "iCmdId");
		_ds.display(iErrCode, "iErrCode");
		_ds.display(strErrDesc, "strErrDesc");
		_ds.display(iSubErrCode, "iSubErrCode");
	}

	public int iCmdId;
	public int iErrCode;
	public String strErrDesc;
	public int iSubErrCode;

	{
		// Zero and empty defaults, applied before either constructor runs its setters.
		iCmdId = 0;
		iErrCode = 0;
		strErrDesc = "";
		iSubErrCode = 0;
	}
}
