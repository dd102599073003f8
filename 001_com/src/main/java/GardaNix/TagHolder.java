/*
 * Wraps one Tag in a public mutable field that starts null unless it is passed in.
 */
package GardaNix;

public final class TagHolder {

    public TagHolder() {
    }

    public TagHolder(Tag value) {
        this.value = value;
    }

    public Tag value;
}
