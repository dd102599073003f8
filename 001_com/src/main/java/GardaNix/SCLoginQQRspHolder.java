/*
 * Mutable box holding one SCLoginQQRsp reference, which stays null after the no-argument
 * constructor.
 */
package GardaNix;

public final class SCLoginQQRspHolder {
    public SCLoginQQRspHolder() {
    }

    public SCLoginQQRspHolder(SCLoginQQRsp value) {
        this.value = value;
    }

    public SCLoginQQRsp value;

}
