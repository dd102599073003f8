/*
 * Boxes one SCSendMsgRsp in a public mutable field so a response can be passed by reference.
 */
package GardaNix;

public final class SCSendMsgRspHolder {

    public SCSendMsgRsp value;

    public SCSendMsgRspHolder(){}

    public SCSendMsgRspHolder(SCSendMsgRsp value) {
        this.value=value;
    }
}
