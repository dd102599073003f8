/*
 * Exposes the fixed string "default_passport" as the interface constant value.
 */
package ActionLog.cnst;

public interface REQ_LOGIN_DEFAULT_PASSPORT {

    String value = "default_passport";

}
