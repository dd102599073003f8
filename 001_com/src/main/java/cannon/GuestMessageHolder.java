/*
 * Wraps one GuestMessage in a public mutable field, null by default.
 */
package cannon;

public final class GuestMessageHolder {
	public GuestMessage value;

	public GuestMessageHolder() {
	}

	public GuestMessageHolder(GuestMessage value) {
		this.value = value;
	}
}
