/*
 * Mutable box for one SCUpdateRsp reference, null by default.
 */
package GardaNix;

public final class SCUpdateRspHolder {
	public SCUpdateRsp value;

	public SCUpdateRspHolder() {
	}

	public SCUpdateRspHolder(SCUpdateRsp value) {
		this.value = value;
	}
}
