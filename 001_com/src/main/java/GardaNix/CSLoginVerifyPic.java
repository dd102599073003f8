/*
 * Carries a login request holding an account ID, a verification code, a session ID, terminal
 * details and several small numeric settings, and converts it to and from the JCE tagged binary
 * format. writeTo and readFrom use the same tag numbers 0 to 8 in the same field order, so a
 * struct written by one side decodes into the matching fields on the other. Tags 0 to 3 must be
 * present when reading. Tags 4 to 8 may be absent, and then the field keeps the value it held
 * before the read. Every field is public and also has a plain getter and setter.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSLoginVerifyPic extends JceStruct implements Cloneable {

    /**
     * 登录用户ID
     */
    public String strQQ = "";

    /**
     * className and fullClassName both return the same package-qualified name, so code that asks
     * either one gets an identical string.
     */
    public String className() {
        return "GardaNix.CSLoginVerifyPic";
    }

    public String fullClassName() {
        return "GardaNix.CSLoginVerifyPic";
    }

    /**
     * Field initializers run before this body, so each setter call writes the field's own default
     * back: empty strings, a null terminal and zeros.
     */
    public CSLoginVerifyPic() {
        setStrQQ(strQQ);
        setStrVerifyCode(strVerifyCode);
        setStrKSID(strKSID);
        setStTerminal(stTerminal);
        setBDefaultUser(bDefaultUser);
        setBLoginType(bLoginType);
        setNVersionCode(nVersionCode);
        setIUpdateTermType(iUpdateTermType);
        setIChannelNum(iChannelNum);
    }

    /**
     * Each argument is stored as given through its setter, with no checks, so null strings or a
     * null terminal pass straight through.
     */
    public CSLoginVerifyPic(String strQQ, String strVerifyCode, String strKSID, TerminalInfo stTerminal, byte bDefaultUser, byte bLoginType, int nVersionCode, int iUpdateTermType, int iChannelNum) {
        setStrQQ(strQQ);
        setStrVerifyCode(strVerifyCode);
        setStrKSID(strKSID);
        setStTerminal(stTerminal);
        setBDefaultUser(bDefaultUser);
        setBLoginType(bLoginType);
        setNVersionCode(nVersionCode);
        setIUpdateTermType(iUpdateTermType);
        setIChannelNum(iChannelNum);
    }

    /**
     * strQQ的写方法 登录用户ID
     *
     * @param strQQ
     */
    public void setStrQQ(String strQQ) {
        this.strQQ = strQQ;
    }

    /**
     * strQQ的get方法 登录用户ID
     *
     */
    public String getStrQQ() {
        return this.strQQ;
    }

    /**
     * 验证码内容
     */
    public String strVerifyCode = "";

    /**
     * strVerifyCode的写方法 验证码内容
     *
     * @param strVerifyCode
     */
    public void setStrVerifyCode(String strVerifyCode) {
        this.strVerifyCode = strVerifyCode;
    }

    /**
     * strVerifyCode的get方法 验证码内容
     *
     */
    public String getStrVerifyCode() {
        return this.strVerifyCode;
    }

    /**
     * session id
     */
    public String strKSID = "";

    /**
     * strKSID的写方法 session id
     *
     * @param strKSID
     */
    public void setStrKSID(String strKSID) {
        this.strKSID = strKSID;
    }

    /**
     * strKSID的get方法 session id
     *
     */
    public String getStrKSID() {
        return this.strKSID;
    }

    /**
     * 终端信息
     */
    public TerminalInfo stTerminal = null;

    /**
     * stTerminal的写方法 终端信息
     *
     * @param stTerminal
     */
    public void setStTerminal(TerminalInfo stTerminal) {
        this.stTerminal = stTerminal;
    }

    /**
     * stTerminal的get方法 终端信息
     *
     */
    public TerminalInfo getStTerminal() {
        return this.stTerminal;
    }

    /**
     * 默认登录
     */
    public byte bDefaultUser = 0;

    /**
     * bDefaultUser的写方法 默认登录
     *
     * @param bDefaultUser
     */
    public void setBDefaultUser(byte bDefaultUser) {
        this.bDefaultUser = bDefaultUser;
    }

    /**
     * bDefaultUser的get方法 默认登录
     *
     */
    public byte getBDefaultUser() {
        return this.bDefaultUser;
    }

    /**
     * 登录类型
     */
    public byte bLoginType = 0;

    /**
     * bLoginType的写方法 登录类型
     *
     * @param bLoginType
     */
    public void setBLoginType(byte bLoginType) {
        this.bLoginType = bLoginType;
    }

    /**
     * bLoginType的get方法 登录类型
     *
     */
    public byte getBLoginType() {
        return this.bLoginType;
    }

    /**
     * 终端版本号
     */
    public int nVersionCode = 0;

    /**
     * nVersionCode的写方法 终端版本号
     *
     * @param nVersionCode
     */
    public void setNVersionCode(int nVersionCode) {
        this.nVersionCode = nVersionCode;
    }

    /**
     * nVersionCode的get方法 终端版本号
     *
     */
    public int getNVersionCode() {
        return this.nVersionCode;
    }

    /**
     * 版本类型
     */
    public int iUpdateTermType = 0;

    /**
     * iUpdateTermType的写方法 版本类型
     *
     * @param iUpdateTermType
     */
    public void setIUpdateTermType(int iUpdateTermType) {
        this.iUpdateTermType = iUpdateTermType;
    }

    /**
     * iUpdateTermType的get方法 版本类型
     *
     */
    public int getIUpdateTermType() {
        return this.iUpdateTermType;
    }

    /**
     * 渠道号
     */
    public int iChannelNum = 0;

    /**
     * iChannelNum的写方法 渠道号
     *
     * @param iChannelNum
     */
    public void setIChannelNum(int iChannelNum) {
        this.iChannelNum = iChannelNum;
    }

    /**
     * iChannelNum的get方法 渠道号
     *
     */
    public int getIChannelNum() {
        return this.iChannelNum;
    }

    /**
     * Two instances are equal only when all nine fields match under JceUtil.equals, in the same
     * order that writeTo emits them.
     */
    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        CSLoginVerifyPic t = (CSLoginVerifyPic) o;
        return (JceUtil.equals(this.strQQ, t.strQQ)
                && JceUtil.equals(this.strVerifyCode, t.strVerifyCode)
                && JceUtil.equals(this.strKSID, t.strKSID)
                && JceUtil.equals(this.stTerminal, t.stTerminal)
                && JceUtil.equals(this.bDefaultUser, t.bDefaultUser)
                && JceUtil.equals(this.bLoginType, t.bLoginType)
                && JceUtil.equals(this.nVersionCode, t.nVersionCode)
                && JceUtil.equals(this.iUpdateTermType, t.iUpdateTermType)
                && JceUtil.equals(this.iChannelNum, t.iChannelNum));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same TerminalInfo instance as the
     * original rather than getting its own.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * The tag passed with each field is its identity on the wire. Renumbering or reordering tags
     * here without the same change in readFrom would make the two sides disagree about which value
     * belongs to which field.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.strQQ, 0);
        _os.write(this.strVerifyCode, 1);
        _os.write(this.strKSID, 2);
        _os.write(this.stTerminal, 3);
        _os.write(this.bDefaultUser, 4);
        _os.write(this.bLoginType, 5);
        _os.write(this.nVersionCode, 6);
        _os.write(this.iUpdateTermType, 7);
        _os.write(this.iChannelNum, 8);
    }

    /**
     * A static TerminalInfo is created once and shared by all instances. readFrom passes it to the
     * input stream as a sample that tells the stream which struct type to decode for tag 3.
     */
    static TerminalInfo cache_stTerminal;

    /**
     * Reads the fields in tag order. The first three strings and the terminal use true as the
     * required flag. The last five pass the field's current value as a fallback and use false, so
     * a missing tag leaves that field unchanged.
     */
    public void readFrom(JceInputStream _is) {
        this.setStrQQ(_is.readString(0, true));
        this.setStrVerifyCode(_is.readString(1, true));
        this.setStrKSID(_is.readString(2, true));
        if (null == cache_stTerminal) {
            cache_stTerminal = new TerminalInfo();
        }
        this.setStTerminal((TerminalInfo) _is.read(cache_stTerminal, 3, true));
        // For example, on a fresh object bDefaultUser is 0. If tag 4 is not in the input, the 0
        // passed here is what gets set back.
        this.setBDefaultUser(_is.read(this.bDefaultUser, 4, false));
        this.setBLoginType(_is.read(this.bLoginType, 5, false));
        this.setNVersionCode(_is.read(this.nVersionCode, 6, false));
        this.setIUpdateTermType(_is.read(this.iUpdateTermType, 7, false));
        this.setIChannelNum(_is.read(this.iChannelNum, 8, false));
    }

    /**
     * Uses JceDisplayer to append each field to the builder with its name at indent level _level,
     * in the same order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.strQQ, "strQQ");
        _ds.display(this.strVerifyCode, "strVerifyCode");
        _ds.display(this.strKSID, "strKSID");
        _ds.display(this.stTerminal, "stTerminal");
        _ds.display(this.bDefaultUser, "bDefaultUser");
        _ds.display(this.bLoginType, "bLoginType");
        _ds.display(this.nVersionCode, "nVersionCode");
        _ds.display(this.iUpdateTermType, "iUpdateTermType");
        _ds.display(this.iChannelNum, "iChannelNum");
    }

}
