/*
 * Combines a nested UserInfo struct with a one-byte type and encodes them as Jce tags 0 and 1,
 * both required when decoding.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UserDetail extends JceStruct implements Cloneable {

    public String className() {
        return "GardaNix.UserDetail";
    }

    public String fullClassName() {
        return "GardaNix.UserDetail";
    }



    /**
     * Keeps the initializer values: stUser null and bType 0.
     */
    public UserDetail() {
        setStUser(this.stUser);
        setBType(this.bType);
    }

    public UserDetail(UserInfo stUser, byte bType) {
        setStUser(stUser);
        setBType(bType);
    }

    /**
     * 用户信息
     */
    public UserInfo stUser = null;

    public UserInfo getStUser() {
        return this.stUser;
    }

    public void setStUser(UserInfo stUser) {
        this.stUser = stUser;
    }

    /**
     * 类型
     */
    public byte bType = 0;

    public byte getBType() {
        return this.bType;
    }

    public void setBType(byte bType) {
        this.bType = bType;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
            assert false; // 不可能
        }
        return o;
    }

    /**
     * Equality depends on UserInfo's own comparison through JceUtil.equals plus a match on bType;
     * a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        UserDetail t = (UserDetail) o;
        return (JceUtil.equals(this.stUser, t.stUser)
                && JceUtil.equals(this.bType, t.bType));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Writes stUser under tag 0 with no null check, then bType under tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.stUser, 0);
        _os.write(this.bType, 1);
    }

    /**
     * cacheStUser is a static UserInfo, built once, that tells read which struct type to decode at
     * tag 0. The result is cast back to UserInfo before it is stored.
     */
    public void readFrom(JceInputStream _is) {
        if (cacheStUser == null) {
            cacheStUser = new UserInfo();
        }
        this.setStUser((UserInfo) _is.read(cacheStUser, 0, true));
        this.setBType(_is.read(this.bType, 1, true));
    }

    /**
     * Appends stUser and bType with their names to _os at indent level _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stUser, "stUser");
        _ds.display(this.bType, "bType");
    }

    static UserInfo cacheStUser;
}
