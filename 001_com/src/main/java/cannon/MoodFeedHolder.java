/*
 * Mutable box holding one MoodFeed reference in a public field, null unless given.
 */
package cannon;

public final class MoodFeedHolder {
	public MoodFeed value;

	public MoodFeedHolder() {
	}

	public MoodFeedHolder(MoodFeed value) {
		this.value=value;
	}

}
