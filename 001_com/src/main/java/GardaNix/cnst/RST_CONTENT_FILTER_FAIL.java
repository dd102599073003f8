/*
 * Declares result code 3, exposed to callers through the constant value.
 */
package GardaNix.cnst;

//作品不合法
public abstract interface RST_CONTENT_FILTER_FAIL {

    public static final int value = 3;
}
