/*
 * Jce request struct for binding accounts: a long uuid plus a main and a sub BindData. writeTo
 * writes the three fields at tags 0, 1 and 2 with no null checks, and readFrom reads all three as
 * required in the same order. Both nested structs are decoded with static BindData templates that
 * are created on first use and shared by every instance.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 账号绑定
 */

public final class CSBindAccount extends JceStruct implements Cloneable {
    /**
     * Separate templates for tags 1 and 2, each built by the first readFrom that reaches it.
     */
    static BindData cache_stMain;
    static BindData cache_stSub;
    public long uuid = 0;
    public BindData stMain = null;
    public BindData stSub = null;

    /**
     * Starts with uuid 0 and both BindData fields null, passed back through the setters.
     */
    public CSBindAccount() {
        setUuid(uuid);
        setStMain(stMain);
        setStSub(stSub);
    }

    public String className() {
        return "GardaNix.CSBindAccount";
    }

    public String fullClassName() {
        return "GardaNix.CSBindAccount";
    }

    public CSBindAccount(long uuid, BindData stMain, BindData stSub) {
        setUuid(uuid);
        setStMain(stMain);
        setStSub(stSub);
    }

    public long getUuid() {
        return this.uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public BindData getStMain() {
        return this.stMain;
    }

    public void setStMain(BindData stMain) {
        this.stMain = stMain;
    }

    public BindData getStSub() {
        return this.stSub;
    }

    public void setStSub(BindData stSub) {
        this.stSub = stSub;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CSBindAccount t = (CSBindAccount) o;
        if (JceUtil.equals(this.uuid, t.uuid) && JceUtil.equals(this.stMain, t.stMain) && JceUtil.equals(this.stSub, t.stSub)) {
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
        // No field is optional here, so writeTo emits every tag and readFrom expects all three.
        _os.write(this.uuid, 0);
        _os.write(this.stMain, 1);
        _os.write(this.stSub, 2);
    }

    /**
     * Tags and required flags must match writeTo; the current uuid is passed as the default
     * argument for tag 0.
     */
    public void readFrom(JceInputStream _is) {
        setUuid(_is.read(this.uuid, 0, true));
        if (cache_stMain == null) {
            cache_stMain = new BindData();
        }
        setStMain((BindData) _is.read(cache_stMain, 1, true));
        if (cache_stSub == null) {
            cache_stSub = new BindData();
        }
        setStSub((BindData) _is.read(cache_stSub, 2, true));
    }

    /**
     * Prints uuid, then the main and sub bind data, each under its field name.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uuid, "uuid");
        _ds.display(this.stMain, "stMain");
        _ds.display(this.stSub, "stSub");
    }
}
