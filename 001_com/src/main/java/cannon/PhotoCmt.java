/*
 * Defines a comment record in the JCE tagged format that pairs the comment's own fields with a
 * list of replies. writeTo and readFrom use tags 1 to 10. Tags 1 to 9 are required on read; tag
 * 10, the reply list, is optional and is only written when non-null. The first time readFrom runs,
 * it builds a shared one-element prototype list so the decoder can tell the element type of that
 * list.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PhotoCmt extends JceStruct {

    public long cmtuserid = 0L;
    public String albumid = "";
    public String lloc="";
    public String sloc = "";
    public int cmtid = 0;
    public int cmttime = 0;
    public String cmtcontent = "";
    public String nickname = "";
    /**
     * replynum travels on its own at tag 9; nothing here ties it to the size of replylist, so the
     * two values can disagree.
     */
    public int replynum = 0;
    /**
     * Null by default; while it stays null, writeTo emits no tag 10.
     */
    public ArrayList<PhotoReply> replylist =  null;

    public String className() {
        return "cannon.PhotoCmt";
    }

    /**
     * Each setter receives its field's own initializer value, leaving zeros, empty strings and a
     * null reply list.
     */
    public PhotoCmt() {
        setCmtuserid( this.cmtuserid );
        setAlbumid( this.albumid );
        setLloc( this.lloc );
        setSloc( this.sloc );
        setCmtid( this.cmtid );
        setCmttime( this.cmttime );
        setCmtcontent( this.cmtcontent );
        setNickname( this.nickname );
        setReplynum( this.replynum );
        setReplylist( this.replylist );
    }

    /**
     * Assigns every argument through its setter in tag order, without checks; the reply list is
     * stored by reference here.
     */
    public PhotoCmt(long cmtuserid, String albumid, String lloc, String sloc, int cmtid, int cmttime, String cmtcontent, String nickname, int replynum, ArrayList<PhotoReply> replylist) {
        setCmtuserid( cmtuserid );
        setAlbumid( albumid );
        setLloc( lloc );
        setSloc( sloc );
        setCmtid( cmtid );
        setCmttime( cmttime );
        setCmtcontent( cmtcontent );
        setNickname( nickname );
        setReplynum( replynum );
        setReplylist( replylist );
    }

    public long getCmtuserid() {
        return this.cmtuserid;
    }

    public void setCmtuserid(long cmtuserid) {
        this.cmtuserid = cmtuserid;
    }

    public String getAlbumid() {
        return this.albumid;
    }

    public void setAlbumid(String albumid) {
        this.albumid = albumid;
    }

    public String getLloc() {
        return this.lloc;
    }

    public void setLloc(String lloc) {
        this.lloc = lloc;
    }

    public String getSloc() {
        return this.sloc;
    }

    public void setSloc(String sloc) {
        this.sloc = sloc;
    }

    public int getCmtid() {
        return this.cmtid;
    }

    public void setCmtid(int cmtid) {
        this.cmtid = cmtid;
    }

    public int getCmttime() {
        return this.cmttime;
    }

    public void setCmttime(int cmttime) {
        this.cmttime = cmttime;
    }

    public String getCmtcontent() {
        return this.cmtcontent;
    }

    public void setCmtcontent(String cmtcontent) {
        this.cmtcontent = cmtcontent;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getReplynum() {
        return this.replynum;
    }

    public void setReplynum(int replynum) {
        this.replynum = replynum;
    }

    public ArrayList<PhotoReply> getReplylist() {
        return this.replylist;
    }

    public void setReplylist(ArrayList<PhotoReply> replylist) {
        this.replylist = replylist;
    }

    /**
     * Compares all ten fields, the reply list included, with JceUtil.equals; the first unequal
     * pair ends the check with false.
     */
    public boolean equals(Object o) {
        PhotoCmt t = (PhotoCmt) o;
        return (JceUtil.equals(this.cmtuserid, t.cmtuserid)) && (JceUtil.equals(this.albumid, t.albumid)) && (JceUtil.equals(this.lloc, t.lloc)) && (JceUtil.equals(this.sloc, t.sloc)) && (JceUtil.equals(this.cmtid, t.cmtid)) && (JceUtil.equals(this.cmttime, t.cmttime)) && (JceUtil.equals(this.cmtcontent, t.cmtcontent)) && (JceUtil.equals(this.nickname, t.nickname)) && (JceUtil.equals(this.replynum, t.replynum)) && (JceUtil.equals(this.replylist, t.replylist));
    }

    /**
     * Delegates to the superclass clone; with assertions disabled, an unexpected
     * CloneNotSupportedException leads to a null return.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (PhotoCmt) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.cmtuserid, 1);
        _os.write(this.albumid, 2);
        _os.write(this.lloc, 3);
        _os.write(this.sloc, 4);
        _os.write(this.cmtid, 5);
        _os.write(this.cmttime, 6);
        _os.write(this.cmtcontent, 7);
        _os.write(this.nickname, 8);
        _os.write(this.replynum, 9);
        // Leaving out tag 10 for a null list matches readFrom, which reads that tag with required
        // set to false.
        if (this.replylist != null) {
            _os.write(this.replylist, 10);
        }
    }

    /**
     * Shared by all PhotoCmt instances and filled once with a single default PhotoReply, which
     * serves as the type sample for decoding tag 10.
     */
    static ArrayList<PhotoReply> cache_replylist;
    public void readFrom(JceInputStream _is) {
        this.cmtuserid = _is.read(this.cmtuserid, 1, true);
        this.albumid = _is.readString(2, true);
        this.lloc = _is.readString(3, true);
        this.sloc = _is.readString(4, true);
        this.cmtid = _is.read(this.cmtid, 5, true);
        this.cmttime = _is.read(this.cmttime, 6, true);
        this.cmtcontent = _is.readString(7, true);
        this.nickname = _is.readString(8, true);
        this.replynum = _is.read(this.replynum, 9, true);
        if (cache_replylist == null) {
            cache_replylist = new ArrayList<PhotoReply>();
            PhotoReply tmp = new PhotoReply();
            cache_replylist.add(tmp);
        }
        // Optional read, so an absent tag 10 does not fail the decode; the unchecked cast relies
        // on the element type given by the prototype.
        this.replylist = (ArrayList<PhotoReply>) _is.read(cache_replylist, 10, false);
    }

    /**
     * Prints each field by name at the given indent level in tag order, with the reply list last.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.cmtuserid, "cmtuserid");
        _ds.display(this.albumid, "albumid");
        _ds.display(this.lloc, "lloc");
        _ds.display(this.sloc, "sloc");
        _ds.display(this.cmtid, "cmtid");
        _ds.display(this.cmttime, "cmttime");
        _ds.display(this.cmtcontent, "cmtcontent");
        _ds.display(this.nickname, "nickname");
        _ds.display(this.replynum, "replynum");
        _ds.display(this.replylist, "replylist");
    }
}
