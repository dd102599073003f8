/*
 * Mutable box for one SCSetMsgSwitchRsp reference, null by default.
 */
package GardaNix;

public final class SCSetMsgSwitchRspHolder {
	public SCSetMsgSwitchRsp value;

	public SCSetMsgSwitchRspHolder() {
	}

	public SCSetMsgSwitchRspHolder(SCSetMsgSwitchRsp value) {
		this.value = value;
	}
}
