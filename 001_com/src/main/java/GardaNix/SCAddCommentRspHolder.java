/*
 * Mutable box around one SCAddCommentRsp that callers can read or replace.
 */
package GardaNix;

public final class SCAddCommentRspHolder {

	public SCAddCommentRspHolder() {
	}

	public SCAddCommentRspHolder(SCAddCommentRsp value) {
		this.value = value;
	}

	public SCAddCommentRsp value;

}
