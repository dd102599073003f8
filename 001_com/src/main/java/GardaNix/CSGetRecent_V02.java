/*
 * Tagged JCE request struct made of a fetch type, a begin pair and an end pair of sid and
 * timestamp, and a wanted count. writeTo emits the six fields under tags 0 to 5 in declaration
 * order. readFrom reads the same tags back through the setters, all marked required, so the two
 * methods must agree on every tag number. Every field is a primitive, so readFrom needs no cached
 * template object.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 客户端获取用户列表的基本信息
 */
public final class CSGetRecent_V02 extends JceStruct implements Cloneable {
    /**
     * 获取用户的类型
     */

    public byte bGetType = 0;

    /**
     * 开始的sid，第一次是填0，返回的时候服务器会填帅气的首先的sid
     */
    public long lBeginSid = 0;

    /**
     * 开始的的sid对应的时间戳，第一次是填0，返回
     */
    public long lBeginTime = 0;

    /**
     * 推荐列表存下来的最大的sid和时间，用于判断是否需要去服务器取拉好友列表
     */
    public long lEndSid = 0;

    /**
     * Paired with lEndSid as the timestamp half of the end marker, as lBeginTime pairs with
     * lBeginSid.
     */
    public long lEndTime = 0;

    /**
     * 需要的数量
     */
    public int iNeedNum = 0;

    /**
     * Passes the field initializers back through the setters, leaving a type of 0, sids and times
     * of 0 and a count of 0.
     */
    public CSGetRecent_V02() {
        super();
        setBGetType(this.bGetType);
        setLBeginSid(this.lBeginSid);
        setLBeginTime(this.lBeginTime);
        setLEndSid(this.lEndSid);
        setLEndTime(this.lEndTime);
        setINeedNum(this.iNeedNum);
    }

    /**
     * Arguments follow wire tag order, from tag 0 for bGetType through tag 5 for iNeedNum.
     */
    public CSGetRecent_V02(byte bGetType, long lBeginSid, long lBeginTime, long lEndSid, long lEndTime, int iNeedNum) {
        super();
        setBGetType(bGetType);
        setLBeginSid(lBeginSid);
        setLBeginTime(lBeginTime);
        setLEndSid(lEndSid);
        setLEndTime(lEndTime);
        setINeedNum(iNeedNum);
    }

    public String className() {
        return "GardaNix.CSGetRecent_V02";
    }

    public String fullClassName() {
        return "GardaNix.CSGetRecent_V02";
    }

    public byte getBGetType() {
        return this.bGetType;
    }

    public void setBGetType(byte bGetType) {
        this.bGetType = bGetType;
    }

    public long getLBeginSid() {
        return this.lBeginSid;
    }

    public void setLBeginSid(long lBeginSid) {
        this.lBeginSid = lBeginSid;
    }

    public long getLBeginTime() {
        return this.lBeginTime;
    }

    public void setLBeginTime(long lBeginTime) {
        this.lBeginTime = lBeginTime;
    }

    public long getLEndSid() {
        return this.lEndSid;
    }

    public void setLEndSid(long lEndSid) {
        this.lEndSid = lEndSid;
    }

    public long getLEndTime() {
        return this.lEndTime;
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    public int getINeedNum() {
        return this.iNeedNum;
    }

    public void setINeedNum(int iNeedNum) {
        this.iNeedNum = iNeedNum;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        CSGetRecent_V02 t = (CSGetRecent_V02) o;
        // Equality needs all six fields to match under JceUtil.equals, so two requests that differ
        // only in lEndTime are not equal.
        return (JceUtil.equals(this.bGetType, t.bGetType) && JceUtil.equals(this.lBeginSid, t.lBeginSid)
                && JceUtil.equals(this.lBeginTime, t.lBeginTime) && JceUtil.equals(this.lEndSid, t.lEndSid)
                && JceUtil.equals(this.lEndTime, t.lEndTime) && JceUtil.equals(this.iNeedNum, t.iNeedNum));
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
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers here must stay in step with readFrom; a request with lBeginSid 0, lBeginTime
        // 0 and iNeedNum 10 goes out as tags 1 and 2 holding 0 and tag 5 holding 10.
        _os.write(this.bGetType, 0);
        _os.write(this.lBeginSid, 1);
        _os.write(this.lBeginTime, 2);
        _os.write(this.lEndSid, 3);
        _os.write(this.lEndTime, 4);
        _os.write(this.iNeedNum, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current field as the default with the required flag true, and the
        // results go through the setters in tag order 0 to 5.
        setBGetType(_is.read(this.bGetType, 0, true));
        setLBeginSid(_is.read(this.lBeginSid, 1, true));
        setLBeginTime(_is.read(this.lBeginTime, 2, true));
        setLEndSid(_is.read(this.lEndSid, 3, true));
        setLEndTime(_is.read(this.lEndTime, 4, true));
        setINeedNum(_is.read(this.iNeedNum, 5, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Lists the fields in tag order, each labelled with its field name at the given indent
        // level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.bGetType, "bGetType");
        _ds.display(this.lBeginSid, "lBeginSid");
        _ds.display(this.lBeginTime, "lBeginTime");
        _ds.display(this.lEndSid, "lEndSid");
        _ds.display(this.lEndTime, "lEndTime");
        _ds.display(this.iNeedNum, "iNeedNum");
    }

}
