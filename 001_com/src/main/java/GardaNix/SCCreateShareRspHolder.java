/*
 * Wraps one SCCreateShareRsp in a public field that callers can read or replace.
 */
package GardaNix;

public final class SCCreateShareRspHolder {
    public SCCreateShareRsp value;

    public SCCreateShareRspHolder() {
    }

    public SCCreateShareRspHolder(SCCreateShareRsp value) {
        this.value = value;
    }
}
