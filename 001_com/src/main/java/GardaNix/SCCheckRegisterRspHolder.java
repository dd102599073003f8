/*
 * Wraps one SCCheckRegisterRsp in a public field that callers can read or replace.
 */
package GardaNix;

public final class SCCheckRegisterRspHolder {
    public SCCheckRegisterRsp value;

    public SCCheckRegisterRspHolder() {
    }

    public SCCheckRegisterRspHolder(SCCheckRegisterRsp value) {
        this.value = value;
    }
}
