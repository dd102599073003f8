/*
 * Mutable box around one AdditionFriend; value stays null with the no-arg constructor.
 */
package GardaNix;

/**
 * 添加好友
 */
public final class AdditionFriendHolder {

    public AdditionFriend value;

    public AdditionFriendHolder() {
    }

    public AdditionFriendHolder(AdditionFriend value) {
        this.value = value;
    }
}
