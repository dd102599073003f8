/*
 * Wraps one Group reference in a public mutable field, null by default.
 */
package cannon;

public final class GroupHolder {
	public Group value;

	public GroupHolder() {
	}

	public GroupHolder(Group value) {
		this.value = value;
	}
}
