/*
 * Mutable box holding one SCGetCommentPage_V02Rsp in a public field, null until set.
 */
package GardaNix;

public final class SCGetCommentPage_V02RspHolder{

	public SCGetCommentPage_V02RspHolder() {
	}

	public SCGetCommentPage_V02RspHolder(SCGetCommentPage_V02Rsp value) {
		this.value = value;
	}

	public SCGetCommentPage_V02Rsp value;
}
