/*
 * Wraps one UserDetail in a public mutable field that may be null.
 */
package GardaNix;

public final class UserDetailHolder {

    public UserDetailHolder() {
    }

    public UserDetailHolder(UserDetail value) {
        this.value = value;
    }

    public UserDetail value;
}
