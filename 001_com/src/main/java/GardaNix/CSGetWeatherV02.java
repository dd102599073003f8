/*
 * Holds a single byte array and serializes it under JCE tag 0. readFrom requires that tag.
 * Equality compares the array through JceUtil.equals, and display prints it by name.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetWeatherV02 extends JceStruct implements Cloneable
{
    public String className()
    {
        return "GardaNix.CSGetWeatherV02";
    }

    public String fullClassName()
    {
        return "GardaNix.CSGetWeatherV02";
    }

    /**
    * LBS请求下发信息
    */
    public byte[] vLBSKeyData = null;

    public byte[] getVLBSKeyData()
    {
        return vLBSKeyData;
    }

    public void setVLBSKeyData(byte[] vLBSKeyData)
    {
        this.vLBSKeyData = vLBSKeyData;
    }

    /**
     * Keeps the null initializer, so the array is absent until it is set.
     */
    public CSGetWeatherV02()
    {
        setVLBSKeyData(this.vLBSKeyData);
    }

    public CSGetWeatherV02(byte[] vLBSKeyData)
    {
        setVLBSKeyData(vLBSKeyData);
    }

    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        CSGetWeatherV02 t = (CSGetWeatherV02) o;
        // A null argument gives false; otherwise the result depends only on the two arrays.
        return (JceUtil.equals(this.vLBSKeyData, t.vLBSKeyData));
    }

    /**
     * Prints an exception trace and returns 0, whatever the array contents.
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

    /**
     * Writes tag 0 with no null check around the call.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.vLBSKeyData, 0);
    }

    /**
     * A one-byte array holding 0, built on the first readFrom and shared by all instances, then
     * passed to read for tag 0.
     */
    static byte[] cache_vLBSKeyData;

    public void readFrom(JceInputStream _is)
    {
        if (null == cache_vLBSKeyData)
        {
            cache_vLBSKeyData = new byte[] { 0 };
        }
        setVLBSKeyData(_is.read(cache_vLBSKeyData, 0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vLBSKeyData, "vLBSKeyData");
    }
}
