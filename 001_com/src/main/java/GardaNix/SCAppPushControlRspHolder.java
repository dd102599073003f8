/*
 * Mutable box holding one SCAppPushControlRsp that callers may read or replace.
 */
package GardaNix;

public final class SCAppPushControlRspHolder {

	public SCAppPushControlRspHolder() {
	}

	public SCAppPushControlRspHolder(SCAppPushControlRsp value) {
		this.value = value;
	}

	public SCAppPushControlRsp value;

}
