/*
 * Wraps one mutable SCGetWeatherRsp reference in value so a callee can hand it back.
 */
package GardaNix;

public final class SCGetWeatherRspHolder
{
    public SCGetWeatherRsp value;

    public SCGetWeatherRspHolder()
    {
    }

    public SCGetWeatherRspHolder(SCGetWeatherRsp scgetweatherrsp)
    {
        value = scgetweatherrsp;
    }
}
