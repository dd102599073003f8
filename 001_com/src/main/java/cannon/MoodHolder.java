/*
 * Mutable box holding one Mood reference in a public field, null unless given.
 */
package cannon;

public final class MoodHolder {
	public Mood value;

	public MoodHolder() {
	}

	public MoodHolder(Mood value) {
		this.value=value;
	}

}
