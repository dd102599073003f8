/*
 * Carries a pushed message made of a MsgHeader struct, a raw byte payload and a one-byte flag,
 * encoded as Jce tags 0, 1 and 2. writeTo and readFrom use the same tag numbers. Header and
 * payload are required on read, while the flag is optional. Static prototypes for the header and
 * payload are created on the first readFrom and shared by all instances.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCPushMsg extends JceStruct implements Cloneable {

    public MsgHeader stMsgHeader = null;
    /**
     * This class neither parses nor copies the payload bytes. They pass through as the same array
     * reference.
     */
    public byte vData[] = null;
    public byte cNeedReaded = 0;

    static MsgHeader cache_stMsgHeader;
    static byte cache_vData[];

    public String className() {
        return "GardaNix.SCPushMsg";
    }

    public String fullClassName() {
        return "GardaNix.SCPushMsg";
    }

    public SCPushMsg() {
        setStMsgHeader(stMsgHeader);
        setVData(vData);
        setCNeedReaded(cNeedReaded);
    }

    public SCPushMsg(MsgHeader stMsgHeader, byte vData[], byte cNeedReaded) {
        setStMsgHeader(stMsgHeader);
        setVData(vData);
        setCNeedReaded(cNeedReaded);
    }

    public MsgHeader getStMsgHeader() {
        return stMsgHeader;
    }

    public void setStMsgHeader(MsgHeader stMsgHeader) {
        this.stMsgHeader = stMsgHeader;
    }

    public byte[] getVData() {
        return vData;
    }

    public void setVData(byte vData[]) {
        this.vData = vData;
    }

    public byte getCNeedReaded() {
        return cNeedReaded;
    }

    public void setCNeedReaded(byte cNeedReaded) {
        this.cNeedReaded = cNeedReaded;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            SCPushMsg t = (SCPushMsg) o;
            return (JceUtil.equals(stMsgHeader, t.stMsgHeader)) &&
                    (JceUtil.equals(vData, t.vData)) &&
                    (JceUtil.equals(cNeedReaded, t.cNeedReaded));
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
     * Shallow copy: the clone shares stMsgHeader and the vData array with this instance.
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

    public void writeTo(JceOutputStream _os) {
        _os.write(stMsgHeader, 0);
        _os.write(vData, 1);
        _os.write(cNeedReaded, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_stMsgHeader == null) {
            cache_stMsgHeader = new MsgHeader();
        }
        // A missing tag 0 or tag 1 makes the reader throw, because both are read as required.
        setStMsgHeader((MsgHeader) _is.read(cache_stMsgHeader, 0, true));
        if (cache_vData == null) {
            cache_vData = new byte[1];
            byte type = 0;
            cache_vData[0] = type;
        }
        setVData(_is.read(cache_vData, 1, true));
        // If tag 2 is absent, read returns the passed cNeedReaded, so a fresh instance keeps 0 and
        // a reused one keeps its previous flag.
        setCNeedReaded(_is.read(cNeedReaded, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stMsgHeader, "stMsgHeader");
        _ds.display(vData, "vData");
        _ds.display(cNeedReaded, "cNeedReaded");
    }

}
