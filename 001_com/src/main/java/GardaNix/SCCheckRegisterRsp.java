/*
 * Carries the reply to a user registration check as a JCE struct: a byte-array key under tag 0, a
 * registered flag under tag 1 and an optional UserInfo under tag 2. writeTo skips tag 2 when
 * stUserInfo is null, and readFrom treats tag 2 as optional to match, so both sides agree when no
 * user info is sent. Static templates shared by every instance guide the decoding of tags 0 and 2.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/// 用户注册回复
public final class SCCheckRegisterRsp extends JceStruct implements Cloneable {

    public byte[] vKey;
    public byte isReg;
    public UserInfo stUserInfo;

    public String className() {
        return "GardaNix.SCCheckRegisterRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCCheckRegisterRsp";
    }

    public SCCheckRegisterRsp() {
        this.vKey = null;
        this.isReg = 0;
        this.stUserInfo = null;
    }

    public SCCheckRegisterRsp(byte[] vKey, byte isReg, UserInfo stUserInfo) {
        this.vKey = null;
        this.isReg = 0;
        this.stUserInfo = null;
        this.vKey = vKey;
        this.isReg = isReg;
        this.stUserInfo = stUserInfo;
    }

    public byte[] getVKey() {
        return vKey;
    }

    public void setVKey(byte[] vKey) {
        this.vKey = vKey;
    }

    public byte getIsReg() {
        return isReg;
    }

    public void setIsReg(byte isReg) {
        this.isReg = isReg;
    }

    public UserInfo getStUserInfo() {
        return stUserInfo;
    }

    public void setStUserInfo(UserInfo stUserInfo) {
        this.stUserInfo = stUserInfo;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        SCCheckRegisterRsp t = (SCCheckRegisterRsp) o;
        return JceUtil.equals(vKey, t.vKey) && JceUtil.equals(isReg, t.isReg) && JceUtil.equals(stUserInfo, t.stUserInfo);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(vKey, 0);
        _os.write(isReg, 1);
        // Only non-null user info is written; a null field simply leaves tag 2 out of the stream.
        if(null != stUserInfo) {
            _os.write(stUserInfo, 2);
        }
    }

    /**
     * Decoding templates shared by all instances and created on the first readFrom: a one-byte
     * array that marks tag 0 as a byte array, and an empty UserInfo that marks the struct type of
     * tag 2.
     */
    static byte[] cache_vKey = null;
    static UserInfo cache_stUserInfo = null;
    public void readFrom(JceInputStream _is) {
        if(null == cache_vKey) {
            cache_vKey = new byte[1];
            byte _tmp_cache_vKey0 = 0;
            cache_vKey[0] = _tmp_cache_vKey0;
        }
        this.setVKey((byte[]) _is.read(cache_vKey, 0, true));
        // Tags 0 and 1 are required, so a reply lacking either fails to decode.
        this.setIsReg(_is.read(isReg, 1, true));
        if(null == cache_stUserInfo) {
            cache_stUserInfo = new UserInfo();
        }
        // The false flag lets tag 2 be absent; then the current stUserInfo is handed back, which
        // stays null on a new object.
        this.setStUserInfo( (UserInfo) _is.read(cache_stUserInfo, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vKey, "vKey");
        _ds.display(isReg, "isReg");
        _ds.display(stUserInfo, "stUserInfo");
    }

}
