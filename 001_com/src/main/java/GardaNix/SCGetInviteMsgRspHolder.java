/*
 * Holds one SCGetInviteMsgRsp in a public field that callers can reassign.
 */
package GardaNix;

public final class SCGetInviteMsgRspHolder
{
    public SCGetInviteMsgRsp value;

    public SCGetInviteMsgRspHolder()
    {
    }

    public SCGetInviteMsgRspHolder(SCGetInviteMsgRsp value)
    {
        this.value = value;
    }
}
