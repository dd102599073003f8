/*
 * Mutable box for one CellInfo reference, null until a value is set.
 */
package GardaNix;

public final class CellInfoHolder {
	public CellInfoHolder() {
	}

	public CellInfoHolder(CellInfo value) {
		this.value = value;
	}

	public CellInfo value;
}
