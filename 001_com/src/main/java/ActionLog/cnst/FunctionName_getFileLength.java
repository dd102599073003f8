/*
 * Exposes the fixed string "getFileLength" as the interface constant value.
 */
package ActionLog.cnst;

public interface FunctionName_getFileLength {

    String value = "getFileLength";

}
