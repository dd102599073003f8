/*
 * Carries a one-byte result and a city name as a JCE struct, written under tags 1 and 2. readFrom
 * reads both tags with the required flag set, and display prints both fields by name for
 * debugging.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CityInfoRes extends JceStruct
{
    public byte result = 0;

    public String city = "";

    public String className()
    {
        return "KQQ.CityInfoRes";
    }

    public CityInfoRes()
    {
        setResult(result);
        setCity(city);
    }

    public CityInfoRes(byte result, String city)
    {
        setResult(result);
        setCity(city);
    }

    public byte getResult()
    {
        return result;
    }

    public void setResult(byte result)
    {
        this.result = result;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    @Override
    public boolean equals(Object o)
    {
        CityInfoRes t = (CityInfoRes)o;
        return JceUtil.equals(result, t.result) && JceUtil.equals(city, t.city);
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
        // These tag numbers must match the ones in readFrom and in the peer's schema; changing one
        // breaks decoding of existing payloads.
        _os.write(result, 1);
        _os.write(city, 2);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The current result is passed only to select the byte overload of read; the decoded value
        // replaces it.
        setResult(_is.read(result, 1, true));
        setCity(_is.readString(2, true));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(result, "result");
        _ds.display(city, "city");
    }
}
