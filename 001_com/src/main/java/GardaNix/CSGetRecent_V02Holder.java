/*
 * Mutable box around one CSGetRecent_V02, whose public value stays null unless set.
 */
package GardaNix;

/**
 * Holder for CSGetRecent_V02
 *
 */
public final class CSGetRecent_V02Holder {
    public CSGetRecent_V02 value;

    public CSGetRecent_V02Holder() {
    }

    public CSGetRecent_V02Holder(CSGetRecent_V02 value) {
        this.value = value;
    }
}
