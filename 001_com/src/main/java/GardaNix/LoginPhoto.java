/*
 * Carries three string fields, a photo value plus begin and end values, as a JCE struct under tags
 * 0 to 2. writeTo and readFrom use the same tag for each field, and equals, clone and display
 * cover all three in that order.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LoginPhoto extends JceStruct implements Cloneable {

	public String sPhoto = "";
	/**
	 * lBeginTime and lEndTime are declared as String and travel through readString and the string
	 * write overload, not as numbers.
	 */
	public String lBeginTime = "";
	public String lEndTime = "";

	public String className() {
		return "GardaNix.LoginPhoto";
	}

	public String fullClassName() {
		return "GardaNix.LoginPhoto";
	}

	public LoginPhoto() {
		setSPhoto(sPhoto);
		setLBeginTime(lBeginTime);
		setLEndTime(lEndTime);
	}

	public LoginPhoto(String sPhoto, String lBeginTime, String lEndTime) {
		setSPhoto(sPhoto);
		setLBeginTime(lBeginTime);
		setLEndTime(lEndTime);
	}

	public String getSPhoto() {
		return sPhoto;
	}

	public void setSPhoto(String sPhoto) {
		this.sPhoto = sPhoto;
	}

	public String getLBeginTime() {
		return lBeginTime;
	}

	public void setLBeginTime(String lBeginTime) {
		this.lBeginTime = lBeginTime;
	}

	public String getLEndTime() {
		return lEndTime;
	}

	public void setLEndTime(String lEndTime) {
		this.lEndTime = lEndTime;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		LoginPhoto t = (LoginPhoto) o;
		return (JceUtil.equals(sPhoto, t.sPhoto)
				&& JceUtil.equals(lBeginTime, t.lBeginTime) && JceUtil.equals(
				lEndTime, t.lEndTime));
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
	 * Object.clone copies the three String references into the new instance.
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

	public void writeTo(JceOutputStream _os) {
		_os.write(sPhoto, 0);
		_os.write(lBeginTime, 1);
		_os.write(lEndTime, 2);
	}

	/**
	 * All three tags are read as required, and writeTo emits each one on every call, so the struct
	 * has no optional field.
	 */
	public void readFrom(JceInputStream _is) {
		setSPhoto(_is.readString(0, true));
		setLBeginTime(_is.readString(1, true));
		setLEndTime(_is.readString(2, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sPhoto, "sPhoto");
		_ds.display(lBeginTime, "lBeginTime");
		_ds.display(lEndTime, "lEndTime");
	}

}
