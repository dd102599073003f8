/*
 * Wraps one mutable SCGetWeatherV02Rsp reference in value so a callee can pass it back.
 */
package GardaNix;

public final class SCGetWeatherV02RspHolder
{
    public SCGetWeatherV02Rsp value;

    public SCGetWeatherV02RspHolder()
    {
    }

    public SCGetWeatherV02RspHolder(SCGetWeatherV02Rsp scgetweatherv02rsp)
    {
        value = scgetweatherv02rsp;
    }
}
