/*
 * Mutable box holding one SCPushErroPic reference in its public value field.
 */
package GardaNix;

public final class SCPushErroPicHolder
{
    public SCPushErroPicHolder()
    {
    }

    public SCPushErroPicHolder(SCPushErroPic value)
    {
        this.value = value;
    }

    public SCPushErroPic value;
}
