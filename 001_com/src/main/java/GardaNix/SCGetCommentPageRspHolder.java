/*
 * Mutable box holding one SCGetCommentPageRsp in a public field, null until set.
 */
package GardaNix;

public final class SCGetCommentPageRspHolder{

	public SCGetCommentPageRspHolder() {
	}

	public SCGetCommentPageRspHolder(SCGetCommentPageRsp value) {
		this.value = value;
	}

	public SCGetCommentPageRsp value;
}
