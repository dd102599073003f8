/*
 * Carries a list of PoiInfo results and a street string as a JCE struct at tags 0 and 1. writeTo
 * writes the list and then the string, and readFrom reads them back from the same tags as required
 * fields, so the two methods must keep the same numbering. Decoding the list uses a static sample
 * list that is built on the first readFrom and shared across instances.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetPoiFromSosoRsp extends JceStruct implements Cloneable
{
    /**
     * 实际返回的poi结果
     */
    public ArrayList<PoiInfo> vPoiList;
    /**
     * 街道信息
     */
    public String strStreet;

    public SCGetPoiFromSosoRsp()
    {
        vPoiList = null;
        // The street starts as an empty string rather than null, while the list starts as null.
        strStreet = "";
    }

    public SCGetPoiFromSosoRsp(ArrayList<PoiInfo> vPoiList, String strStreet)
    {
        this.vPoiList = null;
        this.strStreet = "";

        this.vPoiList = vPoiList;
        this.strStreet = strStreet;
    }

    public String className()
    {
        return "GardaNix.SCGetPoiFromSosoRsp";
    }

    public String fullClassName()
    {
        return "GardaNix.SCGetPoiFromSosoRsp";
    }

    public ArrayList<PoiInfo> getVPoiList()
    {
        return vPoiList;
    }

    public void setVPoiList(ArrayList<PoiInfo> vPoiList)
    {
        this.vPoiList = vPoiList;
    }

    public String getStrStreet()
    {
        return strStreet;
    }

    public void setStrStreet(String strStreet)
    {
        this.strStreet = strStreet;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        SCGetPoiFromSosoRsp other = (SCGetPoiFromSosoRsp)obj;
        // Both the list and the street must match for equality, each compared through
        // JceUtil.equals.
        return JceUtil.equals(vPoiList, other.vPoiList) && JceUtil.equals(strStreet, other.strStreet);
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
        _os.write(vPoiList, 0);
        _os.write(strStreet, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // The sample list holds one default PoiInfo so the element type reaches the read at tag 0
        // despite generic erasure. Every later read reuses the same sample.
        if(vPoiListCache == null)
        {
            vPoiListCache = new ArrayList<PoiInfo>();
            PoiInfo vPoiList_item0 = new PoiInfo();
            vPoiListCache.add(vPoiList_item0);
        }
        setVPoiList((ArrayList<PoiInfo>)_is.read(vPoiListCache, 0, true));
        // The street is read last, at tag 1, and replaces the current value through the setter.
        setStrStreet(_is.readString(1, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vPoiList, "vPoiList");
        _ds.display(strStreet, "strStreet");
    }

    /**
     * This static sample is separate from the one with the same name in SCGetPoiRsp, because each
     * class has its own static field.
     */
    static ArrayList<PoiInfo> vPoiListCache;

}
