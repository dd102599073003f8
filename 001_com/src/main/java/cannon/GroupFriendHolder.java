/*
 * Wraps one GroupFriend in a public mutable field, null by default.
 */
package cannon;

public final class GroupFriendHolder {
	public GroupFriend value;

	public GroupFriendHolder() {
	}

	public GroupFriendHolder(GroupFriend value) {
		this.value = value;
	}
}
