/*
 * Holds a login reply as twenty tagged JCE fields and converts it to and from the JCE wire format.
 * writeTo emits each field under a fixed tag from 0 to 19. readFrom reads them back under the same
 * tags, treating tags 0 to 3 as required and the rest as optional. Static cache_ templates are
 * created on the first read and shared by every instance; they tell the reader which type to
 * decode for the struct and byte-array fields. display renders the same fields in tag order as
 * text, and equals compares all twenty.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Fields are public and also reachable through getter/setter pairs, so a write through either
 * route changes what writeTo sends.
 */
public final class SCLoginQQRsp extends JceStruct
        implements Cloneable {

    /**
     * className and fullClassName return the same package-qualified literal, so renaming the class
     * or package means editing both strings by hand.
     */
    public String className() {
        return "GardaNix.SCLoginQQRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCLoginQQRsp";
    }

    /**
     * Field initializers run before this body, so each setter call stores the value the field
     * already holds. A fresh instance therefore has empty strings, zero numbers, and null structs
     * and arrays.
     */
    public SCLoginQQRsp() {
        setELoginResult(eLoginResult);
        setStrDesc(strDesc);
        setStrKSID(strKSID);
        setStUserInfo(stUserInfo);
        setVVerifyPic(vVerifyPic);
        setVKey(vKey);
        setStrA8Key(strA8Key);
        setStPhoto(stPhoto);
        setBUpdateType(bUpdateType);
        setSUpdateDes(sUpdateDes);
        setBNeedVerify(bNeedVerify);
        setVToken(vToken);
        setBLoginType(bLoginType);
        setNVersionCode(nVersionCode);
        setNFileSize(nFileSize);
        setSFileName(sFileName);
        setSDownUrl(sDownUrl);
        setSMd5Value(sMd5Value);
        setSUpdateTime(sUpdateTime);
        setBOpenLBS(bOpenLBS);
    }

    /**
     * Each argument is stored by reference through its setter, so arrays and structs passed in
     * stay shared with the caller.
     */
    public SCLoginQQRsp(int eLoginResult, String strDesc, String strKSID, UserInfo stUserInfo, byte[] vVerifyPic, byte[] vKey, String strA8Key, LoginPhoto stPhoto, byte bUpdateType, String sUpdateDes, byte bNeedVerify, byte[] vToken, byte bLoginType, int nVersionCode, int nFileSize, String sFileName, String sDownUrl, String sMd5Value, String sUpdateTime, byte bOpenLBS) {
        setELoginResult(eLoginResult);
        setStrDesc(strDesc);
        setStrKSID(strKSID);
        setStUserInfo(stUserInfo);
        setVVerifyPic(vVerifyPic);
        setVKey(vKey);
        setStrA8Key(strA8Key);
        setStPhoto(stPhoto);
        setBUpdateType(bUpdateType);
        setSUpdateDes(sUpdateDes);
        setBNeedVerify(bNeedVerify);
        setVToken(vToken);
        setBLoginType(bLoginType);
        setNVersionCode(nVersionCode);
        setNFileSize(nFileSize);
        setSFileName(sFileName);
        setSDownUrl(sDownUrl);
        setSMd5Value(sMd5Value);
        setSUpdateTime(sUpdateTime);
        setBOpenLBS(bOpenLBS);
    }

    public int getELoginResult() {
        return eLoginResult;
    }

    public void setELoginResult(int eLoginResult) {
        this.eLoginResult = eLoginResult;
    }

    public String getStrDesc() {
        return strDesc;
    }

    public void setStrDesc(String strDesc) {
        this.strDesc = strDesc;
    }

    public String getStrKSID() {
        return strKSID;
    }

    public void setStrKSID(String strKSID) {
        this.strKSID = strKSID;
    }

    public UserInfo getStUserInfo() {
        return stUserInfo;
    }

    public void setStUserInfo(UserInfo stUserInfo) {
        this.stUserInfo = stUserInfo;
    }

    /**
     * Returns the stored array itself rather than a copy, so a caller that changes its bytes
     * changes this object's state and what writeTo later sends.
     */
    public byte[] getVVerifyPic() {
        return vVerifyPic;
    }

    public void setVVerifyPic(byte[] vVerifyPic) {
        this.vVerifyPic = vVerifyPic;
    }

    public byte[] getVKey() {
        return vKey;
    }

    public void setVKey(byte[] vKey) {
        this.vKey = vKey;
    }

    public String getStrA8Key() {
        return strA8Key;
    }

    public void setStrA8Key(String strA8Key) {
        this.strA8Key = strA8Key;
    }

    public LoginPhoto getStPhoto() {
        return stPhoto;
    }

    public void setStPhoto(LoginPhoto stPhoto) {
        this.stPhoto = stPhoto;
    }

    public byte getBUpdateType() {
        return bUpdateType;
    }

    public void setBUpdateType(byte bUpdateType) {
        this.bUpdateType = bUpdateType;
    }

    public String getSUpdateDes() {
        return sUpdateDes;
    }

    public void setSUpdateDes(String sUpdateDes) {
        this.sUpdateDes = sUpdateDes;
    }

    public byte getBNeedVerify() {
        return bNeedVerify;
    }

    public void setBNeedVerify(byte bNeedVerify) {
        this.bNeedVerify = bNeedVerify;
    }

    public byte[] getVToken() {
        return vToken;
    }

    public void setVToken(byte[] vToken) {
        this.vToken = vToken;
    }

    public byte getBLoginType() {
        return bLoginType;
    }

    public void setBLoginType(byte bLoginType) {
        this.bLoginType = bLoginType;
    }

    public int getNVersionCode() {
        return nVersionCode;
    }

    public void setNVersionCode(int nVersionCode) {
        this.nVersionCode = nVersionCode;
    }

    public int getNFileSize() {
        return nFileSize;
    }

    public void setNFileSize(int nFileSize) {
        this.nFileSize = nFileSize;
    }

    public String getSFileName() {
        return sFileName;
    }

    public void setSFileName(String sFileName) {
        this.sFileName = sFileName;
    }

    public String getSDownUrl() {
        return sDownUrl;
    }

    public void setSDownUrl(String sDownUrl) {
        this.sDownUrl = sDownUrl;
    }

    public String getSMd5Value() {
        return sMd5Value;
    }

    public void setSMd5Value(String sMd5Value) {
        this.sMd5Value = sMd5Value;
    }

    public String getSUpdateTime() {
        return sUpdateTime;
    }

    public void setSUpdateTime(String sUpdateTime) {
        this.sUpdateTime = sUpdateTime;
    }

    public byte getBOpenLBS() {
        return bOpenLBS;
    }

    public void setBOpenLBS(byte bOpenLBS) {
        this.bOpenLBS = bOpenLBS;
    }

    /**
     * Returns false for null. Any non-null argument is cast to SCLoginQQRsp, and the result is
     * true only when all twenty fields match under JceUtil.equals, checked in tag order.
     */
    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        SCLoginQQRsp t = null;
        if (o != null) {
            t = (SCLoginQQRsp) o;
            if ((JceUtil.equals(this.eLoginResult, t.eLoginResult))
                    && (JceUtil.equals(this.strDesc, t.strDesc))
                    && (JceUtil.equals(this.strKSID, t.strKSID))
                    && (JceUtil.equals(this.stUserInfo, t.stUserInfo))
                    && (JceUtil.equals(this.vVerifyPic, t.vVerifyPic))
                    && (JceUtil.equals(this.vKey, t.vKey))
                    && (JceUtil.equals(this.strA8Key, t.strA8Key))
                    && (JceUtil.equals(this.stPhoto, t.stPhoto))
                    && (JceUtil.equals(this.bUpdateType, t.bUpdateType))
                    && (JceUtil.equals(this.sUpdateDes, t.sUpdateDes))
                    && (JceUtil.equals(this.bNeedVerify, t.bNeedVerify))
                    && (JceUtil.equals(this.vToken, t.vToken))
                    && (JceUtil.equals(this.bLoginType, t.bLoginType))
                    && (JceUtil.equals(this.nVersionCode, t.nVersionCode))
                    && (JceUtil.equals(this.nFileSize, t.nFileSize))
                    && (JceUtil.equals(this.sFileName, t.sFileName))
                    && (JceUtil.equals(this.sDownUrl, t.sDownUrl))
                    && (JceUtil.equals(this.sMd5Value, t.sMd5Value))
                    && (JceUtil.equals(this.sUpdateTime, t.sUpdateTime))
                    && (JceUtil.equals(this.bOpenLBS, t.bOpenLBS))) {
                ret = true;
            }
        }
        return ret;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares both byte arrays, vToken, stUserInfo
     * and stPhoto with this object. Because the class implements Cloneable, super.clone does not
     * throw here; if it did, this method would return null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * Field order and tag numbers must stay in step with readFrom, because the reader matches
     * fields by tag. Tags 0 to 3 and every primitive field are always written, while the other
     * reference fields are left out when null. For example, with vKey null and strA8Key at its
     * default "", the stream goes from tag 4 (or tag 3, if vVerifyPic is also null) straight to
     * tag 6.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.eLoginResult, 0);
        _os.write(this.strDesc, 1);
        _os.write(this.strKSID, 2);
        _os.write(this.stUserInfo, 3);
        if (null != this.vVerifyPic) {
            _os.write(this.vVerifyPic, 4);
        }
        if (null != this.vKey) {
            _os.write(this.vKey, 5);
        }
        if (null != this.strA8Key) {
            _os.write(this.strA8Key, 6);
        }
        if (null != this.stPhoto) {
            _os.write(this.stPhoto, 7);
        }
        // bUpdateType, bNeedVerify, bLoginType, nVersionCode, nFileSize and bOpenLBS are
        // primitives, so they are written on every call, even at their zero defaults.
        _os.write(this.bUpdateType, 8);
        if (null != this.sUpdateDes) {
            _os.write(this.sUpdateDes, 9);
        }
        _os.write(this.bNeedVerify, 10);
        if (null != this.vToken) {
            _os.write(this.vToken, 11);
        }
        _os.write(this.bLoginType, 12);
        _os.write(this.nVersionCode, 13);
        _os.write(this.nFileSize, 14);
        if (null != this.sFileName) {
            _os.write(this.sFileName, 15);
        }
        if (null != this.sDownUrl) {
            _os.write(this.sDownUrl, 16);
        }
        if (null != this.sMd5Value) {
            _os.write(this.sMd5Value, 17);
        }
        if (null != this.sUpdateTime) {
            _os.write(this.sUpdateTime, 18);
        }
        _os.write(this.bOpenLBS, 19);
    }


    /**
     * Tags 0 to 3 are read as required, so a stream lacking any of them makes the library raise a
     * decode error instead of returning. Tags 4 to 19 are optional. For primitive fields the
     * current value is passed in as the default, so an absent tag leaves that field as it was
     * before the call.
     */
    public void readFrom(JceInputStream _is) {
        this.setELoginResult(_is.read(this.eLoginResult, 0, true));
        this.setStrDesc(_is.readString(1, true));
        this.setStrKSID(_is.readString(2, true));
        // The static template is built once and then shared by every instance; it only tells the
        // reader which struct type to decode under tag 3.
        if (null == cache_stUserInfo) {
            cache_stUserInfo = new UserInfo();
        }
        this.setStUserInfo((UserInfo) _is.read(cache_stUserInfo, 3, true));
        // A one-element byte array is enough as a template: the reader uses its type to choose
        // byte-array decoding for tag 4, not its contents.
        if (null == cache_vVerifyPic) {
            cache_vVerifyPic = new byte[1];
            byte initialValue = 0;
            cache_vVerifyPic[0] = initialValue;
        }
        this.setVVerifyPic(_is.read(cache_vVerifyPic, 4, false));
        // Same one-byte template pattern as above, here for the optional tag 5.
        if (null == cache_vKey) {
            cache_vKey = new byte[1];
            byte initialValue = 0;
            cache_vKey[0] = initialValue;
        }
        this.setVKey(_is.read(cache_vKey, 5, false));
        this.setStrA8Key(_is.readString(6, false));
        // stPhoto is optional at tag 7, unlike stUserInfo, which is required at tag 3.
        if (null == cache_stPhoto) {
            cache_stPhoto = new LoginPhoto();
        }
        this.setStPhoto((LoginPhoto) _is.read(cache_stPhoto, 7, false));
        this.setBUpdateType(_is.read(this.bUpdateType, 8, false));
        this.setSUpdateDes(_is.readString(9, false));
        this.setBNeedVerify(_is.read(this.bNeedVerify, 10, false));
        // Same one-byte template pattern, for the optional tag 11.
        if (null == cache_vToken) {
            cache_vToken = new byte[1];
            byte initialValue = 0;
            cache_vToken[0] = initialValue;
        }
        this.setVToken(_is.read(cache_vToken, 11, false));
        this.setBLoginType(_is.read(this.bLoginType, 12, false));
        this.setNVersionCode(_is.read(this.nVersionCode, 13, false));
        this.setNFileSize(_is.read(this.nFileSize, 14, false));
        this.setSFileName(_is.readString(15, false));
        this.setSDownUrl(_is.readString(16, false));
        this.setSMd5Value(_is.readString(17, false));
        this.setSUpdateTime(_is.readString(18, false));
        this.setBOpenLBS(_is.read(this.bOpenLBS, 19, false));
    }


    /**
     * Appends each field with its name at indent level _level, in the same order as the tags, so
     * the text lines up with the wire layout.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eLoginResult, "eLoginResult");
        _ds.display(this.strDesc, "strDesc");
        _ds.display(this.strKSID, "strKSID");
        _ds.display(this.stUserInfo, "stUserInfo");
        _ds.display(this.vVerifyPic, "vVerifyPic");
        _ds.display(this.vKey, "vKey");
        _ds.display(this.strA8Key, "strA8Key");
        _ds.display(this.stPhoto, "stPhoto");
        _ds.display(this.bUpdateType, "bUpdateType");
        _ds.display(this.sUpdateDes, "sUpdateDes");
        _ds.display(this.bNeedVerify, "bNeedVerify");
        _ds.display(this.vToken, "vToken");
        _ds.display(this.bLoginType, "bLoginType");
        _ds.display(this.nVersionCode, "nVersionCode");
        _ds.display(this.nFileSize, "nFileSize");
        _ds.display(this.sFileName, "sFileName");
        _ds.display(this.sDownUrl, "sDownUrl");
        _ds.display(this.sMd5Value, "sMd5Value");
        _ds.display(this.sUpdateTime, "sUpdateTime");
        _ds.display(this.bOpenLBS, "bOpenLBS");
    }


    /**
     * Defaults: strings start empty, structs and arrays start null, and numbers start at zero.
     * writeTo skips the optional ones that are null.
     */
    public int eLoginResult = 0;

    public String strDesc = "";

    public String strKSID = "";

    public UserInfo stUserInfo = null;

    public byte vVerifyPic[] = null;

    public byte vKey[] = null;

    public String strA8Key = "";

    public LoginPhoto stPhoto = null;

    public byte bUpdateType = 0;

    public String sUpdateDes = "";

    public byte bNeedVerify = 0;

    public byte vToken[] = null;

    public byte bLoginType = 0;

    public int nVersionCode = 0;

    public int nFileSize = 0;

    public String sFileName = "";

    public String sDownUrl = "";

    public String sMd5Value = "";

    public String sUpdateTime = "";

    public byte bOpenLBS = 0;

    static int cache_eLoginResult;
    /**
     * Created lazily by the first readFrom call on any instance and reused by all later reads.
     */
    static LoginPhoto cache_stPhoto;
    static UserInfo cache_stUserInfo;
    static byte[] cache_vKey;
    static byte[] cache_vToken;
    static byte[] cache_vVerifyPic;

}
