/*
 * Mutable box around one CSAppPushControl; value stays null with the no-arg constructor.
 */
package GardaNix;

public final class CSAppPushControlHolder {

    public CSAppPushControl value;

    public CSAppPushControlHolder() {
    }

    public CSAppPushControlHolder(CSAppPushControl value) {
        this.value = value;
    }
}
