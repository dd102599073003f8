/*
 * Holds a five-field request record and moves it to and from the JCE tagged format under tags 0 to
 * 4. The fields are a type byte, a GPSInfo, a list of CellInfo, a city string and a time string.
 * Tags 0 to 2 are required on read, while the two strings are optional, and writeTo skips a string
 * only when it is null. For the struct and list fields, readFrom hands the stream static objects
 * that are built on first use and shared by all instances.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSGetWeather extends JceStruct implements Cloneable
{
    public String className()
    {
        return "GardaNix.CSGetWeather";
    }

    public String fullClassName()
    {
        return "GardaNix.CSGetWeather";
    }

    /**
    * 获取方式
    */
    public byte bGetType = 0;

    public byte getBGetType()
    {
        return bGetType;
    }

    public void setBGetType(byte bGetType)
    {
        this.bGetType = bGetType;
    }

    /**
    * GPS信息
    */
    public GPSInfo stGps = null;

    public GPSInfo getStGps()
    {
        return stGps;
    }

    public void setStGps(GPSInfo stGps)
    {
        this.stGps = stGps;
    }

    /**
    * Cell信息
    */
    public ArrayList<CellInfo> vCell = null;

    public ArrayList<CellInfo> getVCell()
    {
        return vCell;
    }

    public void setVCell(ArrayList<CellInfo> vCell)
    {
        this.vCell = vCell;
    }

    /**
    * 城市名
    */
    public String sCity = "";

    public String getSCity()
    {
        return sCity;
    }

    public void setSCity(String sCity)
    {
        this.sCity = sCity;
    }

    /**
    * 设备时间
    */
    public String sTime = "";

    public String getSTime()
    {
        return sTime;
    }

    public void setSTime(String sTime)
    {
        this.sTime = sTime;
    }

    /**
     * Defaults stay as initialized: bGetType 0, stGps and vCell null, and both strings empty.
     */
    public CSGetWeather()
    {
        setBGetType(this.bGetType);
        setStGps(this.stGps);
        setVCell(this.vCell);
        setSCity(this.sCity);
        setSTime(this.sTime);
    }

    public CSGetWeather(byte bGetType, GPSInfo stGps, ArrayList<CellInfo> vCell, String sCity, String sTime)
    {
        setBGetType(bGetType);
        setStGps(stGps);
        setVCell(vCell);
        setSCity(sCity);
        setSTime(sTime);
    }

    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        CSGetWeather t = (CSGetWeather) o;
        // Compares all five fields through JceUtil.equals, including the nested GPSInfo and the
        // CellInfo list, and returns false for a null argument.
        return (JceUtil.equals(this.bGetType, t.bGetType)) && (JceUtil.equals(this.stGps, t.stGps)) && (JceUtil.equals(this.vCell, t.vCell)) && (JceUtil.equals(this.sCity, t.sCity)) && (JceUtil.equals(this.sTime, t.sTime));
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
     * stGps and vCell are written with no null check, while sCity and sTime are written only when
     * non-null; an instance with only sTime null writes tags 0 to 3.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.bGetType, 0);
        _os.write(this.stGps, 1);
        _os.write(this.vCell, 2);
        if (null != this.sCity)
        {
            _os.write(this.sCity, 3);
        }
        if (null != this.sTime)
        {
            _os.write(this.sTime, 4);
        }
    }

    /**
     * Created on the first readFrom and kept for the life of the class; every instance passes this
     * same object when reading tag 1.
     */
    static GPSInfo cache_stGps;
    /**
     * A one-element list holding a new CellInfo, built on the first read and shared by all
     * instances. It is handed to read for tag 2, and the result is cast back to
     * ArrayList<CellInfo>.
     */
    static ArrayList<CellInfo> cache_vCell;

    public void readFrom(JceInputStream _is)
    {
        // Reads in tag order; the current bGetType is passed as the value read works from for tag
        // 0.
        setBGetType(_is.read(this.bGetType, 0, true));
        if (null == cache_stGps)
        {
            cache_stGps = new GPSInfo();
        }
        setStGps((GPSInfo) _is.read(cache_stGps, 1, true));
        if (null == cache_vCell)
        {
            cache_vCell = new ArrayList<CellInfo>();
            cache_vCell.add(new CellInfo());
        }
        setVCell((ArrayList<CellInfo>) _is.read(cache_vCell, 2, true));
        // Both strings are optional and are read through readString with no fallback argument.
        setSCity(_is.readString(3, false));
        setSTime(_is.readString(4, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.bGetType, "bGetType");
        _ds.display(this.stGps, "stGps");
        _ds.display(this.vCell, "vCell");
        _ds.display(this.sCity, "sCity");
        _ds.display(this.sTime, "sTime");
    }
}
