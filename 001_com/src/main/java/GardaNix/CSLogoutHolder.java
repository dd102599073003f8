/*
 * Mutable box holding one CSLogout in a public field.
 */
package GardaNix;

public final class CSLogoutHolder {
	public CSLogoutHolder() {
	}

	public CSLogoutHolder(CSLogout __value) {
		value = __value;
	}

	public CSLogout value;
}
