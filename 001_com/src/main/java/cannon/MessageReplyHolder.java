/*
 * Wraps one MessageReply in a public mutable field, null by default.
 */
package cannon;

public final class MessageReplyHolder {
	public MessageReply value;

	public MessageReplyHolder() {
	}

	public MessageReplyHolder(MessageReply value) {
		this.value = value;
	}
}
