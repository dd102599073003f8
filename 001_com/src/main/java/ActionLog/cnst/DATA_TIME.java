/*
 * Exposes the fixed string "time" as the interface constant value.
 */
package ActionLog.cnst;

public interface DATA_TIME {

    String value = "time";

}
