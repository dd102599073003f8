/*
 * Boxes one SCRemoveAccountRsp in a public mutable field so a response can be passed by reference.
 */
package GardaNix;

public final class SCRemoveAccountRspHolder {

    public SCRemoveAccountRsp value;

    public SCRemoveAccountRspHolder(){}

    public SCRemoveAccountRspHolder(SCRemoveAccountRsp value) {
        this.value=value;
    }
}
