/*
 * Single-field request struct carrying luuid, encoded and decoded through JCE on tag 0. writeTo
 * and readFrom both use tag 0, with the read marked required, so changing the tag in one method
 * without the other breaks decoding. display renders luuid by name.
 */
package GardaNix;

// 取IShare好友

public final class CSGetIShareFriends extends com.qq.taf.jce.JceStruct implements Cloneable
{
    public CSGetIShareFriends()
    {
        this.luuid = 0L;
    }
    
    public CSGetIShareFriends(long luuid)
    {
        this.luuid = luuid;
    }
    
    public String className()
    {
        return "GardaNix.CSGetIShareFriends";
    }
    
    public String fullClassName()
    {
        return "GardaNix.CSGetIShareFriends";
    }
    
    public long getLuuid()
    {
        return luuid;
    }
    
    public void setLuuid(long luuid)
    {
        this.luuid = luuid;
    }
    
    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        }
        // Equality rests on luuid alone, and the cast assumes a CSGetIShareFriends argument.
        CSGetIShareFriends other = (CSGetIShareFriends)o;
        return (
            com.qq.taf.jce.JceUtil.equals(this.luuid, other.luuid));
    }
    
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }
    
    public Object clone()
    {
        Object o = null;
        try
        {
            // Object.clone copies the primitive luuid, so the clone and the original are
            // independent.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;  // impossible
        }
        return o;
    }
    
    public void writeTo(com.qq.taf.jce.JceOutputStream _os)
    {
        _os.write(luuid, 0);
    }
    
    public void readFrom(com.qq.taf.jce.JceInputStream _is)
    {
        // The current luuid is passed only as the type template for reading a long.
        setLuuid(_is.read(luuid, 0, true));
    }
    
    public void display(StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(luuid, "luuid");
    }
    public long luuid;
}
