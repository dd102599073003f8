/*
 * Request struct for paging through comments, with the same field layout as CSGetCommentList:
 * bGetType, lId, iNeedNum and lTimeStamp on tags 0 to 3. writeTo and readFrom must keep the same
 * order and numbering, and every tag is read as required. The static cache_lId is the template
 * object handed to the read of the lId tag. It is created on first use and shared across all
 * instances. display renders the four fields in tag order.
 */
package GardaNix;

// 评论翻页

public final class CSGetCommentPage extends com.qq.taf.jce.JceStruct implements Cloneable
{
    public CSGetCommentPage()
    {
        // Only lId is left null here; the byte, int and long fields start at zero.
        this.bGetType = 0;
        this.lId = null;
        this.iNeedNum = 0;
        this.lTimeStamp = 0L;
    }
    
    public CSGetCommentPage(byte bGetType, CommonId lId, int iNeedNum, long lTimeStamp)
    {
        this.bGetType = bGetType;
        this.lId = lId;
        this.iNeedNum = iNeedNum;
        this.lTimeStamp = lTimeStamp;
    }
    
    public String className()
    {
        return "GardaNix.CSGetCommentPage";
    }
    
    public String fullClassName()
    {
        return "GardaNix.CSGetCommentPage";
    }
    
    public byte getBGetType()
    {
        return bGetType;
    }
    
    public void setBGetType(byte bGetType)
    {
        this.bGetType = bGetType;
    }
    
    public CommonId getLId()
    {
        return lId;
    }
    
    public void setLId(CommonId lId)
    {
        this.lId = lId;
    }
    
    public int getINeedNum()
    {
        return iNeedNum;
    }
    
    public void setINeedNum(int iNeedNum)
    {
        this.iNeedNum = iNeedNum;
    }
    
    public long getLTimeStamp()
    {
        return lTimeStamp;
    }
    
    public void setLTimeStamp(long lTimeStamp)
    {
        this.lTimeStamp = lTimeStamp;
    }
    
    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        }
        // Equality requires all four fields to match, with lId compared through JceUtil. The cast
        // assumes the argument is a CSGetCommentPage.
        CSGetCommentPage other = (CSGetCommentPage)o;
        return (
            com.qq.taf.jce.JceUtil.equals(this.bGetType, other.bGetType)
            && com.qq.taf.jce.JceUtil.equals(this.lId, other.lId)
            && com.qq.taf.jce.JceUtil.equals(this.iNeedNum, other.iNeedNum)
            && com.qq.taf.jce.JceUtil.equals(this.lTimeStamp, other.lTimeStamp));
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
            // The copy is shallow, so original and clone point to one lId instance.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;  // impossible
        }
        return o;
    }
    
    public void writeTo(com.qq.taf.jce.JceOutputStream _os)
    {
        _os.write(bGetType, 0);
        _os.write(lId, 1);
        _os.write(iNeedNum, 2);
        _os.write(lTimeStamp, 3);
    }
    /**
     * A class-wide template for decoding tag 1, shared by every instance instead of being
     * allocated per object.
     */
    static CommonId cache_lId;
    
    public void readFrom(com.qq.taf.jce.JceInputStream _is)
    {
        setBGetType(_is.read(bGetType, 0, true));
        // The template is created only when first needed, so later reads skip the allocation.
        if(cache_lId == null)
        {
            cache_lId = new CommonId();
        }
        setLId((CommonId) _is.read(cache_lId, 1, true));
        setINeedNum(_is.read(iNeedNum, 2, true));
        setLTimeStamp(_is.read(lTimeStamp, 3, true));
    }
    
    public void display(StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(bGetType, "bGetType");
        _ds.display(lId, "lId");
        _ds.display(iNeedNum, "iNeedNum");
        _ds.display(lTimeStamp, "lTimeStamp");
    }
    public byte bGetType;
    public CommonId lId;
    public int iNeedNum;
    public long lTimeStamp;
}
