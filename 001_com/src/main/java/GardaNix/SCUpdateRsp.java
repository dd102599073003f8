/*
 * Describes an available upgrade: its type, version code, file size, file name, download address,
 * MD5 value, update time text and description. Each field is bound to a JCE tag from 0 to 7 in
 * declaration order, and writeTo and readFrom must keep the same tag numbers or peers would read
 * fields into the wrong slots. Only the update type at tag 0 is required when reading, and every
 * other tag is optional. equals compares all eight fields.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCUpdateRsp extends JceStruct implements Cloneable {

	/**
	 * 升级类型
	 */
	public byte nUpdateType = 0;

	/**
	 * 版本号
	 */
	public int nVersionCode = 0;

	/**
	 * 文件大小
	 */
	public int nFileSize = 0;

	/**
	 * 升级文件名
	 */
	public String sFileName = "";

	/**
	 * 升级文件下载地址
	 */
	public String sDownUrl = "";

	/**
	 * 升级文件的MD5值
	 */
	public String sMd5Value = "";

	/**
	 * 升级时间，字符串格式
	 */
	public String sUpdateTime = "";

	/**
	 * 更新说明
	 */
	public String sUpdateDes = "";

	public String className() {
		return "GardaNix.SCUpdateRsp";
	}

	public String fullClassName() {
		return "GardaNix.SCUpdateRsp";
	}

	/**
	 * Runs each field's initializer value through its setter, so a fresh instance holds 0 for the
	 * numbers and empty strings for the text.
	 */
	public SCUpdateRsp() {
		setNUpdateType(this.nUpdateType);
		setNVersionCode(this.nVersionCode);
		setNFileSize(this.nFileSize);
		setSFileName(this.sFileName);
		setSDownUrl(this.sDownUrl);
		setSMd5Value(this.sMd5Value);
		setSUpdateTime(this.sUpdateTime);
		setSUpdateDes(this.sUpdateDes);
	}

	public SCUpdateRsp(byte nUpdateType, int nVersionCode, int nFileSize,
			String sFileName, String sDownUrl, String sMd5Value,
			String sUpdateTime, String sUpdateDes) {
		setNUpdateType(nUpdateType);
		setNVersionCode(nVersionCode);
		setNFileSize(nFileSize);
		setSFileName(sFileName);
		setSDownUrl(sDownUrl);
		setSMd5Value(sMd5Value);
		setSUpdateTime(sUpdateTime);
		setSUpdateDes(sUpdateDes);
	}

	public byte getNUpdateType() {
		return this.nUpdateType;
	}

	public void setNUpdateType(byte nUpdateType) {
		this.nUpdateType = nUpdateType;
	}

	public int getNVersionCode() {
		return this.nVersionCode;
	}

	public void setNVersionCode(int nVersionCode) {
		this.nVersionCode = nVersionCode;
	}

	public int getNFileSize() {
		return this.nFileSize;
	}

	public void setNFileSize(int nFileSize) {
		this.nFileSize = nFileSize;
	}

	public String getSFileName() {
		return this.sFileName;
	}

	public void setSFileName(String sFileName) {
		this.sFileName = sFileName;
	}

	public String getSDownUrl() {
		return this.sDownUrl;
	}

	public void setSDownUrl(String sDownUrl) {
		this.sDownUrl = sDownUrl;
	}

	public String getSMd5Value() {
		return this.sMd5Value;
	}

	public void setSMd5Value(String sMd5Value) {
		this.sMd5Value = sMd5Value;
	}

	public String getSUpdateTime() {
		return this.sUpdateTime;
	}

	public void setSUpdateTime(String sUpdateTime) {
		this.sUpdateTime = sUpdateTime;
	}

	public String getSUpdateDes() {
		return this.sUpdateDes;
	}

	public void setSUpdateDes(String sUpdateDes) {
		this.sUpdateDes = sUpdateDes;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		SCUpdateRsp t = (SCUpdateRsp) o;

		// All eight fields must match, checked in tag order, for two updates to be equal.
		return (JceUtil.equals(this.nUpdateType, t.nUpdateType))
				&& (JceUtil.equals(this.nVersionCode, t.nVersionCode))
				&& (JceUtil.equals(this.nFileSize, t.nFileSize))
				&& (JceUtil.equals(this.sFileName, t.sFileName))
				&& (JceUtil.equals(this.sDownUrl, t.sDownUrl))
				&& (JceUtil.equals(this.sMd5Value, t.sMd5Value))
				&& (JceUtil.equals(this.sUpdateTime, t.sUpdateTime))
				&& (JceUtil.equals(this.sUpdateDes, t.sUpdateDes));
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

	public void writeTo(JceOutputStream _os) {
		// The numeric fields at tags 0 to 2 are always written, even when they hold 0.
		_os.write(this.nUpdateType, 0);
		_os.write(this.nVersionCode, 1);
		_os.write(this.nFileSize, 2);
		// A null string is left out of the stream entirely. The reader then sees that tag as
		// absent, which is allowed because tags 3 to 7 are read as optional.
		if (null != this.sFileName) {
			_os.write(this.sFileName, 3);
		}
		if (null != this.sDownUrl) {
			_os.write(this.sDownUrl, 4);
		}
		if (null != this.sMd5Value) {
			_os.write(this.sMd5Value, 5);
		}
		if (null != this.sUpdateTime) {
			_os.write(this.sUpdateTime, 6);
		}
		if (null != this.sUpdateDes) {
			_os.write(this.sUpdateDes, 7);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Tag 0 is required, so a stream without an update type fails here. When tags 1 and 2 are
		// absent, they fall back to the current field values.
		setNUpdateType(_is.read(this.nUpdateType, 0, true));
		setNVersionCode(_is.read(this.nVersionCode, 1, false));
		setNFileSize(_is.read(this.nFileSize, 2, false));
		// Each string tag is read as optional, so a stream may omit any of them.
		setSFileName(_is.readString(3, false));
		setSDownUrl(_is.readString(4, false));
		setSMd5Value(_is.readString(5, false));
		setSUpdateTime(_is.readString(6, false));
		setSUpdateDes(_is.readString(7, false));
	}

	public void display(StringBuilder _os, int _level) {
		// Appends each field with its name to _os at indent level _level, in tag order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.nUpdateType, "nUpdateType");
		_ds.display(this.nVersionCode, "nVersionCode");
		_ds.display(this.nFileSize, "nFileSize");
		_ds.display(this.sFileName, "sFileName");
		_ds.display(this.sDownUrl, "sDownUrl");
		_ds.display(this.sMd5Value, "sMd5Value");
		_ds.display(this.sUpdateTime, "sUpdateTime");
		_ds.display(this.sUpdateDes, "sUpdateDes");
	}
}
