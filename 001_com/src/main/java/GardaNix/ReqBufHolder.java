/*
 * Mutable box around one ReqBuf that callers can read or replace.
 */
package GardaNix;

public final class ReqBufHolder {

	public ReqBufHolder() {
	}

	public ReqBufHolder(ReqBuf value) {
		this.value = value;
	}

	public ReqBuf value;

}
