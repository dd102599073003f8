/*
 * Mutable box holding one SCPushMsg reference in its public value field.
 */
package GardaNix;

public final class SCPushMsgHolder
{
    public SCPushMsgHolder()
    {
    }

    public SCPushMsgHolder(SCPushMsg value)
    {
        this.value = value;
    }

    public SCPushMsg value;
}
