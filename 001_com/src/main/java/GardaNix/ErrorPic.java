/*
 * Reports an error for one picture: a string picture id, a scale value and an error code. These
 * are serialized under JCE tags 0 to 2 and printed by display. All three tags are required on
 * read. The scale is held as a plain int that defaults to the int value of PicScale.MIDDLE, and it
 * is written and read with int calls.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ErrorPic extends JceStruct implements Cloneable {
	public String className() {
		return "GardaNix.ErrorPic";
	}

	public String fullClassName() {
		return "GardaNix.ErrorPic";
	}

	/**
	 * Stores the initializer defaults again through the setters, including the MIDDLE scale.
	 */
	public ErrorPic() {
		setSPicId(sPicId);
		setShPicScale(shPicScale);
		setIErrorCode(iErrorCode);
	}

	public ErrorPic(String sPicId, int shPicScale, int iErrorCode) {

		setSPicId(sPicId);
		setShPicScale(shPicScale);
		setIErrorCode(iErrorCode);
	}

	public void setSPicId(String sPicId) {
		this.sPicId = sPicId;
	}

	public String getSPicId() {
		return this.sPicId;
	}

	public void setShPicScale(int shPicScale) {
		this.shPicScale = shPicScale;
	}

	public int getShPicScale() {
		return this.shPicScale;
	}

	public void setIErrorCode(int iErrorCode) {
		this.iErrorCode = iErrorCode;
	}

	public int getIErrorCode() {
		return this.iErrorCode;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;

		ErrorPic t = (ErrorPic) o;
		return (JceUtil.equals(sPicId, t.sPicId)
				&& JceUtil.equals(shPicScale, t.shPicScale) && JceUtil.equals(
				iErrorCode, t.iErrorCode));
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
		_os.write(sPicId, 0);
		// The scale goes out as an int at tag 1, not as a PicScale object.
		_os.write(shPicScale, 1);
		_os.write(iErrorCode, 2);
	}

	static int cache_shPicScale;

	public void readFrom(JceInputStream _is) {
		// Tag 0 is read as a string and is required.
		setSPicId(_is.readString(0, true));
		setShPicScale(_is.read(shPicScale, 1, true));
		setIErrorCode(_is.read(iErrorCode, 2, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sPicId, "sPicId");
		_ds.display(shPicScale, "shPicScale");
		_ds.display(iErrorCode, "iErrorCode");
	}

	public String sPicId;
	public int shPicScale;
	public int iErrorCode;

	{
		sPicId = "";
		// Stores PicScale.MIDDLE.value() rather than the PicScale itself, because the field is an
		// int.
		shPicScale = PicScale.MIDDLE.value();
		iErrorCode = 0;
	}
}
