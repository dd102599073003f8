/*
 * Boxes one SCResetStream in a public mutable field so a response can be passed by reference.
 */
package GardaNix;

public final class SCResetStreamHolder {

    public SCResetStream value;

    public SCResetStreamHolder(){}

    public SCResetStreamHolder(SCResetStream value) {
        this.value=value;
    }
}
