/*
 * Carries one int return code that the server sends when it asks the client for a verification
 * code, and serializes it under tag 0. readFrom requires that tag. equals and display use only
 * this field.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 要求客户端验证码
 */
public final class SCInviteVerify extends JceStruct implements Cloneable {
    public int iRetCode = 0;

    public String className() {
        return "GardaNix.SCInviteVerify";
    }

    public String fullClassName() {
        return "GardaNix.SCInviteVerify";
    }

    public SCInviteVerify() {
        setIRetCode(this.iRetCode);
    }

    public SCInviteVerify(int iRetCode) {
        setIRetCode(iRetCode);
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument returns false; otherwise iRetCode alone decides equality.
        if (o == null) {
            return false;
        }
        return JceUtil.equals(this.iRetCode, ((SCInviteVerify) o).iRetCode);
    }

    @Override
    public int hashCode() {
        // Prints a stack trace and returns 0 on every call.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is required, so a stream without it fails rather than leaving iRetCode at 0.
        setIRetCode(_is.read(this.iRetCode, 0, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.iRetCode, "iRetCode");
    }
}
