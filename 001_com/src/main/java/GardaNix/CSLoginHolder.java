/*
 * Wraps a single CSLogin reference that callers read or replace directly.
 */
package GardaNix;

public final class CSLoginHolder {
	public CSLogin value;

	public CSLoginHolder() {
	}

	public CSLoginHolder(CSLogin value) {
		this.value = value;
	}
}
