/*
 * Carries the reply to an account-deletion request as a JCE struct holding a single byte under tag
 * 0, which writeTo emits and readFrom requires.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/// 删除帐号应答
public final class SCCancelAccountRsp extends JceStruct implements Cloneable {

    public byte c;

    public String className() {
        return "GardaNix.SCCancelAccountRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCCancelAccountRsp";
    }

    public SCCancelAccountRsp() {
        this.c = 0;
    }

    public SCCancelAccountRsp(byte c) {
        this.c = 0;
        this.c = c;
    }

    public byte getC() {
        return c;
    }

    public void setC(byte c) {
        this.c = c;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        SCCancelAccountRsp t = (SCCancelAccountRsp) o;
        return JceUtil.equals(c, t.c);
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
     * Must use the same tag as readFrom, or a written reply can no longer be decoded.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(c, 0);
    }

    /**
     * Tag 0 is mandatory: input without it makes the read fail; otherwise the decoded byte
     * replaces c through setC.
     */
    public void readFrom(JceInputStream _is) {
        this.setC(_is.read(c, 0, true));
    }

    /**
     * Prints c under its own name at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(c, "c");
    }

}
