/*
 * Holds one public, mutable WeatherInfoWithCellidReq reference, which stays null unless the
 * constructor is given one.
 */
package KQQ;

/**
 * Holder类 : WeatherInfoWithCellidReq
 */
public final class WeatherInfoWithCellidReqHolder
{
    public WeatherInfoWithCellidReq value;

    public WeatherInfoWithCellidReqHolder() 
    {
    }

    public WeatherInfoWithCellidReqHolder(WeatherInfoWithCellidReq value)
    {
        this.value = value;
    }
}
