/*
 * Carries the reply to a share-creation request as a JCE struct holding one CommonId under tag 0,
 * which writeTo emits and readFrom requires.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCCreateShareRsp extends JceStruct implements Cloneable {

    public CommonId lId;

    public String className() {
        return "GardaNix.SCCreateShareRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCCreateShareRsp";
    }

    public SCCreateShareRsp() {
        this.lId = null;
    }

    public SCCreateShareRsp(CommonId lId) {
        this.lId = null;
        this.lId = lId;
    }

    public CommonId getLId() {
        return lId;
    }

    public void setLId(CommonId lId) {
        this.lId = lId;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        SCCreateShareRsp t = (SCCreateShareRsp) o;
        return JceUtil.equals(lId, t.lId);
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
     * Writes lId under the same tag 0 that readFrom expects; both must change together.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lId, 0);
    }

    /**
     * Empty CommonId shared by all instances and built on the first readFrom; it tells the reader
     * which struct type tag 0 holds.
     */
    static CommonId cache_lId = null;
    public void readFrom(JceInputStream _is) {
        if(null == cache_lId) {
            cache_lId = new CommonId();
        }
        // Tag 0 is required, so a reply without it fails to decode; the decoded id replaces lId.
        this.setLId( (CommonId) _is.read(cache_lId, 0, true));
    }

    /**
     * Prints lId by name at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lId, "lId");
    }

}
