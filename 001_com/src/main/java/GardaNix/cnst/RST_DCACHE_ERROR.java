/*
 * Declares result code 6, distinct from every other result code defined here.
 */
package GardaNix.cnst;

public abstract interface RST_DCACHE_ERROR {

    public static final int value = 6;
}
