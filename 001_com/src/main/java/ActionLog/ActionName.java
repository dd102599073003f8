/*
 * Defines a fixed set of six application actions as an enum-like class. Each constant carries an
 * int code and a text name, and stores itself in a shared lookup array when it is built. The two
 * convert methods search that array to find a constant again from either its code or its name.
 */
package ActionLog;

//应用操作行为
public final class ActionName
{
	// 启动应用
	public final static ActionName START_APPLICATION;

	// 登录
	public final static ActionName LOGIN;

	// 登出
	public final static ActionName LOGOUT;
	// 在应用内部跳转
	public final static ActionName INTERNAL_JUMP;
	// 调用外部应用
	public final static ActionName JUMP_EXTERNAL_APPLICATION;

	// 退出应用
	public final static ActionName EXIT_APPLICATION;

	// 按下标保存所有取值, 供 convert 查找
	private static ActionName[] values = new ActionName[6];
	private String text = new String();

	private int value;

	public final static int _START_APPLICATION = 0;
	public final static int _LOGIN = 1;
	public final static int _LOGOUT = 2;
	public final static int _INTERNAL_JUMP = 3;
	public final static int _JUMP_EXTERNAL_APPLICATION = 4;
	public final static int _EXIT_APPLICATION = 5;

	private ActionName(int index, int value, String s) {
		this.text = s;
		this.value = value;
		values[index] = this;
	}

	static {
		// The lookup array is initialised above this block, so it already exists when each
		// constructor stores itself at its index. If it were declared below the block, it would
		// still be null here.
		START_APPLICATION = new ActionName(0, _START_APPLICATION, "START_APPLICATION");
		LOGIN = new ActionName(1, _LOGIN, "LOGIN");
		LOGOUT = new ActionName(2, _LOGOUT, "LOGOUT");
		INTERNAL_JUMP = new ActionName(3, _INTERNAL_JUMP, "INTERNAL_JUMP");
		JUMP_EXTERNAL_APPLICATION = new ActionName(4, _JUMP_EXTERNAL_APPLICATION, "JUMP_EXTERNAL_APPLICATION");
		EXIT_APPLICATION = new ActionName(5, _EXIT_APPLICATION, "EXIT_APPLICATION");
	}

	/**
	 * Scans for a matching code: for example, 3 gives INTERNAL_JUMP. An unknown code such as 6
	 * fails the assertion when assertions are on, and otherwise returns null.
	 */
	public static ActionName convert(int value) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].value() == value) {
				return values[i];
			}
		}
		assert false;
		return null;
	}

	public static ActionName convert(String s) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].toString().equals(s)) {
				return values[i];
			}
		}
		assert false;
		return null;
	}

	public int value() {
		return value;
	}

	public String toString() {
		return text;
	}

}
