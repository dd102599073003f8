/*
 * Carries two nested structures, a CommonId and a StreamHeader, and encodes them with the JCE
 * stream API under tags 0 and 1. writeTo and readFrom must use the same tag for each field, so a
 * new field needs matching tags in both, plus entries in display and equals. readFrom requires
 * both tags. clone is a shallow copy, so the copy shares its nested objects with the original.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCUploadUserPicRsp extends JceStruct implements Cloneable {

    public CommonId stCommonId = null;

    public StreamHeader stStreamHeader = null;

    public String className() {
        return "GardaNix.SCUploadUserPicRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCUploadUserPicRsp";
    }

    /**
     * Each field's null default passes back through its setter, so both fields stay null until
     * they are set or read.
     */
    public SCUploadUserPicRsp() {
        setStCommonId(this.stCommonId);
        setStStreamHeader(this.stStreamHeader);
    }

    public SCUploadUserPicRsp(CommonId stCommonId, StreamHeader stStreamHeader) {
        setStCommonId(stCommonId);
        setStStreamHeader(stStreamHeader);
    }

    public CommonId getStCommonId() {
        return stCommonId;
    }

    public void setStCommonId(CommonId stCommonId) {
        this.stCommonId = stCommonId;
    }

    public StreamHeader getStStreamHeader() {
        return stStreamHeader;
    }

    public void setStStreamHeader(StreamHeader stStreamHeader) {
        this.stStreamHeader = stStreamHeader;
    }
    
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCUploadUserPicRsp t = (SCUploadUserPicRsp) o;
        return (JceUtil.equals(this.stCommonId, t.stCommonId))
                && (JceUtil.equals(this.stStreamHeader, t.stStreamHeader));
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
     * Object.clone copies only the two references; changing a nested CommonId or StreamHeader
     * through the clone also changes it in the source.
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
        _os.write(this.stCommonId, 0);
        _os.write(this.stStreamHeader, 1);
    }

    /**
     * Templates handed to the input stream to give the type it must decode for each tag. They are
     * built on the first readFrom and shared by every instance.
     */
    static CommonId cache_stCommonId;

    static StreamHeader cache_stStreamHeader;

    public void readFrom(JceInputStream _is) {
        if (cache_stCommonId == null) {
            cache_stCommonId = new CommonId();
        }
        // The third argument true marks tag 0 as required. The cast is needed because read returns
        // the template's general type.
        setStCommonId((CommonId) _is.read(cache_stCommonId, 0, true));
        if (cache_stStreamHeader == null) {
            cache_stStreamHeader = new StreamHeader();
        }
        setStStreamHeader((StreamHeader) _is.read(cache_stStreamHeader, 1, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stCommonId, "stCommonId");
        _ds.display(this.stStreamHeader, "stStreamHeader");
    }

}
