/*
 * Wraps a single CSInviteAction_V02 reference that callers read or replace directly.
 */
package GardaNix;

public final class CSInviteAction_V02Holder {
	public CSInviteAction_V02 value;

	public CSInviteAction_V02Holder() {
	}

	public CSInviteAction_V02Holder(CSInviteAction_V02 value) {
		this.value = value;
	}
}
