/*
 * Carries a message ID as a CommonId under tag 0 and the user's identity as a UserIdInfo under tag
 * 1, and converts both to and from the JCE binary format. Both fields start out null, and readFrom
 * requires both tags. Equality compares both fields with JceUtil.equals, and clone copies the
 * references to the two nested structs rather than the structs themselves.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSReadOn extends JceStruct implements Cloneable {

    /**
     * 消息ID
     */
    public CommonId lId = null;

    /**
     * 用户ID
     */
    public UserIdInfo stMyInfo = null;

    public String className() {
        return "GardaNix.CSReadOn";
    }

    public String fullClassName() {
        return "GardaNix.CSReadOn";
    }

    public CSReadOn() {
        setLId(lId);
        setStMyInfo(stMyInfo);
    }

    public CSReadOn(CommonId lId, UserIdInfo stMyInfo) {
        setLId(lId);
        setStMyInfo(stMyInfo);
    }

    /**
     * lId的写方法 消息ID
     *
     * @param lId
     */
    public void setLId(CommonId lId) {
        this.lId = lId;
    }

    /**
     * lId的get方法 消息ID
     *
     */
    public CommonId getLId() {
        return this.lId;
    }

    /**
     * stMyInfo的写方法 用户ID
     *
     * @param stMyInfo
     */
    public void setStMyInfo(UserIdInfo stMyInfo) {
        this.stMyInfo = stMyInfo;
    }

    /**
     * stMyInfo的get方法 用户ID
     *
     */
    public UserIdInfo getStMyInfo() {
        return this.stMyInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        CSReadOn t = (CSReadOn) o;
        return (JceUtil.equals(this.lId, t.lId)
                && JceUtil.equals(this.stMyInfo, t.stMyInfo));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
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
        _os.write(this.lId, 0);
        _os.write(this.stMyInfo, 1);
    }

    /**
     * Each static sample is created on the first read and shared by all instances. Its only role
     * is to tell the input stream which struct type to decode for its tag.
     */
    static CommonId cache_lId;
    static UserIdInfo cache_stMyInfo;

    /**
     * Reads lId from tag 0 first and stMyInfo from tag 1 second, matching the order and tags that
     * writeTo uses. A missing tag on either field is treated as required input.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_lId) {
            cache_lId = new CommonId();
        }
        this.setLId((CommonId) _is.read(cache_lId, 0, true));
        if (null == cache_stMyInfo) {
            cache_stMyInfo = new UserIdInfo();
        }
        this.setStMyInfo((UserIdInfo) _is.read(cache_stMyInfo, 1, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lId, "lId");
        _ds.display(this.stMyInfo, "stMyInfo");
    }

}
