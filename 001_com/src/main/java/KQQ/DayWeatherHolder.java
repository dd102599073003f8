/*
 * Wraps one DayWeather in a public, reassignable field that stays null until set.
 */
package KQQ;

public final class DayWeatherHolder
{
    public DayWeather value;

    public DayWeatherHolder()
    {
    }

    public DayWeatherHolder(DayWeather value)
    {
        this.value = value;
    }
}
