/*
 * Wraps a single byte array, vStuff, as a JCE struct. writeTo encodes it under tag 0 and readFrom
 * reads it back from tag 0 as required. equals, clone and display each work on this one field.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSUploadStuff extends JceStruct implements Cloneable
{

    public String className()
    {
        return "GardaNix.CSUploadStuff";
    }

    public String fullClassName()
    {
        return "GardaNix.CSUploadStuff";
    }

    public CSUploadStuff()
    {
        vStuff = null;
        setVStuff(vStuff);
    }

    /**
     * Stores the given array reference through the setter; a null argument leaves vStuff null.
     */
    public CSUploadStuff(byte vStuff[])
    {
        this.vStuff = null;
        setVStuff(vStuff);
    }

    public byte[] getVStuff()
    {
        return vStuff;
    }

    public void setVStuff(byte vStuff[])
    {
        this.vStuff = vStuff;
    }

    /**
     * Returns true when both byte arrays match under JceUtil.equals; a null argument gives false.
     */
    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        } else
        {
            CSUploadStuff t = (CSUploadStuff)o;
            return JceUtil.equals(vStuff, t.vStuff);
        }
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

    /**
     * The copy from Object.clone shares the same vStuff array object with the original.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(vStuff, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // A one-byte array serves as the template that tells the stream to expect bytes at tag 0.
        // It is kept in a static field and created only on the first readFrom.
        if(cache_vStuff == null)
        {
            cache_vStuff = new byte[1];
            byte defaultByte = 0;
            cache_vStuff[0] = defaultByte;
        }
        setVStuff(_is.read(cache_vStuff, 0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vStuff, "vStuff");
    }

    public byte vStuff[];
    static byte cache_vStuff[];
}
