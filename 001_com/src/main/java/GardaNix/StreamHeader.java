/*
 * Holds the header fields of one packet (type, sequence, length, packet count, reset flag, picture
 * URL and file key, extra bytes, picture scale) and converts them to and from the Jce tagged
 * binary format. writeTo encodes the fields under tags 0 to 8, and readFrom decodes the same tags
 * back through the setters, so the tag numbers in both methods must stay aligned. display renders
 * the fields as text. A static byte array, shared by every instance, serves as the read sample for
 * tag 7.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class StreamHeader extends JceStruct implements Cloneable {

    public String className() {
        return "GardaNix.StreamHeader";
    }

    public String fullClassName() {
        return "GardaNix.StreamHeader";
    }



    /**
     * Passes each field's initializer value back through its setter, so a default instance keeps
     * the declared defaults, such as shPackSeq 1 and empty strPicUrl.
     */
    public StreamHeader() {
        setEType(this.eType);
        setShPackSeq(this.shPackSeq);
        setILength(this.iLength);
        setShPackNum(this.shPackNum);
        setCNoReset(this.cNoReset);
        setStrPicUrl(this.strPicUrl);
        setStrFileKey(this.strFileKey);
        setVStuff(this.vStuff);
        setShPicScale(this.shPicScale);
    }

    /**
     * Stores all nine arguments through the setters in tag order; null strings or a null vStuff
     * are accepted here and are skipped later by writeTo.
     */
    public StreamHeader(int eType, short shPackSeq, int iLength, short shPackNum, byte cNoReset, String strPicUrl, String strFileKey, byte[] vStuff, int shPicScale) {
        setEType(eType);
        setShPackSeq(shPackSeq);
        setILength(iLength);
        setShPackNum(shPackNum);
        setCNoReset(cNoReset);
        setStrPicUrl(strPicUrl);
        setStrFileKey(strFileKey);
        setVStuff(vStuff);
        setShPicScale(shPicScale);
    }

    /**
     * 数据包类型
     */
    public int eType = 0;

    public int getEType() {
        return this.eType;
    }

    public void setEType(int eType) {
        this.eType = eType;
    }

    /**
     * 数据包序列号，默认为1
     */
    public short shPackSeq = 1;

    public short getShPackSeq() {
        return this.shPackSeq;
    }

    public void setShPackSeq(short shPackSeq) {
        this.shPackSeq = shPackSeq;
    }

    /**
     * 数据包长度
     */
    public int iLength = 0;

    public int getILength() {
        return this.iLength;
    }

    public void setILength(int iLength) {
        this.iLength = iLength;
    }

    /**
     * 数据包总数量
     */
    public short shPackNum = 0;

    public short getShPackNum() {
        return this.shPackNum;
    }

    public void setShPackNum(short shPackNum) {
        this.shPackNum = shPackNum;
    }

    /**
     * 请求重置标志
     */
    public byte cNoReset = 0;

    public byte getCNoReset() {
        return this.cNoReset;
    }

    public void setCNoReset(byte cNoReset) {
        this.cNoReset = cNoReset;
    }

    /**
     * 图片的路径
     */
    public String strPicUrl = "";

    public String getStrPicUrl() {
        return this.strPicUrl;
    }

    public void setStrPicUrl(String strPicUrl) {
        this.strPicUrl = strPicUrl;
    }

    /**
     * 图片的文件键
     */
    public String strFileKey = "";

    public String getStrFileKey() {
        return this.strFileKey;
    }

    public void setStrFileKey(String strFileKey) {
        this.strFileKey = strFileKey;
    }

    /**
     * 包里面的其他信息
     */
    public byte[] vStuff = null;

    public byte[] getVStuff() {
        return this.vStuff;
    }

    public void setVStuff(byte[] vStuff) {
        this.vStuff = vStuff;
    }

    /**
     * 图片的尺寸等级，取值见 PicScale，默认 MIDDLE
     */
    public int shPicScale = PicScale.MIDDLE.value();

    public int getShPicScale() {
        return this.shPicScale;
    }

    public void setShPicScale(int shPicScale) {
        this.shPicScale = shPicScale;
    }

    /**
     * Copies through super.clone(); because the class implements Cloneable, the catch branch is
     * not expected to run.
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
     * True only when all nine field pairs match under JceUtil.equals; a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        StreamHeader t = (StreamHeader) o;
        return (JceUtil.equals(this.eType, t.eType)
                && JceUtil.equals(this.shPackSeq, t.shPackSeq)
                && JceUtil.equals(this.iLength, t.iLength)
                && JceUtil.equals(this.shPackNum, t.shPackNum)
                && JceUtil.equals(this.cNoReset, t.cNoReset)
                && JceUtil.equals(this.strPicUrl, t.strPicUrl)
                && JceUtil.equals(this.strFileKey, t.strFileKey)
                && JceUtil.equals(this.vStuff, t.vStuff)
                && JceUtil.equals(this.shPicScale, t.shPicScale));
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
     * The five numeric fields are always written, while strPicUrl, strFileKey and vStuff are left
     * out when null. For example, with only vStuff null, tags 0 to 6 and tag 8 are emitted and tag
     * 7 is absent. Renumbering a tag would make data already encoded decode into the wrong field.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.eType, 0);
        _os.write(this.shPackSeq, 1);
        _os.write(this.iLength, 2);
        _os.write(this.shPackNum, 3);
        _os.write(this.cNoReset, 4);
        if (null != this.strPicUrl) {
            _os.write(this.strPicUrl, 5);
        }
        if (null != this.strFileKey) {
            _os.write(this.strFileKey, 6);
        }
        if (null != this.vStuff) {
            _os.write(this.vStuff, 7);
        }
        _os.write(this.shPicScale, 8);
    }

    /**
     * Tags 0 and 1 are read as required and tags 2 to 8 as optional. For the numeric fields, the
     * current field value is passed to read as the value to keep when the tag is missing.
     */
    public void readFrom(JceInputStream _is) {
        this.setEType(_is.read(this.eType, 0, true));
        this.setShPackSeq(_is.read(this.shPackSeq, 1, true));
        this.setILength(_is.read(this.iLength, 2, false));
        this.setShPackNum(_is.read(this.shPackNum, 3, false));
        this.setCNoReset(_is.read(this.cNoReset, 4, false));
        this.setStrPicUrl(_is.readString(5, false));
        this.setStrFileKey(_is.readString(6, false));

        // Builds the one-byte sample once for all instances; it is passed only so that read picks
        // the byte-array overload for tag 7.
        if (cacheVStuff == null) {
            cacheVStuff = new byte[1];
            byte b_cacheVStuff_0 = (byte) 0;
            cacheVStuff[0] = b_cacheVStuff_0;
        }
        this.setVStuff(_is.read(cacheVStuff, 7, false));
        this.setShPicScale(_is.read(this.shPicScale, 8, false));
    }

    /**
     * Appends each field with its name to _os at indent level _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eType, "eType");
        _ds.display(this.shPackSeq, "shPackSeq");
        _ds.display(this.iLength, "iLength");
        _ds.display(this.shPackNum, "shPackNum");
        _ds.display(this.cNoReset, "cNoReset");
        _ds.display(this.strPicUrl, "strPicUrl");
        _ds.display(this.strFileKey, "strFileKey");
        _ds.display(this.vStuff, "vStuff");
        _ds.display(this.shPicScale, "shPicScale");
    }

    static int cacheEType;
    static byte[] cacheVStuff;
    static int cacheShPicScale;
}
