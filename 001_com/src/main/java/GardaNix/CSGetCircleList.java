/*
 * A one-field request struct carrying luuid, serialized through the JCE stream library. writeTo
 * emits luuid under tag 0 and readFrom reads it back from tag 0 as required, so the two tag
 * numbers must stay equal for a round trip to succeed. display prints the field by name for
 * debugging.
 */
package GardaNix;

// 获取朋友圈列表

public final class CSGetCircleList extends com.qq.taf.jce.JceStruct implements Cloneable
{
    public CSGetCircleList()
    {
        this.luuid = 0L;
    }
    
    public CSGetCircleList(long luuid)
    {
        this.luuid = luuid;
    }
    
    public String className()
    {
        return "GardaNix.CSGetCircleList";
    }
    
    public String fullClassName()
    {
        return "GardaNix.CSGetCircleList";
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
        // Compares only luuid, and the argument is cast directly, so it is expected to be a
        // CSGetCircleList.
        CSGetCircleList other = (CSGetCircleList)o;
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
            // Shallow copy via Object.clone; luuid is a primitive, so the copy is independent of
            // the original.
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
        // Passes the current luuid as the type template, and the true flag marks tag 0 as
        // required.
        setLuuid(_is.read(luuid, 0, true));
    }
    
    public void display(StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(luuid, "luuid");
    }
    public long luuid;
}
