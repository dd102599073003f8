/*
 * Wraps one MessageFeed in a public mutable field, null by default.
 */
package cannon;

public final class MessageFeedHolder {
	public MessageFeed value;

	public MessageFeedHolder() {
	}

	public MessageFeedHolder(MessageFeed value) {
		this.value = value;
	}
}
