/*
 * Holds a twenty-field login reply and converts it to and from the Jce tagged binary format.
 * writeTo emits the fields under tags 0 to 19, and readFrom reads them back under the same
 * numbers, so the two methods must keep their tag assignments in step. Tags 0 to 3 are required on
 * read and every later tag is optional. Static cache_ prototypes are built on the first readFrom
 * and reused by every instance to tell the input stream which type to decode at a tag. display
 * renders the same fields as labelled text.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Extends JceStruct so Jce streams can read, write and nest it, and implements Cloneable so the
 * super.clone call in clone succeeds.
 */
public final class SCLoginVerifyPicRsp extends JceStruct implements Cloneable {

    /**
     * Primitive fields start at 0, and optional ones keep their current value when readFrom finds
     * no matching tag.
     */
    public int eLoginResult = 0;
    public String strDesc = "";
    public String strKSID = "";
    public UserInfo stUserInfo = null;
    /**
     * Byte-array and struct fields stay null until set or decoded. writeTo omits them while null,
     * so a null field and an absent tag round-trip to each other.
     */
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
     * Type templates passed to JceInputStream.read, which inspects them to choose the decoder for
     * a tag. They are static, so one set serves all instances, and each is created lazily the
     * first time readFrom needs it.
     */
    static UserInfo cache_stUserInfo;
    static byte cache_vVerifyPic[];
    static byte cache_vKey[];
    static LoginPhoto cache_stPhoto;
    static byte cache_vToken[];

    /**
     * className and fullClassName return the same package-qualified name.
     */
    public String className() {
        return "GardaNix.SCLoginVerifyPicRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCLoginVerifyPicRsp";
    }

    /**
     * Each setter call stores the field's own initializer value back, so a new instance has 0 in
     * every number, empty strings, and null arrays and structs.
     */
    public SCLoginVerifyPicRsp() {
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
     * Stores every argument through its setter with no copying and no null checks, so the arrays
     * and structs passed in stay shared with the caller.
     */
    public SCLoginVerifyPicRsp(int eLoginResult, String strDesc, String strKSID, UserInfo stUserInfo, byte vVerifyPic[], byte vKey[], String strA8Key, LoginPhoto stPhoto,
                               byte bUpdateType, String sUpdateDes, byte bNeedVerify, byte vToken[], byte bLoginType, int nVersionCode, int nFileSize, String sFileName,
                               String sDownUrl, String sMd5Value, String sUpdateTime, byte bOpenLBS) {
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
     * Returns the stored array itself, so changes the caller makes show up in this object and in
     * later writeTo output.
     */
    public byte[] getVVerifyPic() {
        return vVerifyPic;
    }

    public void setVVerifyPic(byte vVerifyPic[]) {
        this.vVerifyPic = vVerifyPic;
    }

    public byte[] getVKey() {
        return vKey;
    }

    public void setVKey(byte vKey[]) {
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

    public void setVToken(byte vToken[]) {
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
     * Compares all twenty fields pairwise through JceUtil.equals and stops at the first mismatch.
     * A null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            SCLoginVerifyPicRsp t = (SCLoginVerifyPicRsp) o;
            return (JceUtil.equals(eLoginResult, t.eLoginResult)) &&
                    (JceUtil.equals(strDesc, t.strDesc)) &&
                    (JceUtil.equals(strKSID, t.strKSID)) &&
                    (JceUtil.equals(stUserInfo, t.stUserInfo)) &&
                    (JceUtil.equals(vVerifyPic, t.vVerifyPic)) &&
                    (JceUtil.equals(vKey, t.vKey)) &&
                    (JceUtil.equals(strA8Key, t.strA8Key)) &&
                    (JceUtil.equals(stPhoto, t.stPhoto)) &&
                    (JceUtil.equals(bUpdateType, t.bUpdateType)) &&
                    (JceUtil.equals(sUpdateDes, t.sUpdateDes)) &&
                    (JceUtil.equals(bNeedVerify, t.bNeedVerify)) &&
                    (JceUtil.equals(vToken, t.vToken)) &&
                    (JceUtil.equals(bLoginType, t.bLoginType)) &&
                    (JceUtil.equals(nVersionCode, t.nVersionCode)) &&
                    (JceUtil.equals(nFileSize, t.nFileSize)) &&
                    (JceUtil.equals(sFileName, t.sFileName)) &&
                    (JceUtil.equals(sDownUrl, t.sDownUrl)) &&
                    (JceUtil.equals(sMd5Value, t.sMd5Value)) &&
                    (JceUtil.equals(sUpdateTime, t.sUpdateTime)) &&
                    (JceUtil.equals(bOpenLBS, t.bOpenLBS));
        }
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
     * super.clone makes a shallow copy: the clone shares the byte arrays, the UserInfo and the
     * LoginPhoto with this object. The catch branch is not expected to run because the class
     * implements Cloneable.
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
     * Writes the fields in ascending tag order. Tags 0 to 3 and every primitive field are written
     * unconditionally, and the other reference fields are skipped while null. For example, a reply
     * with vKey set but vVerifyPic and vToken null emits tag 5 but neither tag 4 nor tag 11.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(eLoginResult, 0);
        _os.write(strDesc, 1);
        _os.write(strKSID, 2);
        _os.write(stUserInfo, 3);
        if (vVerifyPic != null) {
            _os.write(vVerifyPic, 4);
        }
        if (vKey != null) {
            _os.write(vKey, 5);
        }
        if (strA8Key != null) {
            _os.write(strA8Key, 6);
        }
        if (stPhoto != null) {
            _os.write(stPhoto, 7);
        }
        _os.write(bUpdateType, 8);
        if (sUpdateDes != null) {
            _os.write(sUpdateDes, 9);
        }
        _os.write(bNeedVerify, 10);
        if (vToken != null) {
            _os.write(vToken, 11);
        }
        _os.write(bLoginType, 12);
        _os.write(nVersionCode, 13);
        _os.write(nFileSize, 14);
        if (sFileName != null) {
            _os.write(sFileName, 15);
        }
        if (sDownUrl != null) {
            _os.write(sDownUrl, 16);
        }
        if (sMd5Value != null) {
            _os.write(sMd5Value, 17);
        }
        if (sUpdateTime != null) {
            _os.write(sUpdateTime, 18);
        }
        _os.write(bOpenLBS, 19);
    }

    public void readFrom(JceInputStream _is) {
        // Tags 0 to 3 are read with the required flag set, so input lacking any of them makes the
        // reader throw instead of leaving a default.
        setELoginResult(_is.read(eLoginResult, 0, true));
        setStrDesc(_is.readString(1, true));
        setStrKSID(_is.readString(2, true));
        // The prototype UserInfo only tells the stream which struct type to decode at tag 3.
        if (cache_stUserInfo == null) {
            cache_stUserInfo = new UserInfo();
        }
        setStUserInfo((UserInfo) _is.read(cache_stUserInfo, 3, true));
        // A one-element byte array marks tag 4 as a byte vector. If the optional tag is absent,
        // vVerifyPic becomes null.
        if (cache_vVerifyPic == null) {
            cache_vVerifyPic = new byte[1];
            byte type = 0;
            cache_vVerifyPic[0] = type;
        }
        setVVerifyPic(_is.read(cache_vVerifyPic, 4, false));
        if (cache_vKey == null) {
            cache_vKey = new byte[1];
            byte type = 0;
            cache_vKey[0] = type;
        }
        setVKey(_is.read(cache_vKey, 5, false));
        // readString returns null for a missing optional tag, so strA8Key loses its empty-string
        // default when tag 6 is absent.
        setStrA8Key(_is.readString(6, false));
        if (cache_stPhoto == null) {
            cache_stPhoto = new LoginPhoto();
        }
        setStPhoto((LoginPhoto) _is.read(cache_stPhoto, 7, false));
        // For primitive reads, the value passed in is the fallback. If tag 8 is missing,
        // bUpdateType keeps its prior value, which is 0 on a fresh instance.
        setBUpdateType(_is.read(bUpdateType, 8, false));
        setSUpdateDes(_is.readString(9, false));
        setBNeedVerify(_is.read(bNeedVerify, 10, false));
        if (cache_vToken == null) {
            cache_vToken = new byte[1];
            byte type = 0;
            cache_vToken[0] = type;
        }
        setVToken(_is.read(cache_vToken, 11, false));
        setBLoginType(_is.read(bLoginType, 12, false));
        setNVersionCode(_is.read(nVersionCode, 13, false));
        setNFileSize(_is.read(nFileSize, 14, false));
        setSFileName(_is.readString(15, false));
        setSDownUrl(_is.readString(16, false));
        setSMd5Value(_is.readString(17, false));
        setSUpdateTime(_is.readString(18, false));
        setBOpenLBS(_is.read(bOpenLBS, 19, false));
    }

    /**
     * Appends each field with its name to _os at indent depth _level, in the same order as the
     * tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(eLoginResult, "eLoginResult");
        _ds.display(strDesc, "strDesc");
        _ds.display(strKSID, "strKSID");
        _ds.display(stUserInfo, "stUserInfo");
        _ds.display(vVerifyPic, "vVerifyPic");
        _ds.display(vKey, "vKey");
        _ds.display(strA8Key, "strA8Key");
        _ds.display(stPhoto, "stPhoto");
        _ds.display(bUpdateType, "bUpdateType");
        _ds.display(sUpdateDes, "sUpdateDes");
        _ds.display(bNeedVerify, "bNeedVerify");
        _ds.display(vToken, "vToken");
        _ds.display(bLoginType, "bLoginType");
        _ds.display(nVersionCode, "nVersionCode");
        _ds.display(nFileSize, "nFileSize");
        _ds.display(sFileName, "sFileName");
        _ds.display(sDownUrl, "sDownUrl");
        _ds.display(sMd5Value, "sMd5Value");
        _ds.display(sUpdateTime, "sUpdateTime");
        _ds.display(bOpenLBS, "bOpenLBS");
    }

}
