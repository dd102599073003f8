/*
 * Mutable box holding one SCDropCircleRsp in a public field, null until set.
 */
package GardaNix;

/**
 * 解散圈子回复
 */
public final class SCDropCircleRspHolder {
    public SCDropCircleRspHolder() {
    }

    public SCDropCircleRspHolder(SCDropCircleRsp value) {
        this.value = value;
    }

    public SCDropCircleRsp value;
}
