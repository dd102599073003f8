/*
 * Wraps one Account in a public mutable field, null by default.
 */
package cannon;

public final class AccountHolder {

    public Account value;

    public AccountHolder() {
    }

    public AccountHolder(Account value) {
        this.value = value;
    }

}
