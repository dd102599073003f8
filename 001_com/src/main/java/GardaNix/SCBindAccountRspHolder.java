/*
 * Wraps one SCBindAccountRsp in a public field that callers can read or replace.
 */
package GardaNix;

public final class SCBindAccountRspHolder {
    public SCBindAccountRsp value;

    public SCBindAccountRspHolder() {
    }

    public SCBindAccountRspHolder(SCBindAccountRsp value) {
        this.value = value;
    }
}
