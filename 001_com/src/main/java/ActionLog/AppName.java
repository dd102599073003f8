/*
 * Defines eleven application names as an enum-like class, each with an int code from 0 to 10 and a
 * text name. The constructor records every constant in a shared array. The convert methods search
 * that array to map a code or a name back to its constant.
 */
package ActionLog;

//应用名
public final class AppName
{
	// QQ
	public final static AppName QQ;

	// 短信
	public final static AppName SMS;

	// QQ空间
	public final static AppName QZONE;

	// 腾讯微博
	public final static AppName QWBLOG;

	// 音乐
	public final static AppName QMUSIC;

	// 浏览器
	public final static AppName QBROWSER;

	// 设置
	public final static AppName QSETTING;

	// 桌面
	public final static AppName QDESKTIOP;

	// 帐号
	public final static AppName QPASSPORT;

	// 消息盒子
	public final static AppName QMESSAGEBOX;

	// 个人中心
	public final static AppName QPERSONALCENTER;

	// 按下标保存所有取值, 供 convert 查找
	private static AppName[] values = new AppName[11];
	private String text = new String();

	private int value;

	public final static int _QQ = 0;
	public final static int _SMS = 1;
	public final static int _QZONE = 2;
	public final static int _QWBLOG = 3;
	public final static int _QMUSIC = 4;
	public final static int _QBROWSER = 5;
	public final static int _QSETTING = 6;
	public final static int _QDESKTIOP = 7;
	public final static int _QPASSPORT = 8;
	public final static int _QMESSAGEBOX = 9;
	public final static int _QPERSONALCENTER = 10;

	private AppName(int index, int value, String s) {
		this.text = s;
		this.value = value;
		values[index] = this;
	}

	static {
		// Runs after the lookup array of size 11 is created, so each constructor can store itself.
		// Each index here equals the code. Adding a constant needs a larger array, or the store at
		// index 11 throws ArrayIndexOutOfBoundsException.
		QQ = new AppName(0, _QQ, "QQ");
		SMS = new AppName(1, _SMS, "SMS");
		QZONE = new AppName(2, _QZONE, "QZONE");
		QWBLOG = new AppName(3, _QWBLOG, "QWBLOG");
		QMUSIC = new AppName(4, _QMUSIC, "QMUSIC");
		QBROWSER = new AppName(5, _QBROWSER, "QBROWSER");
		QSETTING = new AppName(6, _QSETTING, "QSETTING");
		QDESKTIOP = new AppName(7, _QDESKTIOP, "QDESKTIOP");
		QPASSPORT = new AppName(8, _QPASSPORT, "QPASSPORT");
		QMESSAGEBOX = new AppName(9, _QMESSAGEBOX, "QMESSAGEBOX");
		QPERSONALCENTER = new AppName(10, _QPERSONALCENTER, "QPERSONALCENTER");
	}

	public static AppName convert(int value) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].value() == value) {
				return values[i];
			}
		}
		assert false;
		return null;
	}

	/**
	 * Matches against the text given in the static block, case-sensitively. "QQ" finds QQ, but
	 * "qq" or null finds nothing and trips the assertion or returns null.
	 */
	public static AppName convert(String s) {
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
