/*
 * Carries the server's reply to an invite action: a result byte, a long id, a state byte and a
 * message string. writeTo sends the fields out under tags 0 to 3, and readFrom reads them back
 * under the same tags with all four required. The reader and writer must therefore keep the same
 * tag numbers. equals compares all four fields, and display prints them in tag order.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 服务端处理邀好友的回复包
 */
public final class SCInviteActionRsp extends JceStruct implements Cloneable {
    public byte bResult = 0;
    public long lUUID = 0L;
    public byte bState = 0;
    /**
     * Defaults to the empty string rather than null.
     */
    public String strMessage = "";

    public String className() {
        return "GardaNix.SCInviteActionRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCInviteActionRsp";
    }

    public SCInviteActionRsp() {
        setBResult(this.bResult);
        setLUUID(this.lUUID);
        setBState(this.bState);
        setStrMessage(this.strMessage);
    }

    /**
     * Goes through the setters, so it stores exactly the given values, including a null message.
     */
    public SCInviteActionRsp(byte bResult, long lUUID, byte bState, String strMessage) {
        setBResult(bResult);
        setLUUID(lUUID);
        setBState(bState);
        setStrMessage(strMessage);
    }

    public byte getBResult() {
        return this.bResult;
    }

    public void setBResult(byte bResult) {
        this.bResult = bResult;
    }

    public long getLUUID() {
        return this.lUUID;
    }

    public void setLUUID(long lUUID) {
        this.lUUID = lUUID;
    }

    public byte getBState() {
        return this.bState;
    }

    public void setBState(byte bState) {
        this.bState = bState;
    }

    public String getStrMessage() {
        return this.strMessage;
    }

    public void setStrMessage(String strMessage) {
        this.strMessage = strMessage;
    }

    @Override
    public boolean equals(Object o) {
        boolean z = false;
        if (o == null) {
            return false;
        }
        SCInviteActionRsp t = (SCInviteActionRsp) o;
        // Compares all four fields through JceUtil.equals; a null argument returns false before
        // the cast.
        if (JceUtil.equals(this.bResult, t.bResult) && JceUtil.equals(this.lUUID, t.lUUID) && JceUtil.equals(this.bState, t.bState) && JceUtil.equals(this.strMessage, t.strMessage)) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Prints a stack trace and returns 0 on every call, so all instances share one hash code.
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
        _os.write(this.bResult, 0);
        _os.write(this.lUUID, 1);
        _os.write(this.bState, 2);
        _os.write(this.strMessage, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag here is required, so a stream missing any of tags 0 to 3 fails rather than
        // falling back to the field defaults.
        setBResult(_is.read(this.bResult, 0, true));
        setLUUID(_is.read(this.lUUID, 1, true));
        setBState(_is.read(this.bState, 2, true));
        setStrMessage(_is.readString(3, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.bResult, "bResult");
        _ds.display(this.lUUID, "lUUID");
        _ds.display(this.bState, "bState");
        _ds.display(this.strMessage, "strMessage");
    }
}
