/*
 * Mutable box holding one CSReConnected in a public field.
 */
package GardaNix;

public final class CSReConnectedHolder {
	public CSReConnectedHolder() {
	}

	public CSReConnectedHolder(CSReConnected __value) {
		value = __value;
	}

	public CSReConnected value;
}
