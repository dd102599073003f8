/*
 * Wraps one mutable GSMCell reference in its public value field.
 */
package cannon;

public final class GSMCellHolder {
	public GSMCell value;

	public GSMCellHolder() {
	}

	public GSMCellHolder(GSMCell value) {
		this.value = value;
	}

}
