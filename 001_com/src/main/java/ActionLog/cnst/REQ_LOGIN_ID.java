/*
 * Exposes the fixed string "device_id" as the interface constant value.
 */
package ActionLog.cnst;

public interface REQ_LOGIN_ID {

    String value = "device_id";

}
