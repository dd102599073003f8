/*
 * Declares result code -1, the only negative result code defined here.
 */
package GardaNix.cnst;

//JCE解包失败
public abstract interface RST_DECODE_FAIL {

    public static final int value = -1;
}
