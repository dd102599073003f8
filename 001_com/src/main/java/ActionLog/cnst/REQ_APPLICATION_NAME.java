/*
 * Exposes the fixed string "name" as the interface constant value.
 */
package ActionLog.cnst;

public interface REQ_APPLICATION_NAME {

    String value = "name";

}
