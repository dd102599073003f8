/*
 * Mutable box holding one CSReadOn in a public field.
 */
package GardaNix;

public final class CSReadOnHolder {
	public CSReadOnHolder() {
	}

	public CSReadOnHolder(CSReadOn __value) {
		value = __value;
	}

	public CSReadOn value;
}
