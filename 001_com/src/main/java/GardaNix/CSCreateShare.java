/*
 * Encodes a byte existence flag (tag 0) and a nested ShareInfo (tag 1) as a JCE struct. Both tags
 * are required on decode. The nested struct is read through a lazily built static ShareInfo sample
 * that tells the stream what type to construct. display prints both fields by name.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSCreateShare extends JceStruct implements Cloneable
{

	/**
	 * The initializers have already set bExisted to 0 and stShareInfo to null, so these setters
	 * change nothing.
	 */
	public CSCreateShare() {
		setBExisted(this.bExisted);
		setStShareInfo(this.stShareInfo);
	}

	public CSCreateShare(byte bExisted, ShareInfo stShareInfo) {
		setBExisted(bExisted);
		setStShareInfo(stShareInfo);
	}

	public String className() {
		return "GardaNix.CSCreateShare";
	}

	public String fullClassName() {
		return "GardaNix.CSCreateShare";
	}

	public byte getBExisted() {
		return this.bExisted;
	}

	public void setBExisted(byte bExisted) {
		this.bExisted = bExisted;
	}

	public ShareInfo getStShareInfo() {
		return this.stShareInfo;
	}

	public void setStShareInfo(ShareInfo stShareInfo) {
		this.stShareInfo = stShareInfo;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		CSCreateShare t = (CSCreateShare)o;
		return ((JceUtil.equals(this.bExisted, t.bExisted)) && (JceUtil.equals(this.stShareInfo, t.stShareInfo)));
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
		_os.write(this.bExisted, 0);
		_os.write(this.stShareInfo, 1);
	}

	public void readFrom(JceInputStream _is) {
		setBExisted(_is.read(this.bExisted, 0, true));

		// The sample is built on the first decode and kept in a static field, so every later
		// readFrom on any instance reuses the same sample object.
		if (cache_stShareInfo == null) {
			cache_stShareInfo = new ShareInfo();
		}
		setStShareInfo((ShareInfo)_is.read(cache_stShareInfo, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.bExisted, "bExisted");
		_ds.display(this.stShareInfo, "stShareInfo");
	}

	static ShareInfo cache_stShareInfo;

	static {
		cache_stShareInfo = null;
	}

	/**
	 * A byte rather than a boolean, written as a JCE byte under tag 0.
	 */
	public byte bExisted = 0;

	public ShareInfo stShareInfo = null;
}
