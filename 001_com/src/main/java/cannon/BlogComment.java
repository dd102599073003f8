/*
 * Defines BlogComment, a Jce-serializable record of twelve fields carried under tags 1 to 12, one
 * of which is a list of CommentReply structs. writeTo writes the fields in tag order and skips
 * sign and replylist when they are null. readFrom requires tags 1 to 6 and treats 7 to 12 as
 * optional. Decoding the list needs a sample element, so before reading tag 10 readFrom creates a
 * static one-element prototype list once and shares it across all instances. Constructors route
 * values through the setters, equals compares all fields, and display lists them by name.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BlogComment extends JceStruct {

    /**
     * A static template holding a single CommentReply. It is created on the first readFrom call
     * and reused afterwards, and serves only as the type sample handed to the list read.
     */
    static ArrayList<CommentReply> cache_replylist;

    public int blogid = 0;
    public int cmtid = 0;
    public long userid = 0;
    public String username = "";
    public String content = "";
    public int pubdate = 0;
    public String sign = "";
    public int archive = 0;
    public int effect = 0;
    /**
     * Unlike the other fields it starts as null, so a default BlogComment writes no tag 10 at all.
     */
    public ArrayList<CommentReply> replylist = null;
    public int replyCount = 0;
    public int replistsize = 0;

    public String className() {
        return "cannon.BlogComment";
    }

    /**
     * Passes the initializer defaults back through the setters: zeros, empty strings and a null
     * replylist.
     */
    public BlogComment() {
        setBlogid(this.blogid);
        setCmtid(this.cmtid);
        setUserid(this.userid);
        setUsername(this.username);
        setContent(this.content);
        setPubdate(this.pubdate);
        setSign(this.sign);
        setArchive(this.archive);
        setEffect(this.effect);
        setReplylist(this.replylist);
        setReplyCount(this.replyCount);
        setReplistsize(this.replistsize);
    }

    /**
     * The list reference is stored as given, so later changes the caller makes to that list are
     * visible through this comment.
     */
    public BlogComment(int blogid, int cmtid, long userid, String username,
            String content, int pubdate, String sign, int archive, int effect,
            ArrayList<CommentReply> replylist, int replyCount, int replistsize) {
        setBlogid(blogid);
        setCmtid(cmtid);
        setUserid(userid);
        setUsername(username);
        setContent(content);
        setPubdate(pubdate);
        setSign(sign);
        setArchive(archive);
        setEffect(effect);
        setReplylist(replylist);
        setReplyCount(replyCount);
        setReplistsize(replistsize);
    }

    public int getBlogid() {
        return this.blogid;
    }

    public void setBlogid(int blogid) {
        this.blogid = blogid;
    }

    public int getCmtid() {
        return this.cmtid;
    }

    public void setCmtid(int cmtid) {
        this.cmtid = cmtid;
    }

    public long getUserid() {
        return this.userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPubdate() {
        return this.pubdate;
    }

    public void setPubdate(int pubdate) {
        this.pubdate = pubdate;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getArchive() {
        return this.archive;
    }

    public void setArchive(int archive) {
        this.archive = archive;
    }

    public int getEffect() {
        return this.effect;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public ArrayList<CommentReply> getReplylist() {
        return this.replylist;
    }

    public void setReplylist(ArrayList<CommentReply> replylist) {
        this.replylist = replylist;
    }

    public int getReplyCount() {
        return this.replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getReplistsize() {
        return this.replistsize;
    }

    public void setReplistsize(int replistsize) {
        this.replistsize = replistsize;
    }

    @Override
    public boolean equals(Object o) {
        // Compares all twelve fields, including replylist through JceUtil.equals, and returns true
        // only when every pair matches.
        BlogComment t = (BlogComment) o;
        return (JceUtil.equals(this.blogid, t.blogid))
                && (JceUtil.equals(this.cmtid, t.cmtid))
                && (JceUtil.equals(this.userid, t.userid))
                && (JceUtil.equals(this.username, t.username))
                && (JceUtil.equals(this.content, t.content))
                && (JceUtil.equals(this.pubdate, t.pubdate))
                && (JceUtil.equals(this.sign, t.sign))
                && (JceUtil.equals(this.archive, t.archive))
                && (JceUtil.equals(this.effect, t.effect))
                && (JceUtil.equals(this.replylist, t.replylist))
                && (JceUtil.equals(this.replyCount, t.replyCount))
                && (JceUtil.equals(this.replistsize, t.replistsize));
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false); // 不可能走到这里
        }
        // Null is returned only when the superclass refused to clone and assertions are off.
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.blogid, 1);
        _os.write(this.cmtid, 2);
        _os.write(this.userid, 3);
        _os.write(this.username, 4);
        _os.write(this.content, 5);
        _os.write(this.pubdate, 6);
        // A null sign writes nothing under tag 7, which readFrom accepts because tag 7 is read as
        // optional.
        if (this.sign != null) {
            _os.write(this.sign, 7);
        }
        _os.write(this.archive, 8);
        _os.write(this.effect, 9);
        // A null replylist omits tag 10 entirely. Tags 11 and 12 are still written, so replyCount
        // and replistsize travel either way.
        if (this.replylist != null) {
            _os.write(this.replylist, 10);
        }
        _os.write(this.replyCount, 11);
        _os.write(this.replistsize, 12);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 1 to 6 are required; a stream missing any of them fails to decode.
        this.setBlogid(_is.read(this.blogid, 1, true));
        this.setCmtid(_is.read(this.cmtid, 2, true));
        this.setUserid(_is.read(this.userid, 3, true));
        this.setUsername(_is.readString( 4, true));
        this.setContent(_is.readString( 5, true));
        this.setPubdate(_is.read(this.pubdate, 6, true));
        // From tag 7 on, every read is optional, so older or shorter streams that stop after tag 6
        // still decode.
        this.setSign(_is.readString( 7, false));
        this.setArchive(_is.read(this.archive, 8, false));
        this.setEffect(_is.read(this.effect, 9, false));
        // Builds the prototype only once; later calls find it non-null and reuse the same list.
        if (null == cache_replylist) {
            cache_replylist = new ArrayList<CommentReply>();
            // The single empty element tells the stream read which element type to build for each
            // entry of tag 10.
            CommentReply tmp_cache_replylist_element = new CommentReply();
            cache_replylist.add(tmp_cache_replylist_element);
        }
        // The stream read returns a general type, so the result is cast back to the list type
        // before it is stored.
        this.setReplylist((ArrayList<CommentReply>) _is.read(cache_replylist, 10, false));
        // An absent optional int leaves the current value, so a fresh BlogComment keeps replyCount
        // at 0 when tag 11 is missing.
        this.setReplyCount(_is.read(this.replyCount, 11, false));
        this.setReplistsize(_is.read(this.replistsize, 12, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends every field with its name in tag order, indented by _level; the reply list is
        // rendered through the displayer as well.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.blogid, "blogid");
        _ds.display(this.cmtid, "cmtid");
        _ds.display(this.userid, "userid");
        _ds.display(this.username, "username");
        _ds.display(this.content, "content");
        _ds.display(this.pubdate, "pubdate");
        _ds.display(this.sign, "sign");
        _ds.display(this.archive, "archive");
        _ds.display(this.effect, "effect");
        _ds.display(this.replylist, "replylist");
        _ds.display(this.replyCount, "replyCount");
        _ds.display(this.replistsize, "replistsize");
    }

}
