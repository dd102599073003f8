/*
 * Wraps one BirthdayInfo in a public mutable field, null by default.
 */
package cannon;

public final class BirthdayInfoHolder {

    public BirthdayInfo value;

    public BirthdayInfoHolder() {
    }

    public BirthdayInfoHolder(BirthdayInfo value) {
        this.value = value;
    }

}
