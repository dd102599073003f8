/*
 * Mutable box for one CommonId reference, null until a value is set.
 */
package GardaNix;

public final class CommonIdHolder {
	public CommonIdHolder() {
	}

	public CommonIdHolder(CommonId value) {
		this.value = value;
	}

	public CommonId value;
}
