/*
 * Mutable box holding one CSRemoveAccount in a public field.
 */
package GardaNix;

public final class CSRemoveAccountHolder {
	public CSRemoveAccountHolder() {
	}

	public CSRemoveAccountHolder(CSRemoveAccount __value) {
		value = __value;
	}

	public CSRemoveAccount value;
}
