/*
 * A mutable box holding one SCLikeSomeSharesRsp reference, which is null when built empty.
 */
package GardaNix;

public final class SCLikeSomeSharesRspHolder {
    public SCLikeSomeSharesRsp value;

    public SCLikeSomeSharesRspHolder(SCLikeSomeSharesRsp value) {
        this.value = value;
    }

    public SCLikeSomeSharesRspHolder() {
    }
}
