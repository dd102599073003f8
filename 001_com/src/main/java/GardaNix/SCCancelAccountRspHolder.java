/*
 * Wraps one SCCancelAccountRsp in a public field that callers can read or replace.
 */
package GardaNix;

public final class SCCancelAccountRspHolder {
    public SCCancelAccountRsp value;

    public SCCancelAccountRspHolder() {
    }

    public SCCancelAccountRspHolder(SCCancelAccountRsp value) {
        this.value = value;
    }
}
