/*
 * A mutable box holding one SCInviteVerify reference, which is null when built empty.
 */
package GardaNix;

public final class SCInviteVerifyHolder {
    public SCInviteVerify value;

    public SCInviteVerifyHolder(SCInviteVerify value) {
        this.value = value;
    }

    public SCInviteVerifyHolder() {
    }
}
