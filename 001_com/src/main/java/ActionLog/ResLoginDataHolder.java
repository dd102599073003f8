/*
 * Mutable box around one ResLoginData; value stays null with the no-arg constructor.
 */
package ActionLog;

public final class ResLoginDataHolder {

    public ResLoginData value;

    public ResLoginDataHolder() {
    }

    public ResLoginDataHolder(ResLoginData value) {
        this.value = value;
    }
}
