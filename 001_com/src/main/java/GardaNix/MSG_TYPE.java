/*
 * Defines the chat message categories as a closed set of four instances, each pairing an int code
 * with its name. Each constructor call stores the new instance in the static array at its given
 * index, and both convert methods scan that array to map a code or a name back to its instance.
 */
package GardaNix;

/**
 * 对话消息发送的消息分类
 */
public final class MSG_TYPE
{
    //消息类型
    public static final int _MSG_STRING = 1;  //字符型
    public static final int _MSG_STREAM= 2;   //二进制类型（语音）
    public static final int _MSG_SYSNTF = 3;    //服务器通知，包括收货确认等等     
    public static final int _MSG_STRUCT = 4;   //结构化数据

    private MSG_TYPE(int index, int value, String name) {
        __T = name;
        __value = value;
        __values[index] = this;
    }

    /**
     * Linear scan by code; an unmatched value such as 5 reaches assert false, which throws only
     * when assertions are enabled, and otherwise null is returned.
     */
    public static MSG_TYPE convert(int value) {
        for(int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    public static MSG_TYPE convert(String name) {
        for(int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(name))
                return __values[i];
        }
        assert false;
        return null;
    }

    public int value() {
        return __value;
    }

    public String toString() {
        return __T;
    }

    // must be initialized before the instances below register themselves
    private static MSG_TYPE[] __values = new MSG_TYPE[4];

    public static final MSG_TYPE MSG_STRING = new MSG_TYPE(0,_MSG_STRING,"MSG_STRING"); 
    public static final MSG_TYPE MSG_STREAM = new MSG_TYPE(1,_MSG_STREAM,"MSG_STREAM");
    public static final MSG_TYPE MSG_SYSNTF = new MSG_TYPE(2,_MSG_SYSNTF,"MSG_SYSNTF");
    public static final MSG_TYPE MSG_STRUCT = new MSG_TYPE(3,_MSG_STRUCT,"MSG_STRUCT");

    private String __T = new String();

    private int __value;
}
