/*
 * Describes an album upload entry as a JCE struct: the album, up to three photo id and URL pairs,
 * a privacy byte, a CommentReply list with its counts and a type byte. writeTo and readFrom agree
 * on tags 1 to 13, and only tags 1 to 5 are required when reading. Each nullable optional field is
 * written only when non-null, so a second or third photo left null simply leaves its tags out. A
 * static prototype list, shared by all instances, tells the decoder the reply element type.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PhotoUploadFeed extends JceStruct {

    /**
     * Re-stores each initializer value: empty strings, zero counts and bytes, and a null
     * replylist.
     */
    public PhotoUploadFeed() {
        setAlbumid(this.albumid);
        setAlbumname(this.albumname);
        setPhotoid(this.photoid);
        setPhotourl(this.photourl);
        setPrivacy(this.privacy);
        setPhotoid2(this.photoid2);
        setPhotourl2(this.photourl2);
        setPhotoid3(this.photoid3);
        setPhotourl3(this.photourl3);
        setReplylist(this.replylist);
        setReplistsize(this.replistsize);
        setReplycount(this.replycount);
        setType(this.type);

    }

    /**
     * Parameters follow tag order 1 to 13, so type comes last here, whereas PhotoCommentFeed puts
     * type at tag 1.
     */
    public PhotoUploadFeed(String albumid, String albumname, String photoid, String photourl, byte privacy, String photoid2, String photourl2, String photoid3, String photourl3, ArrayList<CommentReply> replylist, int replistsize, int replycount, byte type) {
        setAlbumid(albumid);
        setAlbumname(albumname);
        setPhotoid(photoid);
        setPhotourl(photourl);
        setPrivacy(privacy);
        setPhotoid2(photoid2);
        setPhotourl2(photourl2);
        setPhotoid3(photoid3);
        setPhotourl3(photourl3);
        setReplylist(replylist);
        setReplistsize(replistsize);
        setReplycount(replycount);
        setType(type);

    }

    public String className() {
        return "cannon.PhotoUploadFeed";
    }

    public String albumid = "";

    public String getAlbumid() {
        return albumid;
    }

    public void setAlbumid(String albumid) {
        this.albumid = albumid;
    }

    public String albumname = "";

    public String getAlbumname() {
        return albumname;
    }

    public void setAlbumname(String albumname) {
        this.albumname = albumname;
    }

    public String photoid = "";

    public String getPhotoid() {
        return photoid;
    }

    public void setPhotoid(String photoid) {
        this.photoid = photoid;
    }

    public String photourl = "";

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    /**
     * Carried as a raw byte under tag 5; nothing in this class interprets its value.
     */
    public byte privacy = 0;

    public byte getPrivacy() {
        return privacy;
    }

    public void setPrivacy(byte privacy) {
        this.privacy = privacy;
    }

    /**
     * Tags 6 to 9 hold the second and third photo, and writeTo skips any of them that is null.
     */
    public String photoid2 = "";

    public String getPhotoid2() {
        return photoid2;
    }

    public void setPhotoid2(String photoid2) {
        this.photoid2 = photoid2;
    }

    public String photourl2 = "";

    public String getPhotourl2() {
        return photourl2;
    }

    public void setPhotourl2(String photourl2) {
        this.photourl2 = photourl2;
    }

    public String photoid3 = "";

    public String getPhotoid3() {
        return photoid3;
    }

    public void setPhotoid3(String photoid3) {
        this.photoid3 = photoid3;
    }

    public String photourl3 = "";

    public String getPhotourl3() {
        return photourl3;
    }

    public void setPhotourl3(String photourl3) {
        this.photourl3 = photourl3;
    }

    /**
     * Null by default, so a fresh feed emits no tag 10 at all.
     */
    public ArrayList<CommentReply> replylist = null;

    public ArrayList<CommentReply> getReplylist() {
        return replylist;
    }

    public void setReplylist(ArrayList<CommentReply> replylist) {
        this.replylist = replylist;
    }

    public int replistsize = 0;

    public int getReplistsize() {
        return replistsize;
    }

    public void setReplistsize(int replistsize) {
        this.replistsize = replistsize;
    }

    public int replycount = 0;

    public int getReplycount() {
        return replycount;
    }

    public void setReplycount(int replycount) {
        this.replycount = replycount;
    }

    public byte type = 0;

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    /**
     * Compares all thirteen fields in tag order through JceUtil.equals.
     */
    public boolean equals(Object o) {
        PhotoUploadFeed t = (PhotoUploadFeed) o;
        return (JceUtil.equals(albumid, t.albumid))
                && (JceUtil.equals(albumname, t.albumname))
                && (JceUtil.equals(photoid, t.photoid))
                && (JceUtil.equals(photourl, t.photourl))
                && (JceUtil.equals(privacy, t.privacy))
                && (JceUtil.equals(photoid2, t.photoid2))
                && (JceUtil.equals(photourl2, t.photourl2))
                && (JceUtil.equals(photoid3, t.photoid3))
                && (JceUtil.equals(photourl3, t.photourl3))
                && (JceUtil.equals(replylist, t.replylist))
                && (JceUtil.equals(replistsize, t.replistsize))
                && (JceUtil.equals(replycount, t.replycount))
                && (JceUtil.equals(type, t.type));
    }

    /**
     * Delegates to the superclass clone and casts the result; if that throws, the assert fails
     * only when assertions are enabled, and otherwise null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (PhotoUploadFeed) super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * Tags 1 to 5 and 11 to 13 are always written, while tags 6 to 10 are skipped when null. The
     * defaults for tags 6 to 9 are empty strings, not null, so a default feed still writes them
     * and leaves out only tag 10.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(albumid, 1);
        _os.write(albumname, 2);
        _os.write(photoid, 3);
        _os.write(photourl, 4);
        _os.write(privacy, 5);
        if (null != photoid2) {
            _os.write(photoid2, 6);
        }
        if (null != photourl2) {
            _os.write(photourl2, 7);
        }
        if (null != photoid3) {
            _os.write(photoid3, 8);
        }
        if (null != photourl3) {
            _os.write(photourl3, 9);
        }
        if (null != replylist) {
            _os.write(replylist, 10);
        }
        _os.write(replistsize, 11);
        _os.write(replycount, 12);
        _os.write(type, 13);
    }

    /**
     * One static prototype for this class, built on the first readFrom with a single empty
     * CommentReply as the element type sample.
     */
    static ArrayList<CommentReply> cache_replylist;

    /**
     * Tags 1 to 5 must be present. Optional numeric tags 11 to 13 take the current field value as
     * their default, so a missing tag leaves the field as it was. The optional strings under tags
     * 6 to 9 come from readString with the required flag off.
     */
    public void readFrom(JceInputStream _is) {
        setAlbumid(_is.readString(1, true));
        setAlbumname(_is.readString(2, true));
        setPhotoid(_is.readString(3, true));
        setPhotourl(_is.readString(4, true));
        setPrivacy(_is.read(privacy, 5, true));
        setPhotoid2(_is.readString(6, false));
        setPhotourl2(_is.readString(7, false));
        setPhotoid3(_is.readString(8, false));
        setPhotourl3(_is.readString(9, false));
        // replylist
        if (null == cache_replylist) {
            // Created once and reused for every later decode of tag 10.
            cache_replylist = new ArrayList<CommentReply>();
            CommentReply vatmp_replylist = new CommentReply();
            cache_replylist.add(vatmp_replylist);
        }
        // Whatever the decoder returns for tag 10 is stored as replylist; the prototype only tells
        // the decoder the element type.
        setReplylist((ArrayList<CommentReply>) _is.read(cache_replylist, 10, false));
        setReplistsize(_is.read(replistsize, 11, false));
        setReplycount(_is.read(replycount, 12, false));
        setType(_is.read(type, 13, false));
    }

    /**
     * Prints all thirteen fields with their names at level _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(albumid, "albumid");
        _ds.display(albumname, "albumname");
        _ds.display(photoid, "photoid");
        _ds.display(photourl, "photourl");
        _ds.display(privacy, "privacy");
        _ds.display(photoid2, "photoid2");
        _ds.display(photourl2, "photourl2");
        _ds.display(photoid3, "photoid3");
        _ds.display(photourl3, "photourl3");
        _ds.display(replylist, "replylist");
        _ds.display(replistsize, "replistsize");
        _ds.display(replycount, "replycount");
        _ds.display(type, "type");
    }
}
