/*
 * Boxes one SCRemoveFriendRsp in a public mutable field so a response can be passed by reference.
 */
package GardaNix;

public final class SCRemoveFriendRspHolder {

    public SCRemoveFriendRsp value;

    public SCRemoveFriendRspHolder(){}

    public SCRemoveFriendRspHolder(SCRemoveFriendRsp value) {
        this.value=value;
    }
}
