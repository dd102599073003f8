/*
 * Mutable box holding one Msg, letting code swap the referenced message.
 */
package cannon;

public final class MsgHolder {
    public Msg value;

    public MsgHolder() {
    }

    public MsgHolder(Msg value) {
        this.value = value;

    }
}
