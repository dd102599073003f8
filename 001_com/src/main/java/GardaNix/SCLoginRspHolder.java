/*
 * Mutable box holding one SCLoginRsp reference, null until set.
 */
package GardaNix;

public final class SCLoginRspHolder {
    public SCLoginRspHolder() {
    }

    public SCLoginRspHolder(SCLoginRsp value) {
        this.value = value;
    }

    public SCLoginRsp value;

}
