/*
 * Declares result code 5, exposed to callers through the constant value.
 */
package GardaNix.cnst;

public abstract interface RST_SHARE_NOT_EXIST {

    public static final int value = 5;
}
