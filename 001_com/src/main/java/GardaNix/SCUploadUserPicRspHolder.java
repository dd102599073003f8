/*
 * Boxes one SCUploadUserPicRsp in a public mutable field that callers can read or replace.
 */
package GardaNix;

public final class SCUploadUserPicRspHolder {

    public SCUploadUserPicRsp value;

    public SCUploadUserPicRspHolder() {
        super();
    }

    public SCUploadUserPicRspHolder(SCUploadUserPicRsp value) {
        this.value = value;
    }

}
