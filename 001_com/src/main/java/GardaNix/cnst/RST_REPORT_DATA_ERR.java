/*
 * Declares result code 4, exposed to callers through the constant value.
 */
package GardaNix.cnst;

//举报数据错误
public abstract interface RST_REPORT_DATA_ERR {

    public static final int value = 4;
}
