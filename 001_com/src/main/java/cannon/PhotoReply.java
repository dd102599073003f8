/*
 * Carries one reply as a JCE struct: the replier's numeric id, a reply time, the text and a
 * nickname. writeTo and readFrom use tags 1 to 4 in the same order. All four tags are required on
 * read, so an encoding missing any of them cannot be decoded. display prints the same fields for
 * debugging.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PhotoReply extends JceStruct {

    /**
     * Each setter stores the field's initializer value back, so a new reply holds zeros and empty
     * strings.
     */
    public PhotoReply() {
        setReplyuserid(this.replyuserid);
        setReplytime(this.replytime);
        setReplycontent(this.replycontent);
        setReplynickname(this.replynickname);
    }

    public PhotoReply(long replyuserid, int replytime, String replycontent, String replynickname) {
        setReplyuserid(replyuserid);
        setReplytime(replytime);
        setReplycontent(replycontent);
        setReplynickname(replynickname);
    }

    public String className() {
        return "cannon.PhotoReply";
    }

    public long replyuserid = 0;

    public long getReplyuserid() {
        return replyuserid;
    }

    public void setReplyuserid(long replyuserid) {
        this.replyuserid = replyuserid;
    }

    public int replytime = 0;

    public int getReplytime() {
        return replytime;
    }

    public void setReplytime(int replytime) {
        this.replytime = replytime;
    }

    public String replycontent = "";

    public String getReplycontent() {
        return replycontent;
    }

    public void setReplycontent(String replycontent) {
        this.replycontent = replycontent;
    }

    public String replynickname = "";

    public String getReplynickname() {
        return replynickname;
    }

    public void setReplynickname(String replynickname) {
        this.replynickname = replynickname;
    }

    /**
     * Equal only when all four fields match through JceUtil.equals.
     */
    public boolean equals(Object o) {
        PhotoReply t = (PhotoReply) o;
        return (JceUtil.equals(replyuserid, t.replyuserid))
                && (JceUtil.equals(replytime, t.replytime))
                && (JceUtil.equals(replycontent, t.replycontent))
                && (JceUtil.equals(replynickname, t.replynickname));
    }

    /**
     * Delegates to the superclass clone and casts the result; if that throws, the assert fails
     * only when assertions are enabled, and otherwise null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (PhotoReply) super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * Writes all four tags unconditionally, matching readFrom, which requires each of them.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(replyuserid, 1);
        _os.write(replytime, 2);
        _os.write(replycontent, 3);
        _os.write(replynickname, 4);
    }

    /**
     * replytime is read as an int under tag 2 and the two strings through readString, each with
     * the required flag set.
     */
    public void readFrom(JceInputStream _is) {
        setReplyuserid(_is.read(replyuserid, 1, true));
        setReplytime(_is.read(replytime, 2, true));
        setReplycontent(_is.readString(3, true));
        setReplynickname(_is.readString(4, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(replyuserid, "replyuserid");
        _ds.display(replytime, "replytime");
        _ds.display(replycontent, "replycontent");
        _ds.display(replynickname, "replynickname");
    }
}
