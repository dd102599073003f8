/*
 * Exposes the fixed string "send" as the interface constant value.
 */
package ActionLog.cnst;

public interface ACTION_SEND {

    String value = "send";

}
