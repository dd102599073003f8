/*
 * Exposes the fixed string "sendApplication" as the interface constant value.
 */
package ActionLog.cnst;

public interface FunctionName_sendApplication {

    String value = "sendApplication";

}
