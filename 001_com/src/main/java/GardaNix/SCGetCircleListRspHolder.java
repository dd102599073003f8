/*
 * Mutable box holding one SCGetCircleListRsp in a public field, null until set.
 */
package GardaNix;

public final class SCGetCircleListRspHolder {
    public SCGetCircleListRspHolder() {
    }

    public SCGetCircleListRspHolder(SCGetCircleListRsp value) {
        this.value = value;
    }

    public SCGetCircleListRsp value;
}
