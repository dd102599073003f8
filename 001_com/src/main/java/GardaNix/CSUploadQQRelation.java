/*
 * Carries a list of QQInfo entries and an int named isIncremental as a JCE struct. The list is
 * encoded at tag 0 and the int at tag 1, and readFrom reads both as required. writeTo and readFrom
 * use the same tag pair, and display prints both fields by name.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSUploadQQRelation extends JceStruct implements Cloneable
{

    public String className()
    {
        return "GardaNix.CSUploadQQRelation";
    }

    public String fullClassName()
    {
        return "GardaNix.CSUploadQQRelation";
    }

    public CSUploadQQRelation()
    {
        vQQInfos = null;
        isIncremental = 0;
        setVQQInfos(vQQInfos);
        setIsIncremental(isIncremental);
    }

    /**
     * Assigns null and 0 first, then stores the given list and int through the setters; the list
     * reference is kept, not copied into a new list.
     */
    public CSUploadQQRelation(ArrayList<QQInfo> vQQInfos, int isIncremental)
    {
        this.vQQInfos = null;
        this.isIncremental = 0;
        setVQQInfos(vQQInfos);
        setIsIncremental(isIncremental);
    }

    public ArrayList<QQInfo> getVQQInfos()
    {
        return vQQInfos;
    }

    public void setVQQInfos(ArrayList<QQInfo> vQQInfos)
    {
        this.vQQInfos = vQQInfos;
    }

    public int getIsIncremental()
    {
        return isIncremental;
    }

    public void setIsIncremental(int isIncremental)
    {
        this.isIncremental = isIncremental;
    }

    /**
     * Compares the list and the int with JceUtil.equals and returns true only when both match; a
     * null argument gives false.
     */
    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        } else
        {
            CSUploadQQRelation t = (CSUploadQQRelation)o;
            return JceUtil.equals(vQQInfos, t.vQQInfos) && JceUtil.equals(isIncremental, t.isIncremental);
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
     * Object.clone copies fields one by one, so the clone refers to the same vQQInfos list as the
     * original.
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
        _os.write(vQQInfos, 0);
        _os.write(isIncremental, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // The stream is given a list holding one default QQInfo as a template for the element type
        // at tag 0. The list is kept in a static field and built only on the first readFrom.
        if(cache_vQQInfos == null)
        {
            cache_vQQInfos = new ArrayList<QQInfo>();
            QQInfo defaultInfo = new QQInfo();
            cache_vQQInfos.add(defaultInfo);
        }
        setVQQInfos((ArrayList)_is.read(cache_vQQInfos, 0, true));
        // The current isIncremental value is passed to the stream as the default argument for tag
        // 1.
        setIsIncremental(_is.read(isIncremental, 1, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vQQInfos, "vQQInfos");
        _ds.display(isIncremental, "isIncremental");
    }

    public ArrayList<QQInfo> vQQInfos;
    public int isIncremental;
    static ArrayList<QQInfo> cache_vQQInfos;
}
