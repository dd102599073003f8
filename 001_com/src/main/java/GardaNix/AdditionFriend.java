/*
 * Jce struct describing a friend to look up or add: the friend's bind data, a byte flag and
 * optional user details. writeTo and readFrom map the three fields to tags 0, 1 and 2 in the same
 * order, with tags 0 and 1 required and tag 2 optional, so both methods must change together.
 * Nested structs are decoded through static template objects that are created on first use and
 * shared by all instances.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 添加好友
 */
public final class AdditionFriend extends JceStruct implements Cloneable {
    /**
     * Shared templates handed to the input stream when decoding tags 0 and 2; each is created on
     * the first readFrom call and reused afterwards.
     */
    static BindData cache_stFriend;
    static UserDetail cache_stUser;
    /**
     * 查找/待添加的好友信息
     */
    public BindData stFriend = null;
    /**
     * 这个好友是否iShare好友
     */
    public byte bIShareUser = 0;
    /**
     * 如果是iShare好友，这个字段会有用户信息
     */
    public UserDetail stUser = null;

    /**
     * Passes each field's initializer back through its setter, so a new instance has stFriend and
     * stUser null and bIShareUser 0.
     */
    public AdditionFriend() {
        setStFriend(this.stFriend);
        setBIShareUser(this.bIShareUser);
        setStUser(this.stUser);
    }

    public String className() {
        return "GardaNix.AdditionFriend";
    }

    public String fullClassName() {
        return "GardaNix.AdditionFriend";
    }

    public AdditionFriend(BindData stFriend, byte bIShareUser, UserDetail stUser) {
        setStFriend(stFriend);
        setBIShareUser(bIShareUser);
        setStUser(stUser);
    }

    public BindData getStFriend() {
        return this.stFriend;
    }

    public void setStFriend(BindData stFriend) {
        this.stFriend = stFriend;
    }

    public byte getBIShareUser() {
        return this.bIShareUser;
    }

    public void setBIShareUser(byte bIShareUser) {
        this.bIShareUser = bIShareUser;
    }

    public UserDetail getStUser() {
        return this.stUser;
    }

    public void setStUser(UserDetail stUser) {
        this.stUser = stUser;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        AdditionFriend t = (AdditionFriend) o;
        if (!JceUtil.equals(this.stFriend, t.stFriend) || !JceUtil.equals(this.bIShareUser, t.bIShareUser) || !JceUtil.equals(this.stUser, t.stUser)) {
            return false;
        }
        return true;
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
        _os.write(this.stFriend, 0);
        _os.write(this.bIShareUser, 1);
        // Tag 2 is left out entirely when stUser is null, which matches readFrom reading it as
        // optional.
        UserDetail userDetail = this.stUser;
        if (userDetail != null) {
            _os.write(userDetail, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_stFriend == null) {
            cache_stFriend = new BindData();
        }
        setStFriend((BindData) _is.read(cache_stFriend, 0, true));
        setBIShareUser(_is.read(this.bIShareUser, 1, true));
        if (cache_stUser == null) {
            cache_stUser = new UserDetail();
        }
        // Read with the optional flag, so a record written with a null stUser, and thus without
        // tag 2, can still be decoded.
        setStUser((UserDetail) _is.read(cache_stUser, 2, false));
    }

    /**
     * Prints each field under its own name; _level is passed on to JceDisplayer.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stFriend, "stFriend");
        _ds.display(this.bIShareUser, "bIShareUser");
        _ds.display(this.stUser, "stUser");
    }
}
