/*
 * Describes one share entry as a JCE struct of fifteen tagged fields, one of them a list of image
 * strings. writeTo encodes tags 1 to 15 in order and skips albumId, imageslist and shareid when
 * they are null. readFrom decodes the same tags through the setters, and display prints them
 * through JceDisplayer. A static prototype list, cache_imageslist, is built on the first decode
 * and shared by all later decodes.
 */
package cannon;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.util.ArrayList;

/**
 * 转播feed结构
 * 
 */
public final class ShareFeed extends com.qq.taf.jce.JceStruct {

	public int type = 0;

	public String title = "";

	public String reason = "";

	public long resuin = 0L;

	public String reanickname = "";

	public String resid = "";

	public long shareuin = 0L;

	public String sharenickname = "";

	public int sharecount = 0;

	public String albumId = "";

	/**
	 * Starts null, so a default ShareFeed leaves tag 11 out when written; the setter stores the
	 * caller's list itself.
	 */
	public ArrayList<String> imageslist = null;

	/**
	 * Stored and encoded separately from imageslist; no code here keeps it equal to the list's
	 * size, so callers set both.
	 */
	public int imalistsize = 0;

	public String summary = "";

	/**
	 * Defaults to true, unlike the other fields, which default to zero or empty; it goes out and
	 * comes back as a required boolean at tag 14.
	 */
	public boolean isPassive = true;

	public String shareid = "";

	/**
	 * Field initializers have already run, so these setters re-store the defaults: zeros, empty
	 * strings, a null imageslist and isPassive true.
	 */
	public ShareFeed() {
		setType(type);
		setTitle(title);
		setReason(reason);
		setResuin(resuin);
		setReanickname(reanickname);
		setResid(resid);
		setShareuin(shareuin);
		setSharenickname(sharenickname);
		setSharecount(sharecount);
		setAlbumId(albumId);
		setImageslist(imageslist);
		setImalistsize(imalistsize);
		setSummary(summary);
		setIsPassive(isPassive);
		setShareid(shareid);
	}

	/**
	 * Stores each argument as given, including the caller's imageslist reference and an
	 * imalistsize that need not match that list's size.
	 */
	public ShareFeed(int type, String title, String reason, long resuin, String reanickname, String resid, long shareuin,
			String sharenickname, int sharecount, String albumId, ArrayList<String> imageslist, int imalistsize,
			String summary, boolean isPassive, String shareid) {
		setType(type);
		setTitle(title);
		setReason(reason);
		setResuin(resuin);
		setReanickname(reanickname);
		setResid(resid);
		setShareuin(shareuin);
		setSharenickname(sharenickname);
		setSharecount(sharecount);
		setAlbumId(albumId);
		setImageslist(imageslist);
		setImalistsize(imalistsize);
		setSummary(summary);
		setIsPassive(isPassive);
		setShareid(shareid);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public long getResuin() {
		return resuin;
	}

	public void setResuin(long resuin) {
		this.resuin = resuin;
	}

	public String getReanickname() {
		return reanickname;
	}

	public void setReanickname(String reanickname) {
		this.reanickname = reanickname;
	}

	public String getResid() {
		return resid;
	}

	public void setResid(String resid) {
		this.resid = resid;
	}

	public long getShareuin() {
		return shareuin;
	}

	public void setShareuin(long shareuin) {
		this.shareuin = shareuin;
	}

	public String getSharenickname() {
		return sharenickname;
	}

	public void setSharenickname(String sharenickname) {
		this.sharenickname = sharenickname;
	}

	public int getSharecount() {
		return sharecount;
	}

	public void setSharecount(int sharecount) {
		this.sharecount = sharecount;
	}

	public String getAlbumId() {
		return albumId;
	}

	public void setAlbumId(String albumId) {
		this.albumId = albumId;
	}

	public ArrayList<String> getImageslist() {
		return imageslist;
	}

	public void setImageslist(ArrayList<String> imageslist) {
		this.imageslist = imageslist;
	}

	public int getImalistsize() {
		return imalistsize;
	}

	public void setImalistsize(int imalistsize) {
		this.imalistsize = imalistsize;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public boolean getIsPassive() {
		return isPassive;
	}

	public void setIsPassive(boolean isPassive) {
		this.isPassive = isPassive;
	}

	public String getShareid() {
		return shareid;
	}

	public void setShareid(String shareid) {
		this.shareid = shareid;
	}

	/**
	 * Requires all fifteen fields to match through JceUtil.equals, including both imageslist and
	 * the separately stored imalistsize; the chain stops at the first mismatch.
	 */
	public boolean equals(Object o) {
		ShareFeed t = (ShareFeed) o;

		return

		com.qq.taf.jce.JceUtil.equals(this.type, t.type) &&

				com.qq.taf.jce.JceUtil.equals(this.title, t.title) &&

				com.qq.taf.jce.JceUtil.equals(this.reason, t.reason) &&

				com.qq.taf.jce.JceUtil.equals(this.resuin, t.resuin) &&

				com.qq.taf.jce.JceUtil.equals(this.reanickname, t.reanickname) &&

				com.qq.taf.jce.JceUtil.equals(this.resid, t.resid) &&

				com.qq.taf.jce.JceUtil.equals(this.shareuin, t.shareuin) &&

				com.qq.taf.jce.JceUtil.equals(this.sharenickname, t.sharenickname) &&

				com.qq.taf.jce.JceUtil.equals(this.sharecount, t.sharecount) &&

				com.qq.taf.jce.JceUtil.equals(this.albumId, t.albumId) &&

				com.qq.taf.jce.JceUtil.equals(this.imageslist, t.imageslist) &&

				com.qq.taf.jce.JceUtil.equals(this.imalistsize, t.imalistsize) &&

				com.qq.taf.jce.JceUtil.equals(this.summary, t.summary) &&

				com.qq.taf.jce.JceUtil.equals(this.isPassive, t.isPassive) &&

				com.qq.taf.jce.JceUtil.equals(this.shareid, t.shareid);
	}

	/**
	 * Delegates to the superclass clone; if CloneNotSupportedException is thrown, o stays null and
	 * null is returned.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	/**
	 * Tags go out in order from 1 to 15; only albumId, imageslist and shareid get a null check
	 * before being written.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.type, 1);
		_os.write(this.title, 2);
		_os.write(this.reason, 3);
		_os.write(this.resuin, 4);
		_os.write(this.reanickname, 5);
		_os.write(this.resid, 6);
		_os.write(this.shareuin, 7);
		_os.write(this.sharenickname, 8);
		_os.write(this.sharecount, 9);
		if (null != this.albumId) {
			_os.write(this.albumId, 10);
		}
		// A null list leaves tag 11 out of the output; readFrom reads that tag as optional, so the
		// result still decodes.
		if (null != this.imageslist) {
			_os.write(this.imageslist, 11);
		}
		_os.write(this.imalistsize, 12);
		_os.write(this.summary, 13);
		_os.write(this.isPassive, 14);
		if (null != this.shareid) {
			_os.write(this.shareid, 15);
		}
	}

	/**
	 * Static prototype shared by every instance; it is created on the first readFrom and never
	 * reset.
	 */
	static ArrayList<String> cache_imageslist;

	/**
	 * Tags 1 to 9, 13 and 14 are required, and tags 10, 11, 12 and 15 are optional. For example,
	 * input carrying only the required tags leaves imalistsize at its current value, which is 0 on
	 * a fresh object.
	 */
	public void readFrom(JceInputStream _is) {
		this.setType(_is.read(this.type, 1, true));
		this.setTitle(_is.readString(2, true));
		this.setReason(_is.readString(3, true));
		this.setResuin(_is.read(this.resuin, 4, true));
		this.setReanickname(_is.readString(5, true));
		this.setResid(_is.readString(6, true));
		this.setShareuin(_is.read(this.shareuin, 7, true));
		this.setSharenickname(_is.readString(8, true));
		this.setSharecount(_is.read(this.sharecount, 9, true));
		this.setAlbumId(_is.readString(10, false));

		// prototype telling the stream which element type to decode for tag 11
		if (cache_imageslist == null) {
			// Built once as a one-element list holding an empty string; later decodes find it
			// non-null and reuse it.
			cache_imageslist = new ArrayList<String>();
			String defaultItem = "";
			cache_imageslist.add(defaultItem);
		}
		// The result comes back as the prototype's list type and is cast to ArrayList<String>
		// before it is stored.
		this.setImageslist((ArrayList<String>) _is.read(cache_imageslist, 11, false));

		this.setImalistsize(_is.read(this.imalistsize, 12, false));
		// summary follows two optional tags but is itself required, so input without tag 13 cannot
		// be decoded as a ShareFeed.
		this.setSummary(_is.readString(13, true));
		this.setIsPassive(_is.read(this.isPassive, 14, true));
		this.setShareid(_is.readString(15, false));
	}

	/**
	 * Appends one labelled entry per field to _os, in tag order, with _level handed to the
	 * JceDisplayer.
	 */
	public void display(StringBuilder _os, int _level) {
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(type, "type");
		_ds.display(title, "title");
		_ds.display(reason, "reason");
		_ds.display(resuin, "resuin");
		_ds.display(reanickname, "reanickname");
		_ds.display(resid, "resid");
		_ds.display(shareuin, "shareuin");
		_ds.display(sharenickname, "sharenickname");
		_ds.display(sharecount, "sharecount");
		_ds.display(albumId, "albumId");
		_ds.display(imageslist, "imageslist");
		_ds.display(imalistsize, "imalistsize");
		_ds.display(summary, "summary");
		_ds.display(isPassive, "isPassive");
		_ds.display(shareid, "shareid");
	}

	/**
	 * Fixed string literal, so it has to change by hand if the class is renamed or moved.
	 */
	public String className() {
		return "cannon.ShareFeed";
	}

}
