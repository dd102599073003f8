/*
 * Tagged JCE request struct carrying a fetch type, a CommonId, a wanted count and a timestamp.
 * writeTo encodes the four fields under tags 0 to 3 in declaration order. readFrom decodes the
 * same tags back through the setters, all as required fields, so the two methods must keep
 * identical tag numbers for the struct to round-trip.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 获取User的最新分享。
 */
public final class CSGetRecentShares extends JceStruct implements Cloneable {
    /**
     * 获取方式,见EGetShare
     */

    public byte bGetType = 0;

    /**
     * 对应的类型的Id,bGetType==0对应uuid；bGetType==1对应道具Id类型如下：
     * 活动参加排行榜 kind:=iSerial = 1 商城交易排行榜 kind:=iSerial = 2 领奖 kind::=iSerial = 3 好友之间分享 id::=iSerial
     * = FRIENDSHARE kind:=iSerial = FRIENDSHARE 历史记录 对应的wWebId kind:=iSerial = WEBRECENT 正在点赞
     * kind:=iSerial = 4 已经点赞 kind:=iSerial = 5
     */
    public CommonId lId = null;

    /**
     * 所需要的数量
     */
    public int iNeedNum = 0;

    /**
     * 时间戳，检测该时间戳之后的右边列表的最新活动(现在仅适用于点赞)
     */
    public long lTimeStamp = 0L;

    /**
     * Runs each field's initializer back through its setter, so a fresh instance holds bGetType 0,
     * a null lId, iNeedNum 0 and lTimeStamp 0.
     */
    public CSGetRecentShares() {
        super();
        setBGetType(this.bGetType);
        setLId(this.lId);
        setINeedNum(this.iNeedNum);
        setLTimeStamp(this.lTimeStamp);
    }

    /**
     * Assigns all four fields through the setters, storing lId as given, null included.
     */
    public CSGetRecentShares(byte bGetType, CommonId lId, int iNeedNum, long lTimeStamp) {
        super();
        setBGetType(bGetType);
        setLId(lId);
        setINeedNum(iNeedNum);
        setLTimeStamp(lTimeStamp);
    }

    public String className() {
        return "GardaNix.CSGetRecentShares";
    }

    public String fullClassName() {
        return "GardaNix.CSGetRecentShares";
    }

    public byte getBGetType() {
        return this.bGetType;
    }

    public void setBGetType(byte bGetType) {
        this.bGetType = bGetType;
    }

    public CommonId getLId() {
        return this.lId;
    }

    public void setLId(CommonId lId) {
        this.lId = lId;
    }

    public int getINeedNum() {
        return this.iNeedNum;
    }

    public void setINeedNum(int iNeedNum) {
        this.iNeedNum = iNeedNum;
    }

    public long getLTimeStamp() {
        return this.lTimeStamp;
    }

    public void setLTimeStamp(long lTimeStamp) {
        this.lTimeStamp = lTimeStamp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        CSGetRecentShares t = (CSGetRecentShares) o;
        // Two instances are equal only when bGetType, lId, iNeedNum and lTimeStamp all match under
        // JceUtil.equals.
        return (JceUtil.equals(this.bGetType, t.bGetType) && JceUtil.equals(this.lId, t.lId)
                && JceUtil.equals(this.iNeedNum, t.iNeedNum) && JceUtil.equals(this.lTimeStamp, t.lTimeStamp));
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
        // Tags 0 to 3 must match those read in readFrom; for example bGetType 1 with iNeedNum 20
        // goes out as tag 0 = 1, then lId under tag 1, then tag 2 = 20.
        _os.write(this.bGetType, 0);
        _os.write(this.lId, 1);
        _os.write(this.iNeedNum, 2);
        _os.write(this.lTimeStamp, 3);
    }

    /**
     * Shared by all instances and created lazily on the first readFrom; it is the object handed to
     * the stream when decoding tag 1.
     */
    static CommonId cache_lId;

    @Override
    public void readFrom(JceInputStream _is) {
        // Each field is read with the required flag set, and the current field value is passed as
        // the default for the primitive tags.
        setBGetType(_is.read(this.bGetType, 0, true));
        if (null == cache_lId) {
            cache_lId = new CommonId();
        }
        setLId((CommonId) _is.read(cache_lId, 1, true));
        setINeedNum(_is.read(this.iNeedNum, 2, true));
        setLTimeStamp(_is.read(this.lTimeStamp, 3, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.bGetType, "bGetType");
        _ds.display(this.lId, "lId");
        _ds.display(this.iNeedNum, "iNeedNum");
        _ds.display(this.lTimeStamp, "lTimeStamp");
    }

}
