/*
 * Wraps a single UserDetail list as a JCE struct under tag 0. writeTo and readFrom must use that
 * same tag. readFrom builds the list through a static one-element template that every instance
 * shares. equals compares only the list through JceUtil, and display prints it under the name
 * vUserInfo.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetUserInfoRsp extends JceStruct
        implements Cloneable
{

    public SCGetUserInfoRsp()
    {
        vUserInfo = null;
        // The list starts null and the setter stores that null again, so a default instance holds
        // no list.
        setVUserInfo(vUserInfo);
    }

    public SCGetUserInfoRsp(ArrayList<UserDetail> vUserInfo)
    {
        this.vUserInfo = null;
        setVUserInfo(vUserInfo);
    }

    public String className()
    {
        return "GardaNix.SCGetUserInfoRsp";
    }

    public String fullClassName()
    {
        return "GardaNix.SCGetUserInfoRsp";
    }

    public ArrayList<UserDetail> getVUserInfo()
    {
        return vUserInfo;
    }

    public void setVUserInfo(ArrayList<UserDetail> vUserInfo)
    {
        this.vUserInfo = vUserInfo;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        SCGetUserInfoRsp scgetuserinforsp = (SCGetUserInfoRsp)obj;
        return JceUtil.equals(vUserInfo, scgetuserinforsp.vUserInfo);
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
        // The list is the struct's only field, so the encoding consists of this single tag.
        jceoutputstream.write(vUserInfo, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The template is created once; its single UserDetail element tells the stream which type
        // each list entry decodes into.
        if(cache_vUserInfo == null)
        {
            cache_vUserInfo = new ArrayList<>();
            UserDetail userdetail = new UserDetail();
            cache_vUserInfo.add(userdetail);
        }
        // Tag 0 is required, so a stream without it fails to decode and vUserInfo keeps its
        // previous value.
        setVUserInfo((ArrayList)jceinputstream.read(cache_vUserInfo, 0, true));
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(vUserInfo, "vUserInfo");
    }

    public ArrayList<UserDetail> vUserInfo;
    static ArrayList<UserDetail> cache_vUserInfo;
}
