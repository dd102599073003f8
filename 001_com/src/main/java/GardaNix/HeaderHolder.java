/*
 * Wraps one public, reassignable Header reference, left null by the no-argument constructor.
 */
package GardaNix;

public final class HeaderHolder {
	public HeaderHolder() {
	}

	public HeaderHolder(Header value) {
		this.value = value;
	}

	public Header value;
}
