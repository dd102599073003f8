/*
 * Holds a list of Long IDs as its only field and serializes it under JCE tag 0. readFrom treats
 * that tag as required. Equality and display both rest on this one list.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSGetUserInfo extends JceStruct implements Cloneable
{
    public String className()
    {
        return "GardaNix.CSGetUserInfo";
    }

    public String fullClassName()
    {
        return "GardaNix.CSGetUserInfo";
    }

    /**
    * 好友的uuid
    */
    public ArrayList<Long> vId = null;

    public ArrayList<Long> getVId()
    {
        return vId;
    }

    public void setVId(ArrayList<Long> vId)
    {
        this.vId = vId;
    }

    /**
     * Passes the field's null initializer back to the setter, so a fresh instance has no list
     * until one is set.
     */
    public CSGetUserInfo()
    {
        setVId(this.vId);
    }

    public CSGetUserInfo(ArrayList<Long> vId)
    {
        setVId(vId);
    }

    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        CSGetUserInfo t = (CSGetUserInfo) o;
        // Equality rests solely on the list, compared with JceUtil.equals; a null argument gives
        // false.
        return (JceUtil.equals(this.vId, t.vId));
    }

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
     * Writes the list under tag 0 with no null check around the call.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.vId, 0);
    }

    /**
     * A one-element list holding 0L, built on the first readFrom and shared by every instance. It
     * is passed to read for tag 0, and the result is cast back to ArrayList<Long>.
     */
    static ArrayList<Long> cache_vId;

    public void readFrom(JceInputStream _is)
    {
        if (null == cache_vId)
        {
            cache_vId = new ArrayList<Long>();
            cache_vId.add(0L);
        }
        setVId((ArrayList<Long>) _is.read(cache_vId, 0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vId, "vId");
    }
}
