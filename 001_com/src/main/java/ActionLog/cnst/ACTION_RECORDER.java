/*
 * Exposes the fixed string "recorder" as the interface constant value.
 */
package ActionLog.cnst;

public interface ACTION_RECORDER {

    String value = "recorder";
}
