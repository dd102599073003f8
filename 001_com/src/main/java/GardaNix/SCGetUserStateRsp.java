/*
 * Pairs a long uuid with one UserDetail as a JCE struct under tags 0 and 1, and both tags are
 * required when decoding. writeTo and readFrom use the same tags in the same order. readFrom
 * decodes the detail through a static UserDetail template that all instances share. equals
 * requires both fields to match through JceUtil.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCGetUserStateRsp extends JceStruct
        implements Cloneable
{

    public SCGetUserStateRsp()
    {
        uuid = 0L;
        stDetail = null;
        setUuid(uuid);
        setStDetail(stDetail);
    }

    /**
     * Fields are first set to 0 and null, and then the setters store the arguments.
     */
    public SCGetUserStateRsp(long uuid, UserDetail stDetail)
    {
        this.uuid = 0L;
        this.stDetail = null;
        setUuid(uuid);
        setStDetail(stDetail);
    }

    public String className()
    {
        return "GardaNix.SCGetUserStateRsp";
    }

    public String fullClassName()
    {
        return "GardaNix.SCGetUserStateRsp";
    }

    public long getUuid()
    {
        return uuid;
    }

    public void setUuid(long uuid)
    {
        this.uuid = uuid;
    }

    public UserDetail getStDetail()
    {
        return stDetail;
    }

    public void setStDetail(UserDetail stDetail)
    {
        this.stDetail = stDetail;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        SCGetUserStateRsp scgetuserstatersp = (SCGetUserStateRsp)obj;
        return JceUtil.equals(uuid, scgetuserstatersp.uuid) && JceUtil.equals(stDetail, scgetuserstatersp.stDetail);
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
        // The uuid is written at tag 0 and the detail at tag 1, the order in which readFrom
        // expects them.
        jceoutputstream.write(uuid, 0);
        jceoutputstream.write(stDetail, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The current uuid is passed as the default, but the tag is required, so a missing tag 0
        // fails the decode instead of keeping the old value.
        setUuid(jceinputstream.read(uuid, 0, true));
        // A single static UserDetail is created on the first decode and reused as the type
        // template for tag 1.
        if(cache_stDetail == null)
            cache_stDetail = new UserDetail();
        // The stream's result is cast back to UserDetail before it is stored; tag 1 is required
        // like tag 0.
        setStDetail((UserDetail)jceinputstream.read(cache_stDetail, 1, true));
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(uuid, "uuid");
        jcedisplayer.display(stDetail, "stDetail");
    }

    public long uuid;
    public UserDetail stDetail;
    static UserDetail cache_stDetail;
}
