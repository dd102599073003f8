/*
 * Holds a latitude, longitude and altitude as integers in a JCE struct, encoded under tags 0, 1
 * and 2. New points start with lat and lon at 900000000 and alt at 0. readFrom overwrites all
 * three, reading each tag as required.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GPSPoint extends JceStruct
{
    /**
     * equals compares all three fields, so new GPSPoint() equals new GPSPoint(900000000,
     * 900000000, 0).
     */
    public int lat = 900000000;

    public int lon = 900000000;

    public int alt = 0;

    public String className()
    {
        return "KQQ.GPSPoint";
    }

    public GPSPoint()
    {
        setLat(lat);
        setLon(lon);
        setAlt(alt);
    }

    public GPSPoint(int lat, int lon, int alt)
    {
        setLat(lat);
        setLon(lon);
        setAlt(alt);
    }

    public int getLat()
    {
        return lat;
    }

    public void setLat(int lat)
    {
        this.lat = lat;
    }

    public int getLon()
    {
        return lon;
    }

    public void setLon(int lon)
    {
        this.lon = lon;
    }

    public int getAlt()
    {
        return alt;
    }

    public void setAlt(int alt)
    {
        this.alt = alt;
    }

    @Override
    public boolean equals(Object o)
    {
        GPSPoint t = (GPSPoint)o;
        return JceUtil.equals(lat, t.lat) && JceUtil.equals(lon, t.lon) && JceUtil.equals(alt, t.alt);
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Unlike the other structs here, numbering starts at tag 0; readFrom must use the same
        // three tags.
        _os.write(lat, 0);
        _os.write(lon, 1);
        _os.write(alt, 2);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each current value only picks the int overload of read; a decoded lat of 123 replaces
        // the default 900000000.
        setLat(_is.read(lat, 0, true));
        setLon(_is.read(lon, 1, true));
        setAlt(_is.read(alt, 2, true));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lat, "lat");
        _ds.display(lon, "lon");
        _ds.display(alt, "alt");
    }
}
