/*
 * Exposes the fixed string "receiveParameter" as the interface constant value.
 */
package ActionLog.cnst;

public interface FunctionName_receiveParameter {

    String value = "receiveParameter";

}
