/*
 * Carries a header as a JCE struct of nine fields, two of them nested structs, written by writeTo
 * under tags 0 to 8 and read back by readFrom using the same tags. Nested structs are read through
 * static prototype instances that are created on first use and shared by every Header. equals
 * compares all nine fields through JceUtil, and clone copies field by field, so a clone shares its
 * stId and stResult objects with its source.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class Header extends JceStruct implements Cloneable {

	public short shVer = 0;
	public long lCurrTime = 0;
	/**
	 * stId and stResult start as null, unlike the string fields, which start empty.
	 */
	public UserIdInfo stId = null;
	public String strAppId = "";
	public String strToken = "";
	public CmdResult stResult = null;
	public long uAccIp = 0;
	public String strSessionId = "";
	public String strLC = "";

	public String className() {
		return "GardaNix.Header";
	}

	public String fullClassName() {
		return "GardaNix.Header";
	}

	public Header() {
		setShVer(shVer);
		setLCurrTime(lCurrTime);
		setStId(stId);
		setStrAppId(strAppId);
		setStrToken(strToken);
		setStResult(stResult);
		setUAccIp(uAccIp);
		setStrSessionId(strSessionId);
		setStrLC(strLC);
	}

	public Header(short shVer, long lCurrTime, UserIdInfo stId,
			String strAppId, String strToken, CmdResult stResult, long uAccIp,
			String strSessionId, String strLC) {
		setShVer(shVer);
		setLCurrTime(lCurrTime);
		setStId(stId);
		setStrAppId(strAppId);
		setStrToken(strToken);
		setStResult(stResult);
		setUAccIp(uAccIp);
		setStrSessionId(strSessionId);
		setStrLC(strLC);
	}

	public short getShVer() {
		return shVer;
	}

	public void setShVer(short shVer) {
		this.shVer = shVer;
	}

	public long getLCurrTime() {
		return lCurrTime;
	}

	public void setLCurrTime(long lCurrTime) {
		this.lCurrTime = lCurrTime;
	}

	public UserIdInfo getStId() {
		return stId;
	}

	public void setStId(UserIdInfo stId) {
		this.stId = stId;
	}

	public String getStrAppId() {
		return strAppId;
	}

	public void setStrAppId(String strAppId) {
		this.strAppId = strAppId;
	}

	public String getStrToken() {
		return strToken;
	}

	public void setStrToken(String strToken) {
		this.strToken = strToken;
	}

	public CmdResult getStResult() {
		return stResult;
	}

	public void setStResult(CmdResult stResult) {
		this.stResult = stResult;
	}

	public long getUAccIp() {
		return uAccIp;
	}

	public void setUAccIp(long uAccIp) {
		this.uAccIp = uAccIp;
	}

	public String getStrSessionId() {
		return strSessionId;
	}

	public void setStrSessionId(String strSessionId) {
		this.strSessionId = strSessionId;
	}

	public String getStrLC() {
		return strLC;
	}

	public void setStrLC(String strLC) {
		this.strLC = strLC;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		Header t = (Header) o;
		return (JceUtil.equals(shVer, t.shVer)
				&& JceUtil.equals(lCurrTime, t.lCurrTime)
				&& JceUtil.equals(stId, t.stId)
				&& JceUtil.equals(strAppId, t.strAppId)
				&& JceUtil.equals(strToken, t.strToken)
				&& JceUtil.equals(stResult, t.stResult)
				&& JceUtil.equals(uAccIp, t.uAccIp)
				&& JceUtil.equals(strSessionId, t.strSessionId) && JceUtil
					.equals(strLC, t.strLC));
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
			assert false;
		}
		return o;
	}

	/**
	 * Tags 0 to 3 and 6 are written on every call, while tags 4, 5, 7 and 8 are skipped when their
	 * field is null; a default Header, whose stResult is null, therefore emits no tag 5.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(shVer, 0);
		_os.write(lCurrTime, 1);
		_os.write(stId, 2);
		_os.write(strAppId, 3);
		if (strToken != null) {
			_os.write(strToken, 4);
		}
		if (stResult != null) {
			_os.write(stResult, 5);
		}
		_os.write(uAccIp, 6);
		if (strSessionId != null) {
			_os.write(strSessionId, 7);
		}
		if (strLC != null) {
			_os.write(strLC, 8);
		}
	}

	/**
	 * Static prototypes passed to the stream reader for tags 2 and 5, with the reader's result
	 * cast back to the field type; readFrom creates each one once and then reuses it for all
	 * Header instances.
	 */
	static UserIdInfo cache_stId;

	static CmdResult cache_stResult;

	public void readFrom(JceInputStream _is) {
		// Tags 0 to 3 are read as required and tags 4 to 8 as optional. The optional set covers
		// the four fields that writeTo may leave out, plus uAccIp, which writeTo always emits.
		setShVer(_is.read(shVer, 0, true));
		setLCurrTime(_is.read(lCurrTime, 1, true));
		if (null == cache_stId) {
			cache_stId = new UserIdInfo();
		}
		setStId((UserIdInfo) _is.read(cache_stId, 2, true));
		setStrAppId(_is.readString(3, true));
		setStrToken(_is.readString(4, false));
		if (null == cache_stResult) {
			cache_stResult = new CmdResult();
		}
		setStResult((CmdResult) _is.read(cache_stResult, 5, false));
		setUAccIp(_is.read(uAccIp, 6, false));
		setStrSessionId(_is.readString(7, false));
		setStrLC(_is.readString(8, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(shVer, "shVer");
		_ds.display(lCurrTime, "lCurrTime");
		_ds.display(stId, "stId");
		_ds.display(strAppId, "strAppId");
		_ds.display(strToken, "strToken");
		_ds.display(stResult, "stResult");
		_ds.display(uAccIp, "uAccIp");
		_ds.display(strSessionId, "strSessionId");
		_ds.display(strLC, "strLC");
	}

}
