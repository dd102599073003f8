/*
 * Describes a client device in the Jce tagged format through thirteen fields: terminal type,
 * device identity and model, system, screen size, push registration, launch URI, image path, token
 * type and access type. writeTo encodes the fields under tags 0 to 12 in declaration order, and
 * readFrom decodes the same tags through the setters, so any tag change must be made in both.
 * equals, display and both constructors walk the same thirteen fields in that order.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TerminalInfo extends JceStruct implements Cloneable {

    public String className() {
        return "GardaNix.TerminalInfo";
    }

    public String fullClassName() {
        return "GardaNix.TerminalInfo";
    }



    /**
     * Passes each initializer back through its setter, so a default instance has empty strings and
     * zero numbers.
     */
    public TerminalInfo() {
        setBUserType(this.bUserType);
        setStrImei(this.strImei);
        setStrModels(this.strModels);
        setStrManufactor(this.strManufactor);
        setStrSystem(this.strSystem);
        setShWidth(this.shWidth);
        setShHight(this.shHight);
        setVPushToken(this.vPushToken);
        setStrPushCode(this.strPushCode);
        setStrURI(this.strURI);
        setStrImgPath(this.strImgPath);
        setITokenType(this.iTokenType);
        setBAccType(this.bAccType);
    }

    /**
     * Takes the thirteen values in tag order, 0 to 12, and stores each through its setter without
     * checks.
     */
    public TerminalInfo(byte bUserType, String strImei, String strModels, String strManufactor, String strSystem, short shWidth, short shHight, String vPushToken, String strPushCode, String strURI, String strImgPath, int iTokenType, byte bAccType) {
        setBUserType(bUserType);
        setStrImei(strImei);
        setStrModels(strModels);
        setStrManufactor(strManufactor);
        setStrSystem(strSystem);
        setShWidth(shWidth);
        setShHight(shHight);
        setVPushToken(vPushToken);
        setStrPushCode(strPushCode);
        setStrURI(strURI);
        setStrImgPath(strImgPath);
        setITokenType(iTokenType);
        setBAccType(bAccType);
    }

    /**
     * 终端的类型
     */
    public byte bUserType = 0;

    public byte getBUserType() {
        return this.bUserType;
    }

    public void setBUserType(byte bUserType) {
        this.bUserType = bUserType;
    }

    /**
     * 终端唯一标志号
     */
    public String strImei = "";

    public String getStrImei() {
        return this.strImei;
    }

    public void setStrImei(String strImei) {
        this.strImei = strImei;
    }

    /**
     * 型号
     */
    public String strModels = "";

    public String getStrModels() {
        return this.strModels;
    }

    public void setStrModels(String strModels) {
        this.strModels = strModels;
    }

    /**
     * 生产厂商
     */
    public String strManufactor = "";

    public String getStrManufactor() {
        return this.strManufactor;
    }

    public void setStrManufactor(String strManufactor) {
        this.strManufactor = strManufactor;
    }

    /**
     * 操作系统及版本号：例如Android2.1、IOS4。
     */
    public String strSystem = "";

    public String getStrSystem() {
        return this.strSystem;
    }

    public void setStrSystem(String strSystem) {
        this.strSystem = strSystem;
    }

    /**
     * 终端的分辨率宽
     */
    public short shWidth = 0;

    public short getShWidth() {
        return this.shWidth;
    }

    /**
     * Stored as given; the short type caps the width at 32767, and negative values are not
     * rejected.
     */
    public void setShWidth(short shWidth) {
        this.shWidth = shWidth;
    }

    /**
     * 终端的分辨率高
     */
    public short shHight = 0;

    public short getShHight() {
        return this.shHight;
    }

    public void setShHight(short shHight) {
        this.shHight = shHight;
    }

    /**
     * 推送服务Token
     */
    public String vPushToken = "";

    public String getVPushToken() {
        return this.vPushToken;
    }

    public void setVPushToken(String vPushToken) {
        this.vPushToken = vPushToken;
    }

    /**
     * 推送标志码
     */
    public String strPushCode = "";

    public String getStrPushCode() {
        return this.strPushCode;
    }

    public void setStrPushCode(String strPushCode) {
        this.strPushCode = strPushCode;
    }

    /**
     * 手机启动调用URI
     */
    public String strURI = "";

    public String getStrURI() {
        return this.strURI;
    }

    public void setStrURI(String strURI) {
        this.strURI = strURI;
    }

    /**
     * 图片存储路径
     */
    public String strImgPath = "";

    public String getStrImgPath() {
        return this.strImgPath;
    }

    public void setStrImgPath(String strImgPath) {
        this.strImgPath = strImgPath;
    }

    /**
     * token的类型
     */
    public int iTokenType = 0;

    public int getITokenType() {
        return this.iTokenType;
    }

    public void setITokenType(int iTokenType) {
        this.iTokenType = iTokenType;
    }

    /**
     * 接入类型
     */
    public byte bAccType = 0;

    public byte getBAccType() {
        return this.bAccType;
    }

    public void setBAccType(byte bAccType) {
        this.bAccType = bAccType;
    }

    /**
     * Copies through super.clone(); the catch branch is not expected to run because the class
     * implements Cloneable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
            assert false; // 不可能
        }
        return o;
    }

    /**
     * Compares the thirteen fields in tag order with JceUtil.equals and stops at the first
     * mismatch; a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        TerminalInfo t = (TerminalInfo) o;
        return (JceUtil.equals(this.bUserType, t.bUserType)
                && JceUtil.equals(this.strImei, t.strImei)
                && JceUtil.equals(this.strModels, t.strModels)
                && JceUtil.equals(this.strManufactor, t.strManufactor)
                && JceUtil.equals(this.strSystem, t.strSystem)
                && JceUtil.equals(this.shWidth, t.shWidth)
                && JceUtil.equals(this.shHight, t.shHight)
                && JceUtil.equals(this.vPushToken, t.vPushToken)
                && JceUtil.equals(this.strPushCode, t.strPushCode)
                && JceUtil.equals(this.strURI, t.strURI)
                && JceUtil.equals(this.strImgPath, t.strImgPath)
                && JceUtil.equals(this.iTokenType, t.iTokenType)
                && JceUtil.equals(this.bAccType, t.bAccType));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Tags 1 to 3 (strImei, strModels, strManufactor) are written with no null check. strSystem,
     * vPushToken, strPushCode, strURI and strImgPath are skipped when null, and the numeric fields
     * are always written. For example, with only strURI null, tags 0 to 8 and 10 to 12 are emitted
     * and tag 9 is absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.bUserType, 0);
        _os.write(this.strImei, 1);
        _os.write(this.strModels, 2);
        _os.write(this.strManufactor, 3);
        if (null != this.strSystem) {
            _os.write(this.strSystem, 4);
        }
        _os.write(this.shWidth, 5);
        _os.write(this.shHight, 6);
        if (null != this.vPushToken) {
            _os.write(this.vPushToken, 7);
        }
        if (null != this.strPushCode) {
            _os.write(this.strPushCode, 8);
        }
        if (null != this.strURI) {
            _os.write(this.strURI, 9);
        }
        if (null != this.strImgPath) {
            _os.write(this.strImgPath, 10);
        }
        _os.write(this.iTokenType, 11);
        _os.write(this.bAccType, 12);
    }

    /**
     * Tags 0 to 3 are read as required, so bUserType, strImei, strModels and strManufactor must be
     * present in the input. Tags 4 to 12 are optional. For the numeric ones, the current field
     * value is passed to read as the value to keep when the tag is missing.
     */
    public void readFrom(JceInputStream _is) {
        this.setBUserType(_is.read(this.bUserType, 0, true));
        this.setStrImei(_is.readString(1, true));
        this.setStrModels(_is.readString(2, true));
        this.setStrManufactor(_is.readString(3, true));
        this.setStrSystem(_is.readString(4, false));
        this.setShWidth(_is.read(this.shWidth, 5, false));
        this.setShHight(_is.read(this.shHight, 6, false));
        this.setVPushToken(_is.readString(7, false));
        this.setStrPushCode(_is.readString(8, false));
        this.setStrURI(_is.readString(9, false));
        this.setStrImgPath(_is.readString(10, false));
        this.setITokenType(_is.read(this.iTokenType, 11, false));
        this.setBAccType(_is.read(this.bAccType, 12, false));
    }

    /**
     * Appends all thirteen fields with their names to _os at indent level _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.bUserType, "bUserType");
        _ds.display(this.strImei, "strImei");
        _ds.display(this.strModels, "strModels");
        _ds.display(this.strManufactor, "strManufactor");
        _ds.display(this.strSystem, "strSystem");
        _ds.display(this.shWidth, "shWidth");
        _ds.display(this.shHight, "shHight");
        _ds.display(this.vPushToken, "vPushToken");
        _ds.display(this.strPushCode, "strPushCode");
        _ds.display(this.strURI, "strURI");
        _ds.display(this.strImgPath, "strImgPath");
        _ds.display(this.iTokenType, "iTokenType");
        _ds.display(this.bAccType, "bAccType");
    }
}
