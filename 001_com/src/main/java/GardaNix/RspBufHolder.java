/*
 * Mutable box around one RspBuf that callers can read or replace.
 */
package GardaNix;

public final class RspBufHolder {

	public RspBufHolder() {
	}

	public RspBufHolder(RspBuf value) {
		this.value = value;
	}

	public RspBuf value;

}
