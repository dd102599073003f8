/*
 * Holds a shorter login reply of eleven fields and converts it to and from the JCE tagged format.
 * writeTo places the fields under tags 0 to 10. readFrom reads them back under the same tags, with
 * only stUserInfo at tag 0 required, and display prints them in that order. Struct fields are
 * decoded through static cache_ templates made on the first read and shared by all instances.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Public fields and getter/setter pairs both reach the same state, so either route changes what
 * writeTo emits.
 */
public final class SCLoginRsp extends JceStruct
        implements Cloneable {

    public String className() {
        return "GardaNix.SCLoginRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCLoginRsp";
    }

    /**
     * Field initializers have already run, so these setter calls store the values the fields hold:
     * null structs, empty strings and zero numbers.
     */
    public SCLoginRsp() {
        setStUserInfo(stUserInfo);
        setStPhoto(stPhoto);
        setSUpdateDes(sUpdateDes);
        setBUpdateType(bUpdateType);
        setBNeedVerify(bNeedVerify);
        setNVersionCode(nVersionCode);
        setNFileSize(nFileSize);
        setSFileName(sFileName);
        setSDownUrl(sDownUrl);
        setSMd5Value(sMd5Value);
        setSUpdateTime(sUpdateTime);
    }

    /**
     * Arguments are stored by reference, so the two structs stay shared with the caller.
     */
    public SCLoginRsp(UserInfo stUserInfo, LoginPhoto stPhoto, String sUpdateDes, byte bUpdateType, byte bNeedVerify, int nVersionCode, int nFileSize, String sFileName, String sDownUrl, String sMd5Value, String sUpdateTime) {
        setStUserInfo(stUserInfo);
        setStPhoto(stPhoto);
        setSUpdateDes(sUpdateDes);
        setBUpdateType(bUpdateType);
        setBNeedVerify(bNeedVerify);
        setNVersionCode(nVersionCode);
        setNFileSize(nFileSize);
        setSFileName(sFileName);
        setSDownUrl(sDownUrl);
        setSMd5Value(sMd5Value);
        setSUpdateTime(sUpdateTime);
    }

    public UserInfo getStUserInfo() {
        return stUserInfo;
    }

    public void setStUserInfo(UserInfo stUserInfo) {
        this.stUserInfo = stUserInfo;
    }

    public LoginPhoto getStPhoto() {
        return stPhoto;
    }

    public void setStPhoto(LoginPhoto stPhoto) {
        this.stPhoto = stPhoto;
    }

    public String getSUpdateDes() {
        return sUpdateDes;
    }

    public void setSUpdateDes(String sUpdateDes) {
        this.sUpdateDes = sUpdateDes;
    }

    public byte getBUpdateType() {
        return bUpdateType;
    }

    public void setBUpdateType(byte bUpdateType) {
        this.bUpdateType = bUpdateType;
    }

    public byte getBNeedVerify() {
        return bNeedVerify;
    }

    public void setBNeedVerify(byte bNeedVerify) {
        this.bNeedVerify = bNeedVerify;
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

    /**
     * Returns false for null. Otherwise it casts the argument to SCLoginRsp and is true only when
     * all eleven fields match under JceUtil.equals.
     */
    public boolean equals(Object o) {
        boolean ret = false;
        SCLoginRsp t = null;
        if (o != null) {
            t = (SCLoginRsp) o;
            if ((JceUtil.equals(this.stUserInfo, t.stUserInfo))
                    && (JceUtil.equals(this.stPhoto, t.stPhoto))
                    && (JceUtil.equals(this.sUpdateDes, t.sUpdateDes))
                    && (JceUtil.equals(this.bUpdateType, t.bUpdateType))
                    && (JceUtil.equals(this.bNeedVerify, t.bNeedVerify))
                    && (JceUtil.equals(this.nVersionCode, t.nVersionCode))
                    && (JceUtil.equals(this.nFileSize, t.nFileSize))
                    && (JceUtil.equals(this.sFileName, t.sFileName))
                    && (JceUtil.equals(this.sDownUrl, t.sDownUrl))
                    && (JceUtil.equals(this.sMd5Value, t.sMd5Value))
                    && (JceUtil.equals(this.sUpdateTime, t.sUpdateTime))) {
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
     * Shallow copy through Object.clone: the copy shares stUserInfo and stPhoto with this object.
     * With Cloneable implemented the catch is not reached; if it were, null would be returned.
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
     * stUserInfo at tag 0 and the four primitives at tags 3 to 6 are always written, while the
     * other references are skipped when null. Tags must match readFrom. The same field has a
     * different tag here than in SCLoginQQRsp (stUserInfo is 0 here and 3 there), so the two
     * layouts are not interchangeable.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.stUserInfo, 0);
        if (null != this.stPhoto) {
            _os.write(this.stPhoto, 1);
        }
        if (null != this.sUpdateDes) {
            _os.write(this.sUpdateDes, 2);
        }
        _os.write(this.bUpdateType, 3);
        _os.write(this.bNeedVerify, 4);
        _os.write(this.nVersionCode, 5);
        _os.write(this.nFileSize, 6);
        if (null != this.sFileName) {
            _os.write(this.sFileName, 7);
        }
        if (null != this.sDownUrl) {
            _os.write(this.sDownUrl, 8);
        }
        if (null != this.sMd5Value) {
            _os.write(this.sMd5Value, 9);
        }
        if (null != this.sUpdateTime) {
            _os.write(this.sUpdateTime, 10);
        }
    }

    /**
     * Only tag 0 is required, so a stream without it makes the library raise a decode error. For
     * primitives the current value is the default, so an absent tag 3, 4, 5 or 6 leaves the field
     * unchanged.
     */
    public void readFrom(JceInputStream _is) {
        // The template is built on first use and shared by all instances; it tells the reader
        // which struct type to decode.
        if (null == cache_stUserInfo) {
            cache_stUserInfo = new UserInfo();
        }
        this.setStUserInfo((UserInfo) _is.read(cache_stUserInfo, 0, true));
        if (null == cache_stPhoto) {
            cache_stPhoto = new LoginPhoto();
        }
        this.setStPhoto((LoginPhoto) _is.read(cache_stPhoto, 1, false));
        this.setSUpdateDes(_is.readString(2, false));
        this.setBUpdateType(_is.read(this.bUpdateType, 3, false));
        this.setBNeedVerify(_is.read(this.bNeedVerify, 4, false));
        this.setNVersionCode(_is.read(this.nVersionCode, 5, false));
        this.setNFileSize(_is.read(this.nFileSize, 6, false));
        this.setSFileName(_is.readString(7, false));
        this.setSDownUrl(_is.readString(8, false));
        this.setSMd5Value(_is.readString(9, false));
        this.setSUpdateTime(_is.readString(10, false));
    }

    /**
     * Writes each field with its name at indent level _level, in tag order from 0 to 10.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stUserInfo, "stUserInfo");
        _ds.display(this.stPhoto, "stPhoto");
        _ds.display(this.sUpdateDes, "sUpdateDes");
        _ds.display(this.bUpdateType, "bUpdateType");
        _ds.display(this.bNeedVerify, "bNeedVerify");
        _ds.display(this.nVersionCode, "nVersionCode");
        _ds.display(this.nFileSize, "nFileSize");
        _ds.display(this.sFileName, "sFileName");
        _ds.display(this.sDownUrl, "sDownUrl");
        _ds.display(this.sMd5Value, "sMd5Value");
        _ds.display(this.sUpdateTime, "sUpdateTime");
    }

    /**
     * Defaults: null structs, empty strings and zero numbers; writeTo omits stPhoto and the string
     * fields when they are null.
     */
    public UserInfo stUserInfo = null;
    public LoginPhoto stPhoto = null;
    public String sUpdateDes = "";
    public byte bUpdateType = 0;
    public byte bNeedVerify = 0;
    public int nVersionCode = 0;
    public int nFileSize = 0;
    public String sFileName = "";
    public String sDownUrl = "";
    public String sMd5Value = "";
    public String sUpdateTime = "";
    /**
     * Static templates used only by readFrom and created lazily on the first read.
     */
    static UserInfo cache_stUserInfo;
    static LoginPhoto cache_stPhoto;
}
