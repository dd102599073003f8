/*
 * Wraps one SCCreateCircleRsp in a public field that callers can read or replace.
 */
package GardaNix;

public final class SCCreateCircleRspHolder {
    public SCCreateCircleRsp value;

    public SCCreateCircleRspHolder() {
    }

    public SCCreateCircleRspHolder(SCCreateCircleRsp value) {
        this.value = value;
    }
}
