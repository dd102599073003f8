/*
 * Request struct holding a single domain name string, serialized through JCE under tag 0. writeTo
 * writes sDomainName as tag 0, and readFrom reads it back with readString from the same tag as
 * required. Both methods must therefore keep tag 0.
 */
package GardaNix;

// 获取服务器IP列表

public final class CSGetIPList extends com.qq.taf.jce.JceStruct implements Cloneable
{
    public CSGetIPList()
    {
        // Defaults to an empty string rather than null.
        this.sDomainName = "";
    }
    
    public CSGetIPList(String sDomainName)
    {
        this.sDomainName = sDomainName;
    }
    
    public String className()
    {
        return "GardaNix.CSGetIPList";
    }
    
    public String fullClassName()
    {
        return "GardaNix.CSGetIPList";
    }
    
    public String getSDomainName()
    {
        return sDomainName;
    }
    
    public void setSDomainName(String sDomainName)
    {
        this.sDomainName = sDomainName;
    }
    
    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        }
        // Compares only sDomainName through JceUtil, and the cast expects a CSGetIPList argument.
        CSGetIPList other = (CSGetIPList)o;
        return (
            com.qq.taf.jce.JceUtil.equals(this.sDomainName, other.sDomainName));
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
            // Shallow copy: the clone refers to the same String, which is immutable.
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
        _os.write(sDomainName, 0);
    }
    
    public void readFrom(com.qq.taf.jce.JceInputStream _is)
    {
        // Unlike the numeric fields in the other structs, the string is read with readString,
        // which takes no template value.
        setSDomainName(_is.readString(0, true));
    }
    
    public void display(StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(sDomainName, "sDomainName");
    }
    public String sDomainName;
}
