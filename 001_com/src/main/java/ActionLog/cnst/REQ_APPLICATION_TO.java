/*
 * Exposes the fixed string "to" as the interface constant value.
 */
package ActionLog.cnst;

public interface REQ_APPLICATION_TO {

    String value = "to";

}
