/*
 * Wraps a single CSLikeSomeShares reference that callers read or replace directly.
 */
package GardaNix;

public final class CSLikeSomeSharesHolder {
	public CSLikeSomeShares value;

	public CSLikeSomeSharesHolder() {
	}

	public CSLikeSomeSharesHolder(CSLikeSomeShares value) {
		this.value = value;
	}
}
