/*
 * A mutable box holding one SCInviteActionRsp reference, which is null when built empty.
 */
package GardaNix;

public final class SCInviteActionRspHolder {
    public SCInviteActionRsp value;

    public SCInviteActionRspHolder(SCInviteActionRsp value) {
        this.value = value;
    }

    public SCInviteActionRspHolder() {
    }
}
