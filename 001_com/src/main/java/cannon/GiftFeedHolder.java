/*
 * Wraps one mutable GiftFeed reference in its public value field.
 */
package cannon;

public final class GiftFeedHolder {
	public GiftFeed value;

	public GiftFeedHolder() {
	}

	public GiftFeedHolder(GiftFeed value) {
		this.value = value;
	}

}
