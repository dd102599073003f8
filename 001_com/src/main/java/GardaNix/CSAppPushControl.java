/*
 * Jce struct holding a byte push state and a token string. writeTo writes both fields
 * unconditionally at tags 0 and 1, and readFrom reads both as required in the same order, so
 * neither field is optional on the wire.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSAppPushControl extends JceStruct implements Cloneable {

    public byte bPushState = 0;
    public String strToken = "";

    /**
     * A new instance has bPushState 0 and an empty strToken, reapplied through the setters.
     */
    public CSAppPushControl() {
        setBPushState(this.bPushState);
        setStrToken(this.strToken);
    }

    public String className() {
        return "GardaNix.CSAppPushControl";
    }

    public String fullClassName() {
        return "GardaNix.CSAppPushControl";
    }

    public CSAppPushControl(byte bPushState, String strToken) {
        setBPushState(bPushState);
        setStrToken(strToken);
    }

    public byte getBPushState() {
        return this.bPushState;
    }

    public void setBPushState(byte bPushState) {
        this.bPushState = bPushState;
    }

    public String getStrToken() {
        return this.strToken;
    }

    public void setStrToken(String strToken) {
        this.strToken = strToken;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CSAppPushControl t = (CSAppPushControl) o;
        if (JceUtil.equals(this.bPushState, t.bPushState) && JceUtil.equals(this.strToken, t.strToken)) {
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
        // Both tags are always written, since readFrom marks both as required and a record without
        // either one would not satisfy it.
        _os.write(this.bPushState, 0);
        _os.write(this.strToken, 1);
    }

    /**
     * The current bPushState is passed as the default argument for tag 0, and the token is read as
     * a string from tag 1.
     */
    public void readFrom(JceInputStream _is) {
        setBPushState(_is.read(this.bPushState, 0, true));
        setStrToken(_is.readString(1, true));
    }

    /**
     * Prints the state and token under their field names.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.bPushState, "bPushState");
        _ds.display(this.strToken, "strToken");
    }
}
