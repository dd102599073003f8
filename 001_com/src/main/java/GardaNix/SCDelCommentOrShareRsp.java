/*
 * Carries the reply to a request deleting a comment or a share as a JCE struct holding one
 * CommonId under tag 0, written by writeTo and required by readFrom.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCDelCommentOrShareRsp extends JceStruct implements Cloneable {

    public CommonId stId;

    public String className() {
        return "GardaNix.SCDelCommentOrShareRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCDelCommentOrShareRsp";
    }

    public SCDelCommentOrShareRsp() {
        this.stId = null;
    }

    public SCDelCommentOrShareRsp(CommonId stId) {
        this.stId = null;
        this.stId = stId;
    }

    public CommonId getStId() {
        return stId;
    }

    public void setStId(CommonId stId) {
        this.stId = stId;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        SCDelCommentOrShareRsp t = (SCDelCommentOrShareRsp) o;
        return JceUtil.equals(stId, t.stId);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Uses the same tag 0 as readFrom; changing one without the other breaks decoding of sent or
     * stored replies.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(stId, 0);
    }

    /**
     * Empty CommonId template shared by all instances and created on the first readFrom, telling
     * the reader which struct type tag 0 holds.
     */
    static CommonId cache_stId = null;
    public void readFrom(JceInputStream _is) {
        if(null == cache_stId) {
            cache_stId = new CommonId();
        }
        // A missing tag 0 makes the read fail; otherwise the decoded id replaces stId.
        this.setStId( (CommonId) _is.read(cache_stId, 0, true));
    }

    /**
     * Prints stId by name at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stId, "stId");
    }

}
