/*
 * A mutable box holding one SCHelloRsp reference, which is null when built empty.
 */
package GardaNix;

public final class SCHelloRspHolder {
    public SCHelloRsp value;

    public SCHelloRspHolder(SCHelloRsp value) {
        this.value = value;
    }

    public SCHelloRspHolder() {
    }
}
