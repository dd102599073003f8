/*
 * Carries a reply made of a byte bResult at JCE tag 0 and an int lCircleId at tag 1. writeTo emits
 * tag 0 and then tag 1, and readFrom reads the same tags back in the same order, so these numbers
 * must match the peer that encodes or decodes this reply. display prints both fields in that order
 * for debugging.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 解散圈子回复
 */
public final class SCDropCircleRsp extends JceStruct implements Cloneable {

    public String className() {
        return "GardaNix.SCDropCircleRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCDropCircleRsp";
    }

    /**
     * Routes the field defaults through the setters, so a new instance holds bResult 0 and
     * lCircleId 0.
     */
    public SCDropCircleRsp() {
        setBResult(this.bResult);
        setLCircleId(this.lCircleId);
    }

    public SCDropCircleRsp(byte bResult, int lCircleId) {
        setBResult(bResult);
        setLCircleId(lCircleId);
    }

    public byte bResult = 0;

    public byte getBResult() {
        return bResult;
    }

    public void setBResult(byte bResult) {
        this.bResult = bResult;
    }

    /**
     * 圈子ID
     */
    public int lCircleId = 0;

    public int getLCircleId() {
        return lCircleId;
    }

    public void setLCircleId(int lCircleId) {
        this.lCircleId = lCircleId;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument is unequal; otherwise both fields must match under JceUtil.equals.
        if (o == null) {
            return false;
        }

        SCDropCircleRsp t = (SCDropCircleRsp) o;
        return (JceUtil.equals(this.bResult, t.bResult))
                && (JceUtil.equals(this.lCircleId, t.lCircleId));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone gives a field-by-field copy, and both fields are primitives, so the
            // copy is independent of the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // 不会执行到这里
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 carries bResult and tag 1 carries lCircleId; readFrom depends on these same
        // numbers.
        _os.write(this.bResult, 0);
        _os.write(this.lCircleId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current value as the default and marks its tag required.
        this.setBResult(_is.read(this.bResult, 0, true));
        this.setLCircleId(_is.read(this.lCircleId, 1, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.bResult, "bResult");
        _ds.display(this.lCircleId, "lCircleId");
    }

}
