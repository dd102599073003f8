/*
 * Wraps one TerminalInfo in a public mutable field that may be null.
 */
package GardaNix;

public final class TerminalInfoHolder {

    public TerminalInfoHolder() {
    }

    public TerminalInfoHolder(TerminalInfo value) {
        this.value = value;
    }

    public TerminalInfo value;
}
