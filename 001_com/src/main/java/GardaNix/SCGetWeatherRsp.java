/*
 * Carries a Weather struct plus province, city and district names as a JCE struct under tags 0 to
 * 3. writeTo always emits the Weather at tag 0 and emits each string only when it is non-null.
 * readFrom requires tag 0 and treats the three strings as optional. The Weather is decoded through
 * a static template that the first readFrom creates and that every instance shares. equals
 * compares all four fields through JceUtil, and display lists them in tag order.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCGetWeatherRsp extends JceStruct
        implements Cloneable
{

    /**
     * The strings start as empty rather than null, so a default instance still writes all three
     * string tags.
     */
    public SCGetWeatherRsp()
    {
        stWeather = null;
        strProvince = "";
        strCity = "";
        strDistrict = "";
        setStWeather(stWeather);
        setStrProvince(strProvince);
        setStrCity(strCity);
        setStrDistrict(strDistrict);
    }

    /**
     * Fields get their defaults first and then the arguments through the setters; a null string
     * argument replaces the empty default and makes writeTo skip that tag.
     */
    public SCGetWeatherRsp(Weather stWeather, String strProvince, String strCity, String strDistrict)
    {
        this.stWeather = null;
        this.strProvince = "";
        this.strCity = "";
        this.strDistrict = "";
        setStWeather(stWeather);
        setStrProvince(strProvince);
        setStrCity(strCity);
        setStrDistrict(strDistrict);
    }

    public String className()
    {
        return "GardaNix.SCGetWeatherRsp";
    }

    public String fullClassName()
    {
        return "GardaNix.SCGetWeatherRsp";
    }

    public Weather getStWeather()
    {
        return stWeather;
    }

    public void setStWeather(Weather stWeather)
    {
        this.stWeather = stWeather;
    }

    public String getStrProvince()
    {
        return strProvince;
    }

    public void setStrProvince(String strProvince)
    {
        this.strProvince = strProvince;
    }

    public String getStrCity()
    {
        return strCity;
    }

    public void setStrCity(String strCity)
    {
        this.strCity = strCity;
    }

    public String getStrDistrict()
    {
        return strDistrict;
    }

    public void setStrDistrict(String strDistrict)
    {
        this.strDistrict = strDistrict;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        SCGetWeatherRsp scgetweatherrsp = (SCGetWeatherRsp)obj;
        return JceUtil.equals(stWeather, scgetweatherrsp.stWeather) && JceUtil.equals(strProvince, scgetweatherrsp.strProvince) && JceUtil.equals(strCity, scgetweatherrsp.strCity) && JceUtil.equals(strDistrict, scgetweatherrsp.strDistrict);
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Tag 0 is written unconditionally, matching the required read of tag 0 in readFrom.
        jceoutputstream.write(stWeather, 0);
        // Each string tag is emitted only for a non-null value; for example, a null strCity leaves
        // tags 1 and 3 in the output but not tag 2.
        if(strProvince != null)
            jceoutputstream.write(strProvince, 1);
        if(strCity != null)
            jceoutputstream.write(strCity, 2);
        if(strDistrict != null)
            jceoutputstream.write(strDistrict, 3);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The template Weather is created once and reused, so only the first decode allocates it.
        if(cache_stWeather == null)
            cache_stWeather = new Weather();
        // Tag 0 is required: decoding fails when it is absent, before any string is read.
        setStWeather((Weather)jceinputstream.read(cache_stWeather, 0, true));
        // The strings are read as optional tags 1 to 3, in the same order writeTo emits them.
        setStrProvince(jceinputstream.readString(1, false));
        setStrCity(jceinputstream.readString(2, false));
        setStrDistrict(jceinputstream.readString(3, false));
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(stWeather, "stWeather");
        jcedisplayer.display(strProvince, "strProvince");
        jcedisplayer.display(strCity, "strCity");
        jcedisplayer.display(strDistrict, "strDistrict");
    }

    public Weather stWeather;
    public String strProvince;
    public String strCity;
    public String strDistrict;
    /**
     * Static and shared by all instances as the decoding template for tag 0.
     */
    static Weather cache_stWeather;
}
