/*
 * Holds a ten-field request record and moves it to and from the JCE tagged binary format. writeTo
 * emits each field under a fixed tag from 0 to 9, and readFrom reads the same tags back through
 * the setters, so the two methods must keep the same numbering. Tag 0 is the only one readFrom
 * treats as required. Each field has a plain getter and setter, and both constructors assign
 * through those setters. display renders every field by name into a StringBuilder.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
*     请求从QQ好友中获取分享数据
*/
public final class CSGetUserFromQQ_V02 extends JceStruct implements Cloneable
{
    /**
     * Returns the same qualified name as fullClassName; both are hard-coded strings, so moving or
     * renaming the class means editing them by hand.
     */
    public String className()
    {
        return "GardaNix.CSGetUserFromQQ_V02";
    }

    public String fullClassName()
    {
        return "GardaNix.CSGetUserFromQQ_V02";
    }

    /**
    * QQ好友登录的uid
    */
    public long lId = 0;

    public long getLId()
    {
        return lId;
    }

    public void setLId(long lId)
    {
        this.lId = lId;
    }

    /**
    * QQ好友登录类型
    */
    public byte bLoginType = 0;

    public byte getBLoginType()
    {
        return bLoginType;
    }

    public void setBLoginType(byte bLoginType)
    {
        this.bLoginType = bLoginType;
    }

    /**
    * QQ好友访问token
    */
    public byte[] vToken = null;

    public byte[] getVToken()
    {
        return vToken;
    }

    public void setVToken(byte[] vToken)
    {
        this.vToken = vToken;
    }

    /**
    * QQ好友访问token的类型
    */
    public byte bTokenType = 0;

    public byte getBTokenType()
    {
        return bTokenType;
    }

    public void setBTokenType(byte bTokenType)
    {
        this.bTokenType = bTokenType;
    }

    /**
    * 是否只获取群用户
    */
    public byte bOnlyGroup = 0;

    public byte getBOnlyGroup()
    {
        return bOnlyGroup;
    }

    public void setBOnlyGroup(byte bOnlyGroup)
    {
        this.bOnlyGroup = bOnlyGroup;
    }

    /**
    * 群ID
    */
    public int iGroupId = 0;

    public int getIGroupId()
    {
        return iGroupId;
    }

    public void setIGroupId(int iGroupId)
    {
        this.iGroupId = iGroupId;
    }

    /**
    * 单页用户数
    */
    public int iCntPerPage = 0;

    public int getICntPerPage()
    {
        return iCntPerPage;
    }

    public void setICntPerPage(int iCntPerPage)
    {
        this.iCntPerPage = iCntPerPage;
    }

    /**
    * 取指定页的用户
    */
    public int iPageNo = 0;

    public int getIPageNo()
    {
        return iPageNo;
    }

    public void setIPageNo(int iPageNo)
    {
        this.iPageNo = iPageNo;
    }

    /**
    * 拉取类型
    */
    public int iGetType = 0;

    public int getIGetType()
    {
        return iGetType;
    }

    public void setIGetType(int iGetType)
    {
        this.iGetType = iGetType;
    }

    /**
    * 用户的QQ号
    */
    public String sQQ = "";

    public String getSQQ()
    {
        return sQQ;
    }

    public void setSQQ(String sQQ)
    {
        this.sQQ = sQQ;
    }

    /**
     * Each setter receives the field's own initializer value, so a new instance keeps lId 0,
     * vToken null, sQQ as an empty string and every other number at 0.
     */
    public CSGetUserFromQQ_V02()
    {
        setLId(this.lId);
        setBLoginType(this.bLoginType);
        setVToken(this.vToken);
        setBTokenType(this.bTokenType);
        setBOnlyGroup(this.bOnlyGroup);
        setIGroupId(this.iGroupId);
        setICntPerPage(this.iCntPerPage);
        setIPageNo(this.iPageNo);
        setIGetType(this.iGetType);
        setSQQ(this.sQQ);
    }

    /**
     * Stores the arguments as given through the setters with no checks, so a null vToken or sQQ is
     * kept and later left out by writeTo.
     */
    public CSGetUserFromQQ_V02(long lId, byte bLoginType, byte[] vToken, byte bTokenType, byte bOnlyGroup, int iGroupId, int iCntPerPage, int iPageNo, int iGetType, String sQQ)
    {
        setLId(lId);
        setBLoginType(bLoginType);
        setVToken(vToken);
        setBTokenType(bTokenType);
        setBOnlyGroup(bOnlyGroup);
        setIGroupId(iGroupId);
        setICntPerPage(iCntPerPage);
        setIPageNo(iPageNo);
        setIGetType(iGetType);
        setSQQ(sQQ);
    }

    /**
     * Returns false for null; otherwise it compares all ten fields in declaration order with
     * JceUtil.equals, and the && chain stops at the first mismatch.
     */
    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        CSGetUserFromQQ_V02 t = (CSGetUserFromQQ_V02) o;
        return (JceUtil.equals(this.lId, t.lId)) && (JceUtil.equals(this.bLoginType, t.bLoginType)) && (JceUtil.equals(this.vToken, t.vToken)) && (JceUtil.equals(this.bTokenType, t.bTokenType)) && (JceUtil.equals(this.bOnlyGroup, t.bOnlyGroup)) && (JceUtil.equals(this.iGroupId, t.iGroupId)) && (JceUtil.equals(this.iCntPerPage, t.iCntPerPage)) && (JceUtil.equals(this.iPageNo, t.iPageNo)) && (JceUtil.equals(this.iGetType, t.iGetType)) && (JceUtil.equals(this.sQQ, t.sQQ));
    }

    /**
     * Builds and prints an exception stack trace on every call, then returns 0, so every instance
     * has hash code 0 whatever its fields hold.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Delegates to the inherited clone; if that throws CloneNotSupportedException the method
     * returns null, and the assert fires only when assertions are enabled.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    /**
     * Writes fields in tag order 0 to 9. The null checks mean a null vToken omits tag 2 and a null
     * sQQ omits tag 9; for example, an instance with only sQQ null writes nine tags, 0 through 8.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.lId, 0);
        _os.write(this.bLoginType, 1);
        if (null != this.vToken)
        {
            _os.write(this.vToken, 2);
        }
        _os.write(this.bTokenType, 3);
        _os.write(this.bOnlyGroup, 4);
        _os.write(this.iGroupId, 5);
        _os.write(this.iCntPerPage, 6);
        _os.write(this.iPageNo, 7);
        _os.write(this.iGetType, 8);
        if (null != this.sQQ)
        {
            _os.write(this.sQQ, 9);
        }
    }

    /**
     * Built once, on the first readFrom, and shared by every instance through this static field;
     * it is the byte-array value handed to the stream for tag 2.
     */
    static byte[] cache_vToken;

    public void readFrom(JceInputStream _is)
    {
        // Tag 0 is read as required. For the optional numeric tags below, the current field value
        // is passed in as the value read returns when that tag is absent.
        setLId(_is.read(this.lId, 0, true));
        setBLoginType(_is.read(this.bLoginType, 1, false));
        if (null == cache_vToken)
        {
            cache_vToken = new byte[] { 0 };
        }
        setVToken(_is.read(cache_vToken, 2, false));
        setBTokenType(_is.read(this.bTokenType, 3, false));
        setBOnlyGroup(_is.read(this.bOnlyGroup, 4, false));
        setIGroupId(_is.read(this.iGroupId, 5, false));
        setICntPerPage(_is.read(this.iCntPerPage, 6, false));
        setIPageNo(_is.read(this.iPageNo, 7, false));
        setIGetType(_is.read(this.iGetType, 8, false));
        // sQQ is read through readString with no fallback argument, unlike the numeric fields
        // above.
        setSQQ(_is.readString(9, false));
    }

    /**
     * Appends each field with its name at the given indent level, in the same order as the tags.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lId, "lId");
        _ds.display(this.bLoginType, "bLoginType");
        _ds.display(this.vToken, "vToken");
        _ds.display(this.bTokenType, "bTokenType");
        _ds.display(this.bOnlyGroup, "bOnlyGroup");
        _ds.display(this.iGroupId, "iGroupId");
        _ds.display(this.iCntPerPage, "iCntPerPage");
        _ds.display(this.iPageNo, "iPageNo");
        _ds.display(this.iGetType, "iGetType");
        _ds.display(this.sQQ, "sQQ");
    }
}
