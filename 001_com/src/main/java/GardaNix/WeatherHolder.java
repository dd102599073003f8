/*
 * Mutable box around one Weather, letting a caller receive a report through a parameter.
 */
package GardaNix;

public final class WeatherHolder
{
	public Weather value;

	public WeatherHolder()
	{
	}

	public WeatherHolder(Weather value)
	{
		this.value = value;
	}
}
