/*
 * Wraps a single CSLoginQQ reference that callers read or replace directly.
 */
package GardaNix;

public final class CSLoginQQHolder {
	public CSLoginQQ value;

	public CSLoginQQHolder() {
	}

	public CSLoginQQHolder(CSLoginQQ value) {
		this.value = value;
	}
}
