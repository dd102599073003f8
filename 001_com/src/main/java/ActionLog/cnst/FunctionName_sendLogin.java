/*
 * Exposes the fixed string "sendLogin" as the interface constant value.
 */
package ActionLog.cnst;

/**
 * 登录函数名
 */
public interface FunctionName_sendLogin {

    String value = "sendLogin";

}
