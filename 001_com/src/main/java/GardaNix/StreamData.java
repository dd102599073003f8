/*
 * Pairs a StreamHeader with a raw byte payload, encoded under JCE tags 0 and 1. readFrom requires
 * both tags. Decoding goes through static templates that are created once and shared by all
 * instances. clone is shallow, so a copy shares both the header and the byte array with its
 * source.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class StreamData extends JceStruct implements Cloneable {

    public StreamHeader stInfo = null;

    public byte vData[] = null;

    public String className() {
        return "GardaNix.StreamData";
    }

    public String fullClassName() {
        return "GardaNix.StreamData";
    }

    /**
     * Both defaults are null, so a new instance has no header and no payload until they are set or
     * read.
     */
    public StreamData() {
        setStInfo(this.stInfo);
        setVData(this.vData);
    }

    public StreamData(StreamHeader stInfo, byte[] vData) {
        setStInfo(stInfo);
        setVData(vData);
    }

    public StreamHeader getStInfo() {
        return stInfo;
    }

    public void setStInfo(StreamHeader stInfo) {
        this.stInfo = stInfo;
    }

    public byte[] getVData() {
        return vData;
    }

    public void setVData(byte[] vData) {
        this.vData = vData;
    }
    
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        StreamData t = (StreamData) o;
        return (JceUtil.equals(this.stInfo, t.stInfo))
                && (JceUtil.equals(this.vData, t.vData));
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
     * Object.clone copies only the references, so writing into vData on the clone also changes the
     * original's bytes.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.stInfo, 0);
        _os.write(this.vData, 1);
    }

    /**
     * Header template passed to the input stream for tag 0, built on the first readFrom and reused
     * afterward.
     */
    static StreamHeader cache_stInfo;

    static byte cache_vData[];

    public void readFrom(JceInputStream _is) {
        if (cache_stInfo == null) {
            cache_stInfo = new StreamHeader();
        }
        setStInfo((StreamHeader) _is.read(cache_stInfo, 0, true));
        // The payload template is a one-element array holding 0. It marks tag 1 as a byte array,
        // and it is built only once.
        if (cache_vData == null) {
            cache_vData = new byte[1];
            byte vcls_elm = 0;
            cache_vData[0] = vcls_elm;
        }
        // The byte-array overload of read returns byte[] directly, so unlike the header no cast is
        // needed.
        setVData(_is.read(cache_vData, 1, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stInfo, "stInfo");
        _ds.display(this.vData, "vData");
    }

}
