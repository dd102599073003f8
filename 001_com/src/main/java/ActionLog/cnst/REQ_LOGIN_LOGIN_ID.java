/*
 * Exposes the fixed string "login_id" as the interface constant value.
 */
package ActionLog.cnst;

public interface REQ_LOGIN_LOGIN_ID {

    String value = "login_id";
}
