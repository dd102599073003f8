/*
 * Mutable box holding one SCGetCommentListRsp in a public field, null until set.
 */
package GardaNix;

public final class SCGetCommentListRspHolder{

	public SCGetCommentListRspHolder() {
	}

	public SCGetCommentListRspHolder(SCGetCommentListRsp value) {
		this.value = value;
	}

	public SCGetCommentListRsp value;
}
