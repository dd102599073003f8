/*
 * Exposes the fixed string "action" as the interface constant value.
 */
package ActionLog.cnst;

public interface REQ_APPLICATION_ACTION {

    String value = "action";

}
