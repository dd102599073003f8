/*
 * Wraps one SCDelCommentOrShareRsp in a public field that callers can read or replace.
 */
package GardaNix;

public final class SCDelCommentOrShareRspHolder {
    public SCDelCommentOrShareRsp value;

    public SCDelCommentOrShareRspHolder() {
    }

    public SCDelCommentOrShareRspHolder(SCDelCommentOrShareRsp value) {
        this.value = value;
    }
}
