/*
 * Holds one public, mutable WeatherInfoReq reference, null unless given to the constructor.
 */
package KQQ;

/**
 * Holder类 : WeatherInfoReq
 */
public final class WeatherInfoReqHolder
{
    public WeatherInfoReq value;

    public WeatherInfoReqHolder() 
    {
    }

    public WeatherInfoReqHolder(WeatherInfoReq value)
    {
        this.value = value;
    }
}
