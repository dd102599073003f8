/*
 * Mutable box around one CSAdvise; value stays null with the no-arg constructor.
 */
package GardaNix;

public final class CSAdviseHolder {

    public CSAdvise value;

    public CSAdviseHolder() {
    }

    public CSAdviseHolder(CSAdvise value) {
        this.value = value;
    }
}
