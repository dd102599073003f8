/*
 * Declares result code 2, exposed to callers through the constant value.
 */
package GardaNix.cnst;

//非法用户
public abstract interface RST_INVALID_USER {

    public static final int value = 2;
}
