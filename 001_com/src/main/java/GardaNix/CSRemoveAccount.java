/*
 * Carries an account-removal request and converts it to and from the JCE binary format. It holds
 * the released user's uuid, a main and a sub BindData, and a byte flag for clearing cache, under
 * tags 0 to 3 in that order. The uuid and both BindData fields are required when reading. The flag
 * is optional, and if it is absent the flag keeps its value from before the read. Equality
 * compares all four fields with JceUtil.equals, and clone is shallow, so both BindData references
 * are shared with the copy.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSRemoveAccount extends JceStruct implements Cloneable {

    /**
     * release用户的uuid
     */
    public long uuid = 0L;

    /**
     * 主用户
     */
    public BindData stMain = null;

    /**
     * 子用户
     */
    public BindData stSub = null;

    /**
     * 是否需要清除cache
     */
    public byte bNeedClear = (byte) 0;

    public String className() {
        return "GardaNix.CSRemoveAccount";
    }

    public String fullClassName() {
        return "GardaNix.CSRemoveAccount";
    }

    /**
     * Each setter writes back the field's initializer, which leaves uuid at 0L, both BindData
     * fields null and bNeedClear at 0.
     */
    public CSRemoveAccount() {
        setUuid(uuid);
        setStMain(stMain);
        setStSub(stSub);
        setBNeedClear(bNeedClear);
    }

    public CSRemoveAccount(long uuid, BindData stMain, BindData stSub, byte bNeedClear) {
        setUuid(uuid);
        setStMain(stMain);
        setStSub(stSub);
        setBNeedClear(bNeedClear);
    }

    /**
     * uuid的写方法 release用户的uuid
     *
     * @param uuid
     */
    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    /**
     * uuid的get方法 release用户的uuid
     *
     */
    public long getUuid() {
        return this.uuid;
    }

    /**
     * stMain的写方法 主用户
     *
     * @param stMain
     */
    public void setStMain(BindData stMain) {
        this.stMain = stMain;
    }

    /**
     * stMain的get方法 主用户
     *
     */
    public BindData getStMain() {
        return this.stMain;
    }

    /**
     * stSub的写方法 子用户
     *
     * @param stSub
     */
    public void setStSub(BindData stSub) {
        this.stSub = stSub;
    }

    /**
     * stSub的get方法 子用户
     *
     */
    public BindData getStSub() {
        return this.stSub;
    }

    /**
     * bNeedClear的写方法 是否需要清除cache
     *
     * @param bNeedClear
     */
    public void setBNeedClear(byte bNeedClear) {
        this.bNeedClear = bNeedClear;
    }

    /**
     * bNeedClear的get方法 是否需要清除cache
     *
     */
    public byte getBNeedClear() {
        return this.bNeedClear;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        CSRemoveAccount t = (CSRemoveAccount) o;
        return (JceUtil.equals(this.uuid, t.uuid)
                && JceUtil.equals(this.stMain, t.stMain)
                && JceUtil.equals(this.stSub, t.stSub)
                && JceUtil.equals(this.bNeedClear, t.bNeedClear));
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

    /**
     * The tags written here must match the ones readFrom reads: uuid 0, stMain 1, stSub 2,
     * bNeedClear 3.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uuid, 0);
        _os.write(this.stMain, 1);
        _os.write(this.stSub, 2);
        _os.write(this.bNeedClear, 3);
    }

    /**
     * These are two separate static BindData samples, shared by all instances and created lazily
     * on the first read. They tell the input stream to decode tags 1 and 2 as BindData. Each read
     * returns the struct that gets stored, not the sample.
     */
    static BindData cache_stMain;
    static BindData cache_stSub;

    public void readFrom(JceInputStream _is) {
        this.setUuid(_is.read(this.uuid, 0, true));
        if (null == cache_stMain) {
            cache_stMain = new BindData();
        }
        this.setStMain((BindData) _is.read(cache_stMain, 1, true));
        if (null == cache_stSub) {
            cache_stSub = new BindData();
        }
        this.setStSub((BindData) _is.read(cache_stSub, 2, true));
        // Because the required flag is false, a missing tag 3 makes the stream return the value
        // passed in. For example, a fresh object gets bNeedClear 0. An object that already holds 1
        // keeps 1.
        this.setBNeedClear(_is.read(this.bNeedClear, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uuid, "uuid");
        _ds.display(this.stMain, "stMain");
        _ds.display(this.stSub, "stSub");
        _ds.display(this.bNeedClear, "bNeedClear");
    }

}
