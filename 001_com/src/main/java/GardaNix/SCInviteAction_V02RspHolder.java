/*
 * A mutable box holding one SCInviteAction_V02Rsp reference, which is null when built empty.
 */
package GardaNix;

public final class SCInviteAction_V02RspHolder {
    public SCInviteAction_V02Rsp value;

    public SCInviteAction_V02RspHolder(SCInviteAction_V02Rsp value) {
        this.value = value;
    }

    public SCInviteAction_V02RspHolder() {
    }
}
