/*
 * Holds one photo comment entry as a JCE struct: the photo and album it belongs to, the comment
 * text with its author and publish time, and a list of CommentReply replies. writeTo encodes the
 * fields under tags 1 to 12 and readFrom decodes the same tags, so the two methods must change
 * together; display prints them for debugging. Tags 1 to 7 are required when reading and tags 8 to
 * 12 are optional. readFrom uses a static prototype list, shared by every instance, to tell the
 * decoder the reply element type.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PhotoCommentFeed extends JceStruct {

    /**
     * Field initializers have already run when this body starts, so each setter just stores the
     * field's own default back: empty strings, zeros and a null replylist.
     */
    public PhotoCommentFeed() {
        setType(this.type);
        setAlbumid(this.albumid);
        setPhotoid(this.photoid);
        setTitle(this.title);
        setPhotourl(this.photourl);
        setComment(this.comment);
        setPubdate(this.pubdate);
        setReplylist(this.replylist);
        setCmtuin(this.cmtuin);
        setCmtid(this.cmtid);
        setAlbumuin(this.albumuin);
        setReplistsize(this.replistsize);

    }

    /**
     * Takes every field in tag order and stores each value as given, without null checks, so a
     * null string passed here reaches writeTo unchanged.
     */
    public PhotoCommentFeed(byte type, String albumid, String photoid, String title, String photourl, String comment, int pubdate, ArrayList<CommentReply> replylist, long cmtuin, int cmtid, long albumuin, int replistsize) {
        setType(type);
        setAlbumid(albumid);
        setPhotoid(photoid);
        setTitle(title);
        setPhotourl(photourl);
        setComment(comment);
        setPubdate(pubdate);
        setReplylist(replylist);
        setCmtuin(cmtuin);
        setCmtid(cmtid);
        setAlbumuin(albumuin);
        setReplistsize(replistsize);

    }

    /**
     * Returns the fully qualified name as a literal, so it must be edited by hand if the class is
     * moved or renamed.
     */
    public String className() {
        return "cannon.PhotoCommentFeed";
    }

    public byte type = 0;

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String albumid = "";

    public String getAlbumid() {
        return albumid;
    }

    public void setAlbumid(String albumid) {
        this.albumid = albumid;
    }

    public String photoid = "";

    public String getPhotoid() {
        return photoid;
    }

    public void setPhotoid(String photoid) {
        this.photoid = photoid;
    }

    public String title = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String photourl = "";

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String comment = "";

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int pubdate = 0;

    public int getPubdate() {
        return pubdate;
    }

    public void setPubdate(int pubdate) {
        this.pubdate = pubdate;
    }

    /**
     * Starts as null, unlike the other fields, and writeTo leaves tag 8 out entirely while it
     * stays null.
     */
    public ArrayList<CommentReply> replylist = null;

    public ArrayList<CommentReply> getReplylist() {
        return replylist;
    }

    public void setReplylist(ArrayList<CommentReply> replylist) {
        this.replylist = replylist;
    }

    public long cmtuin = 0;

    public long getCmtuin() {
        return cmtuin;
    }

    public void setCmtuin(long cmtuin) {
        this.cmtuin = cmtuin;
    }

    public int cmtid = 0;

    public int getCmtid() {
        return cmtid;
    }

    public void setCmtid(int cmtid) {
        this.cmtid = cmtid;
    }

    public long albumuin = 0;

    public long getAlbumuin() {
        return albumuin;
    }

    public void setAlbumuin(long albumuin) {
        this.albumuin = albumuin;
    }

    public int replistsize = 0;

    public int getReplistsize() {
        return replistsize;
    }

    public void setReplistsize(int replistsize) {
        this.replistsize = replistsize;
    }

    /**
     * Compares all twelve fields pairwise through JceUtil.equals, in tag order, including the
     * reply list as a whole.
     */
    public boolean equals(Object o) {
        PhotoCommentFeed t = (PhotoCommentFeed) o;
        return (JceUtil.equals(type, t.type))
                && (JceUtil.equals(albumid, t.albumid))
                && (JceUtil.equals(photoid, t.photoid))
                && (JceUtil.equals(title, t.title))
                && (JceUtil.equals(photourl, t.photourl))
                && (JceUtil.equals(comment, t.comment))
                && (JceUtil.equals(pubdate, t.pubdate))
                && (JceUtil.equals(replylist, t.replylist))
                && (JceUtil.equals(cmtuin, t.cmtuin))
                && (JceUtil.equals(cmtid, t.cmtid))
                && (JceUtil.equals(albumuin, t.albumuin))
                && (JceUtil.equals(replistsize, t.replistsize));
    }

    /**
     * Delegates to the superclass clone and casts the result; should that throw
     * CloneNotSupportedException, the assert fails only when assertions are enabled, and otherwise
     * null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (PhotoCommentFeed) super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * Each value goes out under the tag number that readFrom expects, so renumbering a tag here
     * without the same change in readFrom breaks decoding.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(type, 1);
        _os.write(albumid, 2);
        _os.write(photoid, 3);
        _os.write(title, 4);
        _os.write(photourl, 5);
        _os.write(comment, 6);
        _os.write(pubdate, 7);
        // A null list is skipped rather than written, so the stream lacks tag 8 and a reader sees
        // an absent optional field.
        if (null != replylist) {
            _os.write(replylist, 8);
        }
        _os.write(cmtuin, 9);
        _os.write(cmtid, 10);
        _os.write(albumuin, 11);
        _os.write(replistsize, 12);
    }

    /**
     * Shared by all instances and created lazily on the first readFrom; its single empty
     * CommentReply serves only as a type sample for the decoder.
     */
    static ArrayList<CommentReply> cache_replylist;

    /**
     * Tags 1 to 7 are read as required, so an encoding missing any of them cannot be decoded. For
     * the optional numeric tags the current field value is passed in as the default, so a missing
     * tag keeps it: a new object whose stream lacks tag 12 keeps replistsize at 0.
     */
    public void readFrom(JceInputStream _is) {
        setType(_is.read(type, 1, true));
        setAlbumid(_is.readString(2, true));
        setPhotoid(_is.readString(3, true));
        setTitle(_is.readString(4, true));
        setPhotourl(_is.readString(5, true));
        setComment(_is.readString(6, true));
        setPubdate(_is.read(pubdate, 7, true));
        // replylist
        if (null == cache_replylist) {
            // Built once: the list plus one sample element is all the decoder needs to learn that
            // tag 8 holds CommentReply items.
            cache_replylist = new ArrayList<CommentReply>();
            CommentReply vatmp_replylist = new CommentReply();
            cache_replylist.add(vatmp_replylist);
        }
        // Tag 8 is optional, so decoding continues to tags 9 to 12 when no reply list was written.
        setReplylist((ArrayList<CommentReply>) _is.read(cache_replylist, 8, false));
        setCmtuin(_is.read(cmtuin, 9, false));
        setCmtid(_is.read(cmtid, 10, false));
        setAlbumuin(_is.read(albumuin, 11, false));
        setReplistsize(_is.read(replistsize, 12, false));
    }

    /**
     * Appends every field with its name through a JceDisplayer at indent level _level, in the same
     * order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(type, "type");
        _ds.display(albumid, "albumid");
        _ds.display(photoid, "photoid");
        _ds.display(title, "title");
        _ds.display(photourl, "photourl");
        _ds.display(comment, "comment");
        _ds.display(pubdate, "pubdate");
        _ds.display(replylist, "replylist");
        _ds.display(cmtuin, "cmtuin");
        _ds.display(cmtid, "cmtid");
        _ds.display(albumuin, "albumuin");
        _ds.display(replistsize, "replistsize");
    }
}
