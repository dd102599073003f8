/*
 * Wraps one ResApplicationData in a public mutable field, null until assigned.
 */
package ActionLog;

public final class ResApplicationDataHolder
{
    public ResApplicationDataHolder() { }

    public ResApplicationDataHolder(ResApplicationData value)
    {
        this.value = value;
    }

    public ResApplicationData value;
}
