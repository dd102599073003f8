/*
 * Mutable box for one CommentInfo reference, null until a value is set.
 */
package GardaNix;

public final class CommentInfoHolder {
	public CommentInfoHolder() {
	}

	public CommentInfoHolder(CommentInfo value) {
		this.value = value;
	}

	public CommentInfo value;
}
