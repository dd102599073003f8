/*
 * Declares result code 0; every other result code defined here is nonzero.
 */
package GardaNix.cnst;

public abstract interface RST_SUCC {

    public static final int value = 0;
}
