/*
 * Describes one photo as a JCE struct: photo data as a string, height, width, scale type, URL and
 * original size. writeTo emits them under tags 0 to 5, and readFrom reads the same tags, with the
 * first three required and scale, URL and size optional. equals compares all six fields, and
 * display prints them in tag order.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 照片信息
 */
public final class Photo extends JceStruct implements Cloneable {


	/** 照片数据 */
	public String sPhoto = "";

	/** 高度 */
	public int sHeight = 0;

	/** 宽度 */
	public int sWidth = 0;


	/** 缩放类型 */

	public int eScale = 0;
	


	/** URL，若是直接发送的照片，则此字段为空
	 *    
	 * 当要发送照片时，URL地址由client提供（若该URL建立失败，则用系统提供的URL代替）                        
	   当要获取照片时，URL地址由server提供（总是本地有一份备份）                                      
	   	 *  */

	public String sUrl = "";
	


	/** 照片原大小（照片是压缩后发送的，收到后需要看原图的话需要知道原图大小）
	 *   
	 * 发送时设置为0，收到后系统设置为SIZE（当SIZE为0时只有URL） 
	   SIZE不为0时只有当URL发送失败才发送原图                    
	 *  */
	public int sSize = 0;

	static int cache_eScale;
	

	/**
	 * Keeps the string fields as empty strings rather than null, so writeTo sends tag 4 by
	 * default.
	 */
	public Photo() {
		setSPhoto(this.sPhoto);
		setSHeight(this.sHeight);
		setSWidth(this.sWidth);
		setEScale(this.eScale);
		setSUrl(this.sUrl);
		setSSize(this.sSize);		
	}

	public Photo(String sPhoto, int sHeight,int sWidth,int eScale,String sUrl,int sSize ) {
		setSPhoto(sPhoto);
		setSHeight(sHeight);
		setSWidth(sWidth);
		setEScale(eScale);
		setSUrl(sUrl);
		setSSize(sSize);
	}

	public String getSPhoto() {
		return sPhoto;
	}

	public void setSPhoto(String sPhoto) {
		this.sPhoto = sPhoto;
	}

	public int getSHeight() {
		return sHeight;
	}

	public void setSHeight(int sHeight) {
		this.sHeight = sHeight;
	}

	public int getSWidth() {
		return sWidth;
	}

	public void setSWidth(int sWidth) {
		this.sWidth = sWidth;
	}

	public int getEScale() {
		return eScale;
	}

	public void setEScale(int eScale) {
		this.eScale = eScale;
	}


	public String getSUrl() {
		return sUrl;
	}

	public void setSUrl(String sUrl) {
		this.sUrl = sUrl;
	}


	public int getSSize() {
		return sSize;
	}

	public void setSSize(int sSize) {
		this.sSize = sSize;
	}


	/**
	 * Casts without a type check; two photos match only if data, dimensions, scale, URL and size
	 * all compare equal.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		Photo t = (Photo) o;
		return (JceUtil.equals(this.sPhoto, t.sPhoto)
				&& JceUtil.equals(this.sHeight, t.sHeight)
				&& JceUtil.equals(this.sWidth, t.sWidth)
				&& JceUtil.equals(this.eScale, t.eScale)
				&& JceUtil.equals(this.sUrl, t.sUrl)
				&& JceUtil.equals(this.sSize, t.sSize)				
				 
				);
	}

	/**
	 * Returns 0 for every photo after printing a stack trace.
	 */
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
	 * Only sUrl is guarded: a null URL omits tag 4, which readFrom treats as optional.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(sPhoto, 0);
		_os.write(sHeight, 1);
		_os.write(sWidth, 2);
		_os.write(eScale, 3);
		if (null != sUrl) {
			_os.write(sUrl, 4);
		}
		_os.write(sSize, 5);

	}

	/**
	 * The strings are read with readString, which takes no template; the int reads pass the
	 * fields' current values as their default argument, and tags 3 and 5 are read as optional.
	 */
	public void readFrom(JceInputStream _is) {
		this.setSPhoto(_is.readString(0, true));
		this.setSHeight(_is.read(sHeight, 1, true));
		this.setSWidth(_is.read(sWidth, 2, true));
		this.setEScale(_is.read(eScale, 3, false));
		this.setSUrl(_is.readString(4, false));
		this.setSSize(_is.read(sSize, 5, false));		
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sPhoto, "sPhoto");
		_ds.display(sHeight, "sHeight");
		_ds.display(sWidth, "sWidth");
		_ds.display(eScale, "eScale");
		_ds.display(sUrl, "sUrl");
		_ds.display(sSize, "sSize");
	}

	public String className() {
		return "GardaNix.Photo";
	}

	public String fullClassName() {
		return "GardaNix.Photo";
	}

}
