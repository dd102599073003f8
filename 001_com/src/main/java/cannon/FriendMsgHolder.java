/*
 * Wraps one mutable FriendMsg reference in its public value field.
 */
package cannon;

public final class FriendMsgHolder {
	public FriendMsg value;

	public FriendMsgHolder() {
	}

	public FriendMsgHolder(FriendMsg value) {
		this.value = value;
	}

}
