/*
 * Holds one public, mutable WeatherInfoRes reference, null unless given to the constructor.
 */
package KQQ;

/**
 * Holder类 : WeatherInfoRes
 */
public final class WeatherInfoResHolder
{
    public WeatherInfoRes value;

    public WeatherInfoResHolder() 
    {
    }

    public WeatherInfoResHolder(WeatherInfoRes value)
    {
        this.value = value;
    }
}
