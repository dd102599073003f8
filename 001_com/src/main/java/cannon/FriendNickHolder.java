/*
 * Wraps one mutable FriendNick reference in its public value field.
 */
package cannon;

public final class FriendNickHolder {
	public FriendNick value;

	public FriendNickHolder() {
	}

	public FriendNickHolder(FriendNick value) {
		this.value = value;
	}

}
