/*
 * Mutable box for one CmdResult reference, null until a value is set.
 */
package GardaNix;

public final class CmdResultHolder {
	public CmdResultHolder() {
	}

	public CmdResultHolder(CmdResult value) {
		this.value = value;
	}

	public CmdResult value;
}
