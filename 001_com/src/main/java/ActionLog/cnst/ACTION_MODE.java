/*
 * Exposes the fixed string "mode" as the interface constant value.
 */
package ActionLog.cnst;

public interface ACTION_MODE {

    String value = "mode";

}
