/*
 * Jce request struct for adding a comment, pairing the comment itself with the parent comment id.
 * writeTo always writes the comment at tag 0 and the parent id at tag 1, while readFrom requires
 * tag 0 but treats tag 1 as optional. The nested comment is decoded through a static template
 * object that is created on first use.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 添加留言参数
 */
public final class CSAddComment extends JceStruct implements Cloneable {
    /**
     * Shared template for decoding tag 0; readFrom creates it on first use and every instance
     * reuses it afterwards.
     */
    static CommentInfo cache_stComment;
    /**
     * 评论信息
     */
    public CommentInfo stComment = null;
    /**
     * 父留言id
     */
    public long lParentCommentId = 0;

    /**
     * Leaves stComment null and lParentCommentId 0 after reapplying them through the setters.
     */
    public CSAddComment() {
        setStComment(this.stComment);
        setLParentCommentId(this.lParentCommentId);
    }

    public String className() {
        return "GardaNix.CSAddComment";
    }

    public String fullClassName() {
        return "GardaNix.CSAddComment";
    }

    public CSAddComment(CommentInfo stComment, long lParentCommentId) {
        setStComment(stComment);
        setLParentCommentId(lParentCommentId);
    }

    public CommentInfo getStComment() {
        return this.stComment;
    }

    public void setStComment(CommentInfo stComment) {
        this.stComment = stComment;
    }

    public long getLParentCommentId() {
        return this.lParentCommentId;
    }

    public void setLParentCommentId(long lParentCommentId) {
        this.lParentCommentId = lParentCommentId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CSAddComment t = (CSAddComment) o;
        if (JceUtil.equals(this.stComment, t.stComment) && JceUtil.equals(this.lParentCommentId, t.lParentCommentId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int iRet = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return iRet;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.stComment, 0);
        _os.write(this.lParentCommentId, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_stComment == null) {
            cache_stComment = new CommentInfo();
        }
        setStComment((CommentInfo) _is.read(cache_stComment, 0, true));
        // Tag 1 is optional on read even though writeTo always emits it, so a record without a
        // parent id keeps the current lParentCommentId, 0 for a new instance.
        setLParentCommentId(_is.read(this.lParentCommentId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stComment, "stComment");
        _ds.display(this.lParentCommentId, "lParentCommentId");
    }
}
