/*
 * A comment paging request that, unlike CSGetCommentPage, carries begin and end bounds, each given
 * as a cid and a time, in place of lId and lTimeStamp. writeTo emits bGetType, lBeginCid,
 * lBeginTime, lEndCid, lEndTime and iNeedNum on tags 0 through 5. readFrom reads each field back
 * from the same tag as required. Every field is a primitive, so there is no cache template and
 * clone yields a fully independent copy. display prints all six fields in tag order.
 */
package GardaNix;

// 评论翻页

public final class CSGetCommentPage_V02 extends com.qq.taf.jce.JceStruct implements Cloneable
{
    /**
     * All six fields default to zero, so a freshly built instance serializes as all-zero values.
     */
    public CSGetCommentPage_V02()
    {
        this.bGetType = 0;
        this.lBeginCid = 0L;
        this.lBeginTime = 0L;
        this.lEndCid = 0L;
        this.lEndTime = 0L;
        this.iNeedNum = 0;
    }
    
    /**
     * The arguments follow tag order: bGetType is tag 0 and iNeedNum is tag 5.
     */
    public CSGetCommentPage_V02(byte bGetType, long lBeginCid, long lBeginTime, long lEndCid, long lEndTime, int iNeedNum)
    {
        this.bGetType = bGetType;
        this.lBeginCid = lBeginCid;
        this.lBeginTime = lBeginTime;
        this.lEndCid = lEndCid;
        this.lEndTime = lEndTime;
        this.iNeedNum = iNeedNum;
    }
    
    public String className()
    {
        return "GardaNix.CSGetCommentPage_V02";
    }
    
    public String fullClassName()
    {
        return "GardaNix.CSGetCommentPage_V02";
    }
    
    public byte getBGetType()
    {
        return bGetType;
    }
    
    public void setBGetType(byte bGetType)
    {
        this.bGetType = bGetType;
    }
    
    public long getLBeginCid()
    {
        return lBeginCid;
    }
    
    public void setLBeginCid(long lBeginCid)
    {
        this.lBeginCid = lBeginCid;
    }
    
    public long getLBeginTime()
    {
        return lBeginTime;
    }
    
    public void setLBeginTime(long lBeginTime)
    {
        this.lBeginTime = lBeginTime;
    }
    
    public long getLEndCid()
    {
        return lEndCid;
    }
    
    public void setLEndCid(long lEndCid)
    {
        this.lEndCid = lEndCid;
    }
    
    public long getLEndTime()
    {
        return lEndTime;
    }
    
    public void setLEndTime(long lEndTime)
    {
        this.lEndTime = lEndTime;
    }
    
    public int getINeedNum()
    {
        return iNeedNum;
    }
    
    public void setINeedNum(int iNeedNum)
    {
        this.iNeedNum = iNeedNum;
    }
    
    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        }
        // Equality needs all six fields to match, and the cast assumes the argument is a
        // CSGetCommentPage_V02.
        CSGetCommentPage_V02 other = (CSGetCommentPage_V02)o;
        return (
            com.qq.taf.jce.JceUtil.equals(this.bGetType, other.bGetType)
            && com.qq.taf.jce.JceUtil.equals(this.lBeginCid, other.lBeginCid)
            && com.qq.taf.jce.JceUtil.equals(this.lBeginTime, other.lBeginTime)
            && com.qq.taf.jce.JceUtil.equals(this.lEndCid, other.lEndCid)
            && com.qq.taf.jce.JceUtil.equals(this.lEndTime, other.lEndTime)
            && com.qq.taf.jce.JceUtil.equals(this.iNeedNum, other.iNeedNum));
    }
    
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }
    
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;  // impossible
        }
        return o;
    }
    
    /**
     * These tag numbers are the wire contract. For example, lEndCid travels as tag 3, so readFrom
     * must request tag 3 for it.
     */
    public void writeTo(com.qq.taf.jce.JceOutputStream _os)
    {
        _os.write(bGetType, 0);
        _os.write(lBeginCid, 1);
        _os.write(lBeginTime, 2);
        _os.write(lEndCid, 3);
        _os.write(lEndTime, 4);
        _os.write(iNeedNum, 5);
    }
    
    /**
     * Each read passes the current field value as the type hint and marks its tag required,
     * covering tags 0 through 5.
     */
    public void readFrom(com.qq.taf.jce.JceInputStream _is)
    {
        setBGetType(_is.read(bGetType, 0, true));
        setLBeginCid(_is.read(lBeginCid, 1, true));
        setLBeginTime(_is.read(lBeginTime, 2, true));
        setLEndCid(_is.read(lEndCid, 3, true));
        setLEndTime(_is.read(lEndTime, 4, true));
        setINeedNum(_is.read(iNeedNum, 5, true));
    }
    
    /**
     * The output order mirrors tag order, which makes dumps easy to line up with the wire layout.
     */
    public void display(StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(bGetType, "bGetType");
        _ds.display(lBeginCid, "lBeginCid");
        _ds.display(lBeginTime, "lBeginTime");
        _ds.display(lEndCid, "lEndCid");
        _ds.display(lEndTime, "lEndTime");
        _ds.display(iNeedNum, "iNeedNum");
    }
    public byte bGetType;
    public long lBeginCid;
    public long lBeginTime;
    public long lEndCid;
    public long lEndTime;
    public int iNeedNum;
}
