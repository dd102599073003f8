/*
 * Tagged JCE login request made of a connection type, a local id, a login type, a byte token, a
 * token state and a QQ number string. Only tag 0 is read as required; tags 1 to 5 are optional.
 * writeTo skips tags 3 and 5 when vToken or sQQ is null, so a decoded struct can lack them.
 * writeTo and readFrom must use the same tag numbers.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Ioshare登录的接口，通过qq帐号登录
 */
public final class CSGetUserFromQQ extends JceStruct implements Cloneable {
    /**
     * 连接类型，目前固定为0
     */

    public byte c = 0;

    /**
     * 本地用户Id,可选，该Id在系统中唯一标识客户端
     */
    public long lId = 0;

    /**
     * 登录类型,参见ELoginType,可选的，通过第三方登录这是存在的
     */
    public byte bLoginType = 0;

    /**
     * 令牌，可选，用于表示该用户的唯一Id
     */
    public byte[] vToken = null;

    /**
     * 表示是否过期，0是未过期，1是过期。只是一个预留字段，iOshare不会填这个东西
     */
    public byte bTokenType = 0;

    /**
     * qq号，string类型
     */
    public String sQQ = "";

    /**
     * Starts with zero bytes and a zero id, a null token and an empty sQQ, each routed through its
     * setter.
     */
    public CSGetUserFromQQ() {
        super();
        setC(this.c);
        setLId(this.lId);
        setBLoginType(this.bLoginType);
        setVToken(this.vToken);
        setBTokenType(this.bTokenType);
        setSQQ(this.sQQ);
    }

    public CSGetUserFromQQ(byte c, long lId, byte bLoginType, byte[] vToken, byte bTokenType, String sQQ) {
        super();
        setC(c);
        setLId(lId);
        setBLoginType(bLoginType);
        setVToken(vToken);
        setBTokenType(bTokenType);
        setSQQ(sQQ);
    }

    public String className() {
        return "GardaNix.CSGetUserFromQQ";
    }

    public String fullClassName() {
        return "GardaNix.CSGetUserFromQQ";
    }

    public byte getC() {
        return this.c;
    }

    public void setC(byte c) {
        this.c = c;
    }

    public long getLId() {
        return this.lId;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public byte getBLoginType() {
        return this.bLoginType;
    }

    public void setBLoginType(byte bLoginType) {
        this.bLoginType = bLoginType;
    }

    public byte[] getVToken() {
        return this.vToken;
    }

    public void setVToken(byte[] vToken) {
        this.vToken = vToken;
    }

    public byte getBTokenType() {
        return this.bTokenType;
    }

    public void setBTokenType(byte bTokenType) {
        this.bTokenType = bTokenType;
    }

    public String getSQQ() {
        return this.sQQ;
    }

    public void setSQQ(String sQQ) {
        this.sQQ = sQQ;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        CSGetUserFromQQ t = (CSGetUserFromQQ) o;
        // All six fields must match under JceUtil.equals for two requests to be equal.
        return (JceUtil.equals(this.c, t.c) && JceUtil.equals(this.lId, t.lId) && JceUtil.equals(this.bLoginType,
                t.bLoginType) && JceUtil.equals(this.vToken, t.vToken) && JceUtil.equals(this.bTokenType,
                t.bTokenType) && JceUtil.equals(this.sQQ, t.sQQ));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.c, 0);
        _os.write(this.lId, 1);
        _os.write(this.bLoginType, 2);
        // A null token is left out of the stream rather than written, which the optional read of
        // tag 3 allows.
        if (null != this.vToken) {
            _os.write(this.vToken, 3);
        }
        _os.write(this.bTokenType, 4);
        // A null sQQ likewise omits tag 5, which readFrom also treats as optional.
        if (null != this.sQQ) {
            _os.write(this.sQQ, 5);
        }
    }

    /**
     * Created on the first readFrom and shared by all instances; its one zero byte makes it the
     * template for decoding tag 3.
     */
    static byte[] cache_vToken;

    @Override
    public void readFrom(JceInputStream _is) {
        // Only the connection type is required; the optional primitive reads below pass the
        // current field value as the fallback for their tag.
        setC(_is.read(this.c, 0, true));
        setLId(_is.read(this.lId, 1, false));
        setBLoginType(_is.read(this.bLoginType, 2, false));
        if (null == cache_vToken) {
            cache_vToken = new byte[1];
            byte sampleByte = 0;
            cache_vToken[0] = sampleByte;
        }
        setVToken(_is.read(cache_vToken, 3, false));
        setBTokenType(_is.read(this.bTokenType, 4, false));
        // Unlike the other reads, readString gets no fallback value, only the tag and the optional
        // flag.
        setSQQ(_is.readString(5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Each field is printed with its name at the given indent level, in tag order.
        _ds.display(this.c, "c");
        _ds.display(this.lId, "lId");
        _ds.display(this.bLoginType, "bLoginType");
        _ds.display(this.vToken, "vToken");
        _ds.display(this.bTokenType, "bTokenType");
        _ds.display(this.sQQ, "sQQ");
    }

}
