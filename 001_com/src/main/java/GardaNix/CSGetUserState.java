/*
 * Holds one user's UUID as a long and serializes it under JCE tag 0. readFrom treats that tag as
 * required, equality compares only the uuid, and display prints it by name.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
* 获取用户的状态信息.
*/
public final class CSGetUserState extends JceStruct implements Cloneable
{
    public String className()
    {
        return "GardaNix.CSGetUserState";
    }

    public String fullClassName()
    {
        return "GardaNix.CSGetUserState";
    }

    /**
    * 用户的UUID
    */
    public long uuid = 0;

    public long getUuid()
    {
        return uuid;
    }

    public void setUuid(long uuid)
    {
        this.uuid = uuid;
    }

    /**
     * Reapplies the initializer through the setter, so a default instance has uuid 0.
     */
    public CSGetUserState()
    {
        setUuid(this.uuid);
    }

    public CSGetUserState(long uuid)
    {
        setUuid(uuid);
    }

    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        CSGetUserState t = (CSGetUserState) o;
        // Two instances are equal exactly when their uuid values match; for example, 42 and 42
        // give true.
        return (JceUtil.equals(this.uuid, t.uuid));
    }

    /**
     * Returns 0 after printing an exception trace, so the result ignores uuid entirely.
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

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uuid, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // Passes the current uuid as the read value for tag 0, which is marked required.
        setUuid(_is.read(this.uuid, 0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uuid, "uuid");
    }
}
