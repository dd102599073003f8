/*
 * Wraps one ReqUploadData in a public mutable field, null until assigned.
 */
package ActionLog;

public final class ReqUploadDataHolder
{
    public ReqUploadDataHolder() { }

    public ReqUploadDataHolder(ReqUploadData value)
    {
        this.value = value;
    }

    public ReqUploadData value;
}
