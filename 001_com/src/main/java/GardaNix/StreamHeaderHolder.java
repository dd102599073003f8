/*
 * Wraps one StreamHeader in a public mutable field that may be null.
 */
package GardaNix;

public final class StreamHeaderHolder {

    public StreamHeaderHolder() {
    }

    public StreamHeaderHolder(StreamHeader value) {
        this.value = value;
    }

    public StreamHeader value;
}
