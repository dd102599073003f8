/*
 * Mutable box around one SCAdviseRsp that callers can read or replace.
 */
package GardaNix;

public final class SCAdviseRspHolder {

	public SCAdviseRspHolder() {
	}

	public SCAdviseRspHolder(SCAdviseRsp value) {
		this.value = value;
	}

	public SCAdviseRsp value;

}
