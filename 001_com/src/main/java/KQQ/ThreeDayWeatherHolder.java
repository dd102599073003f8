/*
 * Holds one public, mutable ThreeDayWeather reference, null unless given to the constructor.
 */
package KQQ;

/**
 * Holder类 : ThreeDayWeather
 */
public final class ThreeDayWeatherHolder
{
    public ThreeDayWeather value;

    public ThreeDayWeatherHolder() 
    {
    }

    public ThreeDayWeatherHolder(ThreeDayWeather value)
    {
        this.value = value;
    }
}
