/*
 * Jce struct with no fields; writeTo writes nothing and readFrom reads nothing, so every instance
 * serialises to an empty struct.
 */
package KQQ;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Struct held by WeatherInfoReqHolder; no caller reads or writes a field of it.
 */
public final class WeatherInfoReq extends JceStruct
{
    public void writeTo(JceOutputStream _os)
    {
    }

    public void readFrom(JceInputStream _is)
    {
    }
}
