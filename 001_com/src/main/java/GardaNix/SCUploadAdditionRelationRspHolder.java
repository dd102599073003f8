/*
 * Mutable box for one SCUploadAdditionRelationRsp reference, null unless it is given to the
 * constructor.
 */
package GardaNix;

public final class SCUploadAdditionRelationRspHolder {
	public SCUploadAdditionRelationRsp value;

	public SCUploadAdditionRelationRspHolder() {
	}

	public SCUploadAdditionRelationRspHolder(SCUploadAdditionRelationRsp value) {
		this.value = value;
	}
}
