/*
 * Mutable box for one SCUploadPicRsp reference, null by default.
 */
package GardaNix;

public final class SCUploadPicRspHolder {
	public SCUploadPicRsp value;

	public SCUploadPicRspHolder() {
	}

	public SCUploadPicRspHolder(SCUploadPicRsp value) {
		this.value = value;
	}
}
