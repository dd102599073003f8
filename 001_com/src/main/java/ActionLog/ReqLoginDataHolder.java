/*
 * Wraps one ReqLoginData in a public mutable field, null until assigned.
 */
package ActionLog;

public final class ReqLoginDataHolder
{
    public ReqLoginDataHolder() { }

    public ReqLoginDataHolder(ReqLoginData value)
    {
        this.value = value;
    }

    public ReqLoginData value;
}
