/*
 * Mutable box around one RecentInfo that callers can read or replace.
 */
package GardaNix;

public final class RecentInfoHolder {

	public RecentInfoHolder() {
	}

	public RecentInfoHolder(RecentInfo value) {
		this.value = value;
	}

	public RecentInfo value;

}
