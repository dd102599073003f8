/*
 * Exposes the fixed string "passport_count" as the interface constant value.
 */
package ActionLog.cnst;

public interface REQ_LOGIN_PASSPORT_COUNT {

    String value = "passport_count";

}
