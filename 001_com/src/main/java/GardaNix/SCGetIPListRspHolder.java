/*
 * Mutable box holding one SCGetIPListRsp in a public field, null until set.
 */
package GardaNix;

/**
 * 获取IP列表回复
 */
public final class SCGetIPListRspHolder {

    public SCGetIPListRspHolder() {
    }

    public SCGetIPListRspHolder(SCGetIPListRsp value) {
        this.value = value;
    }

    public SCGetIPListRsp value;
}
