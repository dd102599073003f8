/*
 * Mutable box around one ResetInfo that callers can read or replace.
 */
package GardaNix;

public final class ResetInfoHolder {

	public ResetInfoHolder() {
	}

	public ResetInfoHolder(ResetInfo value) {
		this.value = value;
	}

	public ResetInfo value;

}
