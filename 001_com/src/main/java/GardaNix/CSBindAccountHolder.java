/*
 * Mutable box around one CSBindAccount; value stays null with the no-arg constructor.
 */
package GardaNix;

/**
 * 账号绑定
 */

public final class CSBindAccountHolder {

    public CSBindAccount value;

    public CSBindAccountHolder() {
    }

    public CSBindAccountHolder(CSBindAccount value) {
        this.value = value;
    }
}
