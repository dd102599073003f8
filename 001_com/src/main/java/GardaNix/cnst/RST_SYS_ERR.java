/*
 * Declares result code 1, exposed to callers through the constant value.
 */
package GardaNix.cnst;

//系统错误
public abstract interface RST_SYS_ERR {

    public static final int value = 1;
}
