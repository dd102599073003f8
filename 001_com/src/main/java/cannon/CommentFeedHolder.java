/*
 * Wraps one mutable CommentFeed reference in its public value field.
 */
package cannon;

public final class CommentFeedHolder {
	public CommentFeed value;

	public CommentFeedHolder() {
	}

	public CommentFeedHolder(CommentFeed value) {
		this.value = value;
	}

}
