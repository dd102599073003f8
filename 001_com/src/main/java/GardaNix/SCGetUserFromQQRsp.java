/*
 * Carries a list of UserDetail entries and a one-byte login type as a JCE struct, encoded by
 * writeTo and decoded by readFrom under tags 0 and 1. Both methods must agree on tag numbers and
 * field types, because the stream matches fields by tag. readFrom decodes the list through the
 * static cache_vIShareUser template, which every instance shares. equals compares both fields
 * through JceUtil, and display writes them as text at the given indent level.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetUserFromQQRsp extends JceStruct
        implements Cloneable
{

    public SCGetUserFromQQRsp()
    {
        vIShareUser = null;
        bLoginType = 0;
        setVIShareUser(vIShareUser);
        setBLoginType(bLoginType);
    }

    /**
     * Each field is reset to its default and then overwritten through its setter, so a null list
     * argument leaves vIShareUser null.
     */
    public SCGetUserFromQQRsp(ArrayList<UserDetail> vIShareUser, byte bLoginType)
    {
        this.vIShareUser = null;
        this.bLoginType = 0;
        setVIShareUser(vIShareUser);
        setBLoginType(bLoginType);
    }

    public String className()
    {
        return "GardaNix.SCGetUserFromQQRsp";
    }

    public String fullClassName()
    {
        return "GardaNix.SCGetUserFromQQRsp";
    }

    public ArrayList<UserDetail> getVIShareUser()
    {
        return vIShareUser;
    }

    public void setVIShareUser(ArrayList<UserDetail> vIShareUser)
    {
        this.vIShareUser = vIShareUser;
    }

    public byte getBLoginType()
    {
        return bLoginType;
    }

    public void setBLoginType(byte bLoginType)
    {
        this.bLoginType = bLoginType;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        SCGetUserFromQQRsp scgetuserfromqqrsp = (SCGetUserFromQQRsp)obj;
        // Equality covers exactly the two fields that writeTo encodes, in the same order.
        return JceUtil.equals(vIShareUser, scgetuserfromqqrsp.vIShareUser) && JceUtil.equals(bLoginType, scgetuserfromqqrsp.bLoginType);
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
        // Tag 0 holds the list and tag 1 the login type; readFrom reads the same tags back.
        jceoutputstream.write(vIShareUser, 0);
        jceoutputstream.write(bLoginType, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The template is built once, on the first decode, with one UserDetail element that tells
        // the stream which type each entry of the tag 0 list decodes into.
        if(cache_vIShareUser == null)
        {
            cache_vIShareUser = new ArrayList<>();
            UserDetail userdetail = new UserDetail();
            cache_vIShareUser.add(userdetail);
        }
        // Tag 0 is required, so a stream without the list fails to decode.
        setVIShareUser((ArrayList)jceinputstream.read(cache_vIShareUser, 0, true));
        // Tag 1 is optional, and the current bLoginType is passed as the default, so on a fresh
        // instance a missing tag leaves it at 0.
        setBLoginType(jceinputstream.read(bLoginType, 1, false));
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(vIShareUser, "vIShareUser");
        jcedisplayer.display(bLoginType, "bLoginType");
    }

    public ArrayList<UserDetail> vIShareUser;
    public byte bLoginType;
    static ArrayList<UserDetail> cache_vIShareUser;
}
