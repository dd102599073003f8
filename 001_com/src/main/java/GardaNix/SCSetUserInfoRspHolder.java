/*
 * Mutable box for one SCSetUserInfoRsp reference, null by default.
 */
package GardaNix;

public final class SCSetUserInfoRspHolder {
	public SCSetUserInfoRsp value;

	public SCSetUserInfoRspHolder() {
	}

	public SCSetUserInfoRspHolder(SCSetUserInfoRsp value) {
		this.value = value;
	}
}
