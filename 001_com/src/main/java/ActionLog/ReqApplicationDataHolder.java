/*
 * Wraps one ReqApplicationData in a public mutable field, null until assigned.
 */
package ActionLog;

public final class ReqApplicationDataHolder
{
    public ReqApplicationDataHolder() { }

    public ReqApplicationDataHolder(ReqApplicationData value)
    {
        this.value = value;
    }

    public ReqApplicationData value;
}
