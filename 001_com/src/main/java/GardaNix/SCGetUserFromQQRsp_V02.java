/*
 * Holds a login type, a UserDetail list, a QQGroup list and three ints for group id, count per
 * page and page number, as a JCE struct under tags 0 to 5. writeTo emits the fields in tag order
 * and readFrom reads the same tags back, so a change to any tag number or field type must be made
 * in both methods. When decoding, only the login type is required and the other five fields may be
 * absent. Two static one-element lists, shared by all instances and created on the first readFrom,
 * serve as element templates for the two list fields.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetUserFromQQRsp_V02 extends JceStruct
        implements Cloneable
{

    /**
     * Both lists start null, so a default instance writes only tags 0 and 3 to 5.
     */
    public SCGetUserFromQQRsp_V02()
    {
        bLoginType = 0;
        vIShareUser = null;
        vQQGroup = null;
        iGroupId = 0;
        iCntPerPage = 0;
        iPageNo = 0;
        setBLoginType(bLoginType);
        setVIShareUser(vIShareUser);
        setVQQGroup(vQQGroup);
        setIGroupId(iGroupId);
        setICntPerPage(iCntPerPage);
        setIPageNo(iPageNo);
    }

    /**
     * Each field is reset to its default before its setter stores the argument, so passing null
     * lists leaves them null, and writeTo then omits tags 1 and 2.
     */
    public SCGetUserFromQQRsp_V02(byte bLoginType, ArrayList<UserDetail> vIShareUser, ArrayList<QQGroup> vQQGroup, int iGroupId, int iCntPerPage, int iPageNo)
    {
        this.bLoginType = 0;
        this.vIShareUser = null;
        this.vQQGroup = null;
        this.iGroupId = 0;
        this.iCntPerPage = 0;
        this.iPageNo = 0;
        setBLoginType(bLoginType);
        setVIShareUser(vIShareUser);
        setVQQGroup(vQQGroup);
        setIGroupId(iGroupId);
        setICntPerPage(iCntPerPage);
        setIPageNo(iPageNo);
    }

    public String className()
    {
        return "GardaNix.SCGetUserFromQQRsp_V02";
    }

    public String fullClassName()
    {
        return "GardaNix.SCGetUserFromQQRsp_V02";
    }

    public byte getBLoginType()
    {
        return bLoginType;
    }

    public void setBLoginType(byte bLoginType)
    {
        this.bLoginType = bLoginType;
    }

    public ArrayList<UserDetail> getVIShareUser()
    {
        return vIShareUser;
    }

    public void setVIShareUser(ArrayList<UserDetail> vIShareUser)
    {
        this.vIShareUser = vIShareUser;
    }

    public ArrayList<QQGroup> getVQQGroup()
    {
        return vQQGroup;
    }

    public void setVQQGroup(ArrayList<QQGroup> vQQGroup)
    {
        this.vQQGroup = vQQGroup;
    }

    public int getIGroupId()
    {
        return iGroupId;
    }

    public void setIGroupId(int iGroupId)
    {
        this.iGroupId = iGroupId;
    }

    public int getICntPerPage()
    {
        return iCntPerPage;
    }

    public void setICntPerPage(int iCntPerPage)
    {
        this.iCntPerPage = iCntPerPage;
    }

    public int getIPageNo()
    {
        return iPageNo;
    }

    public void setIPageNo(int iPageNo)
    {
        this.iPageNo = iPageNo;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        SCGetUserFromQQRsp_V02 scgetuserfromqqrsp_v02 = (SCGetUserFromQQRsp_V02)obj;
        // All six fields must match, compared in declaration order; the first mismatch stops the
        // check.
        return JceUtil.equals(bLoginType, scgetuserfromqqrsp_v02.bLoginType) && JceUtil.equals(vIShareUser, scgetuserfromqqrsp_v02.vIShareUser) && JceUtil.equals(vQQGroup, scgetuserfromqqrsp_v02.vQQGroup) && JceUtil.equals(iGroupId, scgetuserfromqqrsp_v02.iGroupId) && JceUtil.equals(iCntPerPage, scgetuserfromqqrsp_v02.iCntPerPage) && JceUtil.equals(iPageNo, scgetuserfromqqrsp_v02.iPageNo);
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Tag 0 is written unconditionally; the lists at tags 1 and 2 are skipped when null, so a
        // reader sees them as absent.
        jceoutputstream.write(bLoginType, 0);
        if(vIShareUser != null)
            jceoutputstream.write(vIShareUser, 1);
        if(vQQGroup != null)
            jceoutputstream.write(vQQGroup, 2);
        // The three ints are written without a condition, so a zero value still takes up its tag
        // among 3 to 5.
        jceoutputstream.write(iGroupId, 3);
        jceoutputstream.write(iCntPerPage, 4);
        jceoutputstream.write(iPageNo, 5);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Tag 0 is required, so a stream lacking the login type fails here before any other field
        // is read.
        setBLoginType(jceinputstream.read(bLoginType, 0, true));
        // The template is created lazily and kept for every later decode; its single UserDetail
        // tells the stream how to build each element of the tag 1 list.
        if(cache_vIShareUser == null)
        {
            cache_vIShareUser = new ArrayList<>();
            UserDetail userdetail = new UserDetail();
            cache_vIShareUser.add(userdetail);
        }
        // Tag 1 is optional, so a stream written from a null list decodes without error.
        setVIShareUser((ArrayList)jceinputstream.read(cache_vIShareUser, 1, false));
        // The same lazy template scheme, with one QQGroup element for the tag 2 list.
        if(cache_vQQGroup == null)
        {
            cache_vQQGroup = new ArrayList<>();
            QQGroup qqgroup = new QQGroup();
            cache_vQQGroup.add(qqgroup);
        }
        setVQQGroup((ArrayList)jceinputstream.read(cache_vQQGroup, 2, false));
        // Each int passes its current value as the default, so a missing tag keeps it: a fresh
        // instance decoding a stream without tag 5, for example, keeps iPageNo at 0.
        setIGroupId(jceinputstream.read(iGroupId, 3, false));
        setICntPerPage(jceinputstream.read(iCntPerPage, 4, false));
        setIPageNo(jceinputstream.read(iPageNo, 5, false));
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(bLoginType, "bLoginType");
        jcedisplayer.display(vIShareUser, "vIShareUser");
        jcedisplayer.display(vQQGroup, "vQQGroup");
        jcedisplayer.display(iGroupId, "iGroupId");
        jcedisplayer.display(iCntPerPage, "iCntPerPage");
        jcedisplayer.display(iPageNo, "iPageNo");
    }

    public byte bLoginType;
    public ArrayList<UserDetail> vIShareUser;
    public ArrayList<QQGroup> vQQGroup;
    public int iGroupId;
    public int iCntPerPage;
    public int iPageNo;
    /**
     * Static, so every instance decodes its lists against the same two template objects.
     */
    static ArrayList<UserDetail> cache_vIShareUser;
    static ArrayList<QQGroup> cache_vQQGroup;
}
