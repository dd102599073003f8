/*
 * Mutable box holding one MoreFeed reference in a public field, null unless given.
 */
package cannon;

public final class MoreFeedHolder {
	public MoreFeed value;

	public MoreFeedHolder() {
	}

	public MoreFeedHolder(MoreFeed value) {
		this.value=value;
	}

}
