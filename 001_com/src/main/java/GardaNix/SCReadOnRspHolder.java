/*
 * Mutable box holding one SCReadOnRsp reference in its public value field.
 */
package GardaNix;

public final class SCReadOnRspHolder
{
    public SCReadOnRspHolder()
    {
    }

    public SCReadOnRspHolder(SCReadOnRsp value)
    {
        this.value = value;
    }

    public SCReadOnRsp value;
}
