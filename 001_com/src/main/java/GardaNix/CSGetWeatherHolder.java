/*
 * Boxes one CSGetWeather reference that code receiving the holder may replace.
 */
package GardaNix;

public final class CSGetWeatherHolder
{
    public CSGetWeatherHolder()
    {
    }

    public CSGetWeatherHolder(CSGetWeather value)
    {
        this.value = value;
    }

    public CSGetWeather value;
}
