/*
 * Wraps one SCCheckPicExistRsp in a public field that callers can read or replace.
 */
package GardaNix;

public final class SCCheckPicExistRspHolder {
    public SCCheckPicExistRsp value;

    public SCCheckPicExistRspHolder() {
    }

    public SCCheckPicExistRspHolder(SCCheckPicExistRsp value) {
        this.value = value;
    }
}
