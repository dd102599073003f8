/*
 * Mutable box holding one SCUploadQQRelationRsp reference, null until it is assigned.
 */
package GardaNix;

public final class SCUploadQQRelationRspHolder {
	public SCUploadQQRelationRsp value;

	public SCUploadQQRelationRspHolder() {
	}

	public SCUploadQQRelationRspHolder(SCUploadQQRelationRsp value) {
		this.value = value;
	}
}
