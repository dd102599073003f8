/*
 * Exposes the fixed string "imei" as the interface constant value.
 */
package ActionLog.cnst;

public interface REQ_LOGIN_IMEI {

    String value = "imei";

}
