/*
 * Wraps a single CSInviteVerify reference that callers read or replace directly.
 */
package GardaNix;

public final class CSInviteVerifyHolder {
	public CSInviteVerify value;

	public CSInviteVerifyHolder() {
	}

	public CSInviteVerifyHolder(CSInviteVerify value) {
		this.value = value;
	}
}
