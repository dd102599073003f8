/*
 * Exposes the fixed string "os_version" as the interface constant value.
 */
package ActionLog.cnst;

public interface REQ_LOGIN_OS_VERSION {

    String value = "os_version";

}
