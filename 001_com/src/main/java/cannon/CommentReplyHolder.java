/*
 * Wraps one mutable CommentReply reference in its public value field.
 */
package cannon;

public final class CommentReplyHolder {
	public CommentReply value;

	public CommentReplyHolder() {
	}

	public CommentReplyHolder(CommentReply value) {
		this.value = value;
	}

}
