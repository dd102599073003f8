/*
 * Boxes one SCSeekUserFromIShareRsp in a public mutable field so a response can be passed by
 * reference.
 */
package GardaNix;

public final class SCSeekUserFromIShareRspHolder {

    public SCSeekUserFromIShareRsp value;

    public SCSeekUserFromIShareRspHolder(){}

    public SCSeekUserFromIShareRspHolder(SCSeekUserFromIShareRsp value) {
        this.value=value;
    }
}
