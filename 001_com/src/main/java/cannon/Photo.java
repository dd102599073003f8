/*
 * Defines a photo record carried in the JCE tagged binary format. writeTo encodes the fields under
 * tags 1 to 15, readFrom decodes them, and display prints them by name. Tags 1 through 8 are
 * required on read, while tags 9 to 15 are optional, so input that omits the trailing fields still
 * decodes. The string fields at tags 9 to 11 are also left out on write when null, so a null in
 * any of them produces no entry for that tag.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class Photo extends JceStruct {

    public long uin = 0L;
    public String albumid = "";
    public String photoid = "";
    public String title = "";
    public String desc = "";
    public int pubdate = 0;
    public String thumbnail = "";
    public String url = "";
    public String damnimgurl = "";
    /**
     * This capitalized name is used as-is in the getter, setter, constructor parameter and display
     * label, so a rename must touch all of them together.
     */
    public String SmarlSizeUrl = "";
    public String albumname = "";
    public int albumnum = 0;
    public int cmtnum = 0;
    public int width = 0;
    public int height = 0;
    
    /**
     * Returns the fully qualified name as a literal, which must track the real package and class
     * name.
     */
    public String className() {
        return "cannon.Photo";
    }

    /**
     * Each setter receives the value its field initializer already set, so a new Photo holds zero
     * numbers and empty strings.
     */
    public Photo() {
        setUin( this.uin );
        setAlbumid( this.albumid );
        setPhotoid( this.photoid );
        setTitle( this.title );
        setDesc( this.desc );
        setPubdate( this.pubdate );
        setThumbnail( this.thumbnail );
        setUrl( this.url );
        setDamnimgurl( this.damnimgurl );
        setSmarlSizeUrl( this.SmarlSizeUrl );
        setAlbumname( this.albumname );
        setAlbumnum( this.albumnum );
        setCmtnum( this.cmtnum );
        setWidth( this.width );
        setHeight( this.height );
    }

    /**
     * Assigns all fifteen values through the setters in tag order; none is checked, so null
     * strings can enter here and then skip tags 9 to 11 in writeTo.
     */
    public Photo(long uin, String albumid, String photoid, String title, String desc, int pubdate, String thumbnail, String url, String damnimgurl, String SmarlSizeUrl, String albumname, int albumnum, int cmtnum, int width, int height) {
        setUin( uin );
        setAlbumid( albumid );
        setPhotoid( photoid );
        setTitle( title );
        setDesc( desc );
        setPubdate( pubdate );
        setThumbnail( thumbnail );
        setUrl( url );
        setDamnimgurl( damnimgurl );
        setSmarlSizeUrl( SmarlSizeUrl );
        setAlbumname( albumname );
        setAlbumnum( albumnum );
        setCmtnum( cmtnum );
        setWidth( width );
        setHeight( height );
    }

    public long getUin() {
        return this.uin;
    }

    public void setUin(long uin) {
        this.uin = uin;
    }

    public String getAlbumid() {
        return this.albumid;
    }

    public void setAlbumid(String albumid) {
        this.albumid = albumid;
    }

    public String getPhotoid() {
        return this.photoid;
    }

    public void setPhotoid(String photoid) {
        this.photoid = photoid;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getPubdate() {
        return this.pubdate;
    }

    public void setPubdate(int pubdate) {
        this.pubdate = pubdate;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDamnimgurl() {
        return this.damnimgurl;
    }

    public void setDamnimgurl(String damnimgurl) {
        this.damnimgurl = damnimgurl;
    }

    public String getSmarlSizeUrl() {
        return this.SmarlSizeUrl;
    }

    public void setSmarlSizeUrl(String SmarlSizeUrl) {
        this.SmarlSizeUrl = SmarlSizeUrl;
    }

    public String getAlbumname() {
        return this.albumname;
    }

    public void setAlbumname(String albumname) {
        this.albumname = albumname;
    }

    public int getAlbumnum() {
        return this.albumnum;
    }

    public void setAlbumnum(int albumnum) {
        this.albumnum = albumnum;
    }

    public int getCmtnum() {
        return this.cmtnum;
    }

    public void setCmtnum(int cmtnum) {
        this.cmtnum = cmtnum;
    }

    public int getWidth() {
    	return this.width;
    }
    
    public void setWidth(int width) {
    	this.width = width;
    }

    public int getHeight() {
    	return this.height;
    }
    
    public void setHeight(int height) {
    	this.height = height;
    }
    
    /**
     * Compares all fifteen fields through JceUtil.equals and stops at the first difference; width
     * and height take part, so two photos that differ only in size are unequal.
     */
    public boolean equals(Object o) {
    	Photo t = (Photo) o;
    	return (JceUtil.equals(this.uin, t.uin)) 
    			&& (JceUtil.equals(this.albumid, t.albumid)) 
    			&& (JceUtil.equals(this.photoid, t.photoid)) 
    			&& (JceUtil.equals(this.title, t.title)) 
    			&& (JceUtil.equals(this.desc, t.desc)) 
    			&& (JceUtil.equals(this.pubdate, t.pubdate)) 
    			&& (JceUtil.equals(this.thumbnail, t.thumbnail)) 
    			&& (JceUtil.equals(this.url, t.url)) 
    			&& (JceUtil.equals(this.damnimgurl, t.damnimgurl)) 
    			&& (JceUtil.equals(this.SmarlSizeUrl, t.SmarlSizeUrl)) 
    			&& (JceUtil.equals(this.albumname, t.albumname)) 
    			&& (JceUtil.equals(this.albumnum, t.albumnum)) 
    			&& (JceUtil.equals(this.cmtnum, t.cmtnum))
    			&& (JceUtil.equals(this.width, t.width))
    			&& (JceUtil.equals(this.height, t.height));
    }

    /**
     * Delegates to the superclass clone; the assert false marks the exception as unexpected, and
     * with assertions disabled the method returns null if it happens.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (Photo) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Tags 1 to 8 and 12 to 15 are written unconditionally; the null guards on tags 9 to 11 match
     * the optional reads of those tags in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uin, 1);
        _os.write(this.albumid, 2);
        _os.write(this.photoid, 3);
        _os.write(this.title, 4);
        _os.write(this.desc, 5);
        _os.write(this.pubdate, 6);
        _os.write(this.thumbnail, 7);
        _os.write(this.url, 8);
        // When damnimgurl is null no tag 9 entry is written; since readFrom reads tag 9 with
        // required set to false, decoding such data carries on to tag 10.
        if (this.damnimgurl != null) {
            _os.write(this.damnimgurl, 9);
        }
        if (this.SmarlSizeUrl != null) {
            _os.write(this.SmarlSizeUrl, 10);
        }
        if (this.albumname != null) {
            _os.write(this.albumname, 11);
        }
        _os.write(this.albumnum, 12);
        _os.write(this.cmtnum, 13);
        _os.write(this.width, 14);
        _os.write(this.height, 15);
    }

    /**
     * The flag true makes tags 1 to 8 mandatory on read, while false on tags 9 to 15 allows them
     * to be absent.
     */
    public void readFrom(JceInputStream _is) {
    	this.uin = _is.read(this.uin, 1, true);
        this.albumid = _is.readString(2, true);
        this.photoid = _is.readString(3, true);
        this.title = _is.readString(4, true);
        this.desc = _is.readString(5, true);
        this.pubdate = _is.read(this.pubdate, 6, true);
        this.thumbnail = _is.readString(7, true);
        this.url = _is.readString(8, true);
        this.damnimgurl = _is.readString(9, false);
        this.SmarlSizeUrl = _is.readString(10, false);
        this.albumname = _is.readString(11, false);
        // For these optional numeric tags the current field value is passed as the fallback, so a
        // freshly built Photo keeps 0 when the tag is missing, while a reused instance keeps
        // whatever it held before.
        this.albumnum = _is.read(this.albumnum, 12, false);
        this.cmtnum = _is.read(this.cmtnum, 13, false);
        this.width = _is.read(this.width, 14, false);
        this.height = _is.read(this.height, 15, false);
    }

    /**
     * Lists each field under its name at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uin, "uin");
        _ds.display(this.albumid, "albumid");
        _ds.display(this.photoid, "photoid");
        _ds.display(this.title, "title");
        _ds.display(this.desc, "desc");
        _ds.display(this.pubdate, "pubdate");
        _ds.display(this.thumbnail, "thumbnail");
        _ds.display(this.url, "url");
        _ds.display(this.damnimgurl, "damnimgurl");
        _ds.display(this.SmarlSizeUrl, "SmarlSizeUrl");
        _ds.display(this.albumname, "albumname");
        _ds.display(this.albumnum, "albumnum");
        _ds.display(this.cmtnum, "cmtnum");
        _ds.display(this.width, "width");
        _ds.display(this.height, "height");
    }
}
