/*
 * Carries a second form of the invite reply, in which the invitee is a nested UserIdInfo under tag
 * 1 instead of a plain long. writeTo and readFrom use tags 0 to 3 in the same order, and all four
 * are required when reading. readFrom decodes the nested struct through a static prototype that is
 * created on the first read and shared by all instances.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCInviteAction_V02Rsp extends JceStruct implements Cloneable {
    /**
     * readFrom uses this as the type prototype for tag 1. It is built lazily on the first read and
     * shared across all instances.
     */
    static UserIdInfo cache_stInviteId;
    public byte bResult = 0;
    /**
     * Starts as null, unlike the other fields, which have non-null defaults.
     */
    public UserIdInfo stInviteId = null;
    public byte bState = 0;
    public String strMessage = "";

    public String className() {
        return "GardaNix.SCInviteAction_V02Rsp";
    }

    public String fullClassName() {
        return "GardaNix.SCInviteAction_V02Rsp";
    }

    public SCInviteAction_V02Rsp() {
        setBResult(this.bResult);
        setStInviteId(this.stInviteId);
        setBState(this.bState);
        setStrMessage(this.strMessage);
    }

    public SCInviteAction_V02Rsp(byte bResult, UserIdInfo stInviteId, byte bState, String strMessage) {
        setBResult(bResult);
        setStInviteId(stInviteId);
        setBState(bState);
        setStrMessage(strMessage);
    }

    public byte getBResult() {
        return this.bResult;
    }

    public void setBResult(byte bResult) {
        this.bResult = bResult;
    }

    public UserIdInfo getStInviteId() {
        return this.stInviteId;
    }

    public void setStInviteId(UserIdInfo stInviteId) {
        this.stInviteId = stInviteId;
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
        SCInviteAction_V02Rsp t = (SCInviteAction_V02Rsp) o;
        // Equality of the nested stInviteId goes through JceUtil.equals, so it depends on how
        // UserIdInfo compares. A null argument returns false.
        if (JceUtil.equals(this.bResult, t.bResult) && JceUtil.equals(this.stInviteId, t.stInviteId) && JceUtil.equals(this.bState, t.bState) && JceUtil.equals(this.strMessage, t.strMessage)) {
            z = true;
        }
        return z;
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
        _os.write(this.bResult, 0);
        _os.write(this.stInviteId, 1);
        _os.write(this.bState, 2);
        _os.write(this.strMessage, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setBResult(_is.read(this.bResult, 0, true));
        // The prototype is created once here, and every later read by any instance reuses it.
        if (cache_stInviteId == null) {
            cache_stInviteId = new UserIdInfo();
        }
        // The cast is needed because the stream returns the decoded struct as a general type based
        // on the prototype.
        setStInviteId((UserIdInfo) _is.read(cache_stInviteId, 1, true));
        setBState(_is.read(this.bState, 2, true));
        setStrMessage(_is.readString(3, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.bResult, "bResult");
        _ds.display(this.stInviteId, "stInviteId");
        _ds.display(this.bState, "bState");
        _ds.display(this.strMessage, "strMessage");
    }
}
