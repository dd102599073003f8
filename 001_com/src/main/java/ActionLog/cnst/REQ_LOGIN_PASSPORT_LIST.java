/*
 * Exposes the fixed string "passport_list" as the interface constant value.
 */
package ActionLog.cnst;

public interface REQ_LOGIN_PASSPORT_LIST {

    String value = "passport_list";

}
