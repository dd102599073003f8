/*
 * Carries a search keyword, a GPSInfo location, a total count and a list of PoiInfo results as a
 * JCE struct under tags 0 to 3. writeTo emits the fields in tag order, and readFrom reads the same
 * tags, each as required, so both methods must change together. The nested struct and the list are
 * decoded against static samples that readFrom creates on first use and that every instance then
 * shares. equals compares all four fields through JceUtil.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetPoiRsp extends JceStruct implements Cloneable
{
    /**
     * 搜索的关键字
     */
    public String strKeyword;
    /**
     * 用户上报 的poi信息
     */
    public GPSInfo stUsrLoc;
    /**
     * 搜索到的全部结果个数
     */
    public int iTotalNum;
    /**
     * 实际返回的poi结果
     */
    public ArrayList<PoiInfo> vPoiList;

    public SCGetPoiRsp()
    {
        strKeyword = "";
        stUsrLoc = null;
        iTotalNum = 0;
        vPoiList = null;
    }

    /**
     * Each field is first reset to its default and then overwritten by the argument, so the
     * location object and the list passed in are stored by reference.
     */
    public SCGetPoiRsp(String strKeyword, GPSInfo stUsrLoc, int iTotalNum, ArrayList<PoiInfo> vPoiList)
    {
        this.strKeyword = "";
        this.stUsrLoc = null;
        this.iTotalNum = 0;
        this.vPoiList = null;

        this.strKeyword = strKeyword;
        this.stUsrLoc = stUsrLoc;
        this.iTotalNum = iTotalNum;
        this.vPoiList = vPoiList;
    }

    public String className()
    {
        return "GardaNix.SCGetPoiRsp";
    }

    public String fullClassName()
    {
        return "GardaNix.SCGetPoiRsp";
    }

    public String getStrKeyword()
    {
        return strKeyword;
    }

    public void setStrKeyword(String strKeyword)
    {
        this.strKeyword = strKeyword;
    }

    public GPSInfo getStUsrLoc()
    {
        return stUsrLoc;
    }

    public void setStUsrLoc(GPSInfo stUsrLoc)
    {
        this.stUsrLoc = stUsrLoc;
    }

    public int getITotalNum()
    {
        return iTotalNum;
    }

    public void setITotalNum(int iTotalNum)
    {
        this.iTotalNum = iTotalNum;
    }

    public ArrayList<PoiInfo> getVPoiList()
    {
        return vPoiList;
    }

    public void setVPoiList(ArrayList<PoiInfo> vPoiList)
    {
        this.vPoiList = vPoiList;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        SCGetPoiRsp other = (SCGetPoiRsp)obj;
        return JceUtil.equals(strKeyword, other.strKeyword) && JceUtil.equals(stUsrLoc, other.stUsrLoc) && JceUtil.equals(iTotalNum, other.iTotalNum) && JceUtil.equals(vPoiList, other.vPoiList);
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
        _os.write(strKeyword, 0);
        _os.write(stUsrLoc, 1);
        _os.write(iTotalNum, 2);
        _os.write(vPoiList, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        setStrKeyword(_is.readString(0, true));
        // A single default GPSInfo serves as the sample for the nested struct at tag 1. It is made
        // once and reused by every later readFrom.
        if(stUsrLocCache == null)
        {
            stUsrLocCache = new GPSInfo();
        }
        // The decoded struct is cast back to GPSInfo before it replaces stUsrLoc through the
        // setter.
        setStUsrLoc((GPSInfo)_is.read(stUsrLocCache, 1, true));
        // The current iTotalNum is passed as the first argument, and the decoded int replaces it
        // through the setter.
        setITotalNum(_is.read(iTotalNum, 2, true));
        // As with the other list fields, the sample holds one default PoiInfo so the element type
        // survives erasure for the read at tag 3.
        if(vPoiListCache == null)
        {
            vPoiListCache = new ArrayList<PoiInfo>();
            PoiInfo vPoiList_item0 = new PoiInfo();
            vPoiListCache.add(vPoiList_item0);
        }
        setVPoiList((ArrayList<PoiInfo>)_is.read(vPoiListCache, 3, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(strKeyword, "strKeyword");
        _ds.display(stUsrLoc, "stUsrLoc");
        _ds.display(iTotalNum, "iTotalNum");
        _ds.display(vPoiList, "vPoiList");
    }

    /**
     * Both samples are static and set lazily, and nothing resets them after the first read.
     */
    static GPSInfo stUsrLocCache;
    static ArrayList<PoiInfo> vPoiListCache;

}
