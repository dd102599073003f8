/*
 * Carries a user id, two byte-sized type fields and a list of RecentInfo entries as a JCE struct
 * numbered by tags 0 to 3. writeTo emits the fields in tag order, and readFrom reads them back
 * from the same tags, each as required, so the two methods must change together. To decode the
 * list field, readFrom relies on a class-wide sample list that is created on the first read and
 * shared by every instance. equals compares all four fields through JceUtil.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetMyShare_V02Rsp extends JceStruct implements Cloneable
{
    /**
     * 结构类型
     */
    public byte bGetType;
    /**
     * 用户uuid
     */
    public long luuid;
    /**
     * 分享信息列表
     */
    public ArrayList<RecentInfo> vRecentInfos;
    /**
     * This field is written and read at tag 3, after the list, and is separate from bGetType at
     * tag 0.
     */
    public byte bType;

    public SCGetMyShare_V02Rsp()
    {
        bGetType = 0;
        luuid = 0L;
        vRecentInfos = null;
        bType = 0;
    }

    /**
     * Each field is first reset to its default and then overwritten by the argument, so the list
     * passed in is stored by reference.
     */
    public SCGetMyShare_V02Rsp(byte bGetType, long luuid, ArrayList<RecentInfo> vRecentInfos, byte bType)
    {
        this.bGetType = 0;
        this.luuid = 0L;
        this.vRecentInfos = null;
        this.bType = 0;

        this.bGetType = bGetType;
        this.luuid = luuid;
        this.vRecentInfos = vRecentInfos;
        this.bType = bType;
    }

    public String className()
    {
        return "GardaNix.SCGetMyShare_V02Rsp";
    }

    public String fullClassName()
    {
        return "GardaNix.SCGetMyShare_V02Rsp";
    }

    public byte getBGetType()
    {
        return bGetType;
    }

    public void setBGetType(byte bGetType)
    {
        this.bGetType = bGetType;
    }

    public long getLuuid()
    {
        return luuid;
    }

    public void setLuuid(long luuid)
    {
        this.luuid = luuid;
    }

    public ArrayList<RecentInfo> getVRecentInfos()
    {
        return vRecentInfos;
    }

    public void setVRecentInfos(ArrayList<RecentInfo> vRecentInfos)
    {
        this.vRecentInfos = vRecentInfos;
    }

    public byte getBType()
    {
        return bType;
    }

    public void setBType(byte bType)
    {
        this.bType = bType;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        SCGetMyShare_V02Rsp other = (SCGetMyShare_V02Rsp)obj;
        return JceUtil.equals(bGetType, other.bGetType) && JceUtil.equals(luuid, other.luuid) && JceUtil.equals(vRecentInfos, other.vRecentInfos) && JceUtil.equals(bType, other.bType);
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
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
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(bGetType, 0);
        _os.write(luuid, 1);
        _os.write(vRecentInfos, 2);
        _os.write(bType, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        // Each primitive read passes the current field value as its first argument, and the value
        // returned replaces the field through the setter.
        setBGetType(_is.read(bGetType, 0, true));
        setLuuid(_is.read(luuid, 1, true));
        // The sample list is built only on the first readFrom by any instance, with one default
        // RecentInfo inside. Generic type arguments are erased at runtime, so that element is what
        // carries the element type into the read at tag 2.
        if(vRecentInfosCache == null)
        {
            vRecentInfosCache = new ArrayList<RecentInfo>();
            RecentInfo vRecentInfos_item0 = new RecentInfo();
            vRecentInfosCache.add(vRecentInfos_item0);
        }
        // The decoded list comes back typed as the sample's type and is cast here before it goes
        // to the setter.
        setVRecentInfos((ArrayList<RecentInfo>)_is.read(vRecentInfosCache, 2, true));
        setBType(_is.read(bType, 3, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(bGetType, "bGetType");
        _ds.display(luuid, "luuid");
        _ds.display(vRecentInfos, "vRecentInfos");
        _ds.display(bType, "bType");
    }

    /**
     * Shared by all instances and never cleared; only readFrom assigns it.
     */
    static ArrayList<RecentInfo> vRecentInfosCache;

}
