/*
 * Boxes one SCRefreshVerifyPicRsp in a public mutable field so a response can be passed and
 * replaced by reference.
 */
package GardaNix;

public final class SCRefreshVerifyPicRspHolder {

    public SCRefreshVerifyPicRsp value;

    public SCRefreshVerifyPicRspHolder(){}

    public SCRefreshVerifyPicRspHolder(SCRefreshVerifyPicRsp value) {
        this.value=value;
    }
}
