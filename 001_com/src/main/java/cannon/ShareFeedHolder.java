/*
 * Holds one ShareFeed in a public, reassignable value field.
 */
package cannon;

public final class ShareFeedHolder {

	public ShareFeedHolder() {
	}

	public ShareFeedHolder(ShareFeed value) {
		this.value = value;
	}

	public ShareFeed value;

}
