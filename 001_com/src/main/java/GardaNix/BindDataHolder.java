/*
 * Mutable box around one BindData; value stays null with the no-arg constructor.
 */
package GardaNix;

public final class BindDataHolder {

    public BindData value;

    public BindDataHolder() {
    }

    public BindDataHolder(BindData value) {
        this.value = value;
    }
}
