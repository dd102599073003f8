/*
 * Wraps one GPSPoint in a public, reassignable field that stays null until set.
 */
package KQQ;

public final class GPSPointHolder
{
    public GPSPoint value;

    public GPSPointHolder()
    {
    }

    public GPSPointHolder(GPSPoint value)
    {
        this.value = value;
    }
}
