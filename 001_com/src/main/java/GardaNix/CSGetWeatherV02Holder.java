/*
 * Boxes one CSGetWeatherV02 reference that code receiving the holder may replace.
 */
package GardaNix;

public final class CSGetWeatherV02Holder
{
    public CSGetWeatherV02Holder()
    {
    }

    public CSGetWeatherV02Holder(CSGetWeatherV02 value)
    {
        this.value = value;
    }

    public CSGetWeatherV02 value;
}
