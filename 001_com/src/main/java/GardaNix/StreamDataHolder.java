/*
 * Boxes one StreamData in a public field that callers can read or replace.
 */
package GardaNix;

public final class StreamDataHolder {

    public StreamData value;

    public StreamDataHolder() {
        super();
    }

    public StreamDataHolder(StreamData value) {
        this.value = value;
    }

}
