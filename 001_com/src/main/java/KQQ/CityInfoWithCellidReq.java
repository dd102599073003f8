/*
 * Bundles a cell identity and a GPS position as a JCE request struct, written under tags 1 and 2
 * and read back with both tags required. Decoding a nested struct needs an instance that shows its
 * type. For that, readFrom keeps one GSMCell and one GPSPoint in static fields shared by all
 * instances of this class.
 */
package KQQ;

import cannon.GSMCell;
import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CityInfoWithCellidReq extends JceStruct
{
    public GSMCell cell = null;

    public GPSPoint coords = null;

    public String className()
    {
        return "KQQ.CityInfoWithCellidReq";
    }

    public CityInfoWithCellidReq()
    {
        setCell(cell);
        setCoords(coords);
    }

    public CityInfoWithCellidReq(GSMCell cell, GPSPoint coords)
    {
        setCell(cell);
        setCoords(coords);
    }

    public GSMCell getCell()
    {
        return cell;
    }

    public void setCell(GSMCell cell)
    {
        this.cell = cell;
    }

    public GPSPoint getCoords()
    {
        return coords;
    }

    public void setCoords(GPSPoint coords)
    {
        this.coords = coords;
    }

    @Override
    public boolean equals(Object o)
    {
        CityInfoWithCellidReq t = (CityInfoWithCellidReq)o;
        return JceUtil.equals(cell, t.cell) && JceUtil.equals(coords, t.coords);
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
        _os.write(cell, 1);
        _os.write(coords, 2);
    }

    /**
     * Created on the first readFrom and reused by every later decode. They serve only as type
     * templates; the fields are set from what read returns.
     */
    static GSMCell cache_cell;

    static GPSPoint cache_coords;

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (cache_cell == null)
        {
            cache_cell = new GSMCell();
        }
        // The cast is needed because read's return value is not typed as GSMCell.
        setCell((GSMCell)_is.read(cache_cell, 1, true));
        if (cache_coords == null)
        {
            cache_coords = new GPSPoint();
        }
        setCoords((GPSPoint)_is.read(cache_coords, 2, true));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(cell, "cell");
        _ds.display(coords, "coords");
    }
}
