/*
 * Carries a JCE struct with a required CommonId struct at tag 0 and an optional string at tag 1.
 * writeTo always writes tag 0 but writes tag 1 only when strFileKey is non-null. readFrom mirrors
 * that by reading tag 1 with the required flag off. A static CommonId prototype tells the stream
 * how to decode tag 0; it is created on the first decode and then shared.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCSendMsgRsp extends JceStruct implements Cloneable {

    public CommonId stCommonId;
    public String strFileKey;

    public String className() {
        return "GardaNix.SCSendMsgRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCSendMsgRsp";
    }

    public SCSendMsgRsp() {
        stCommonId=null;
        // Defaults to empty, so after the no-arg constructor writeTo still emits tag 1 as an empty
        // string; only an explicit null leaves tag 1 out.
        strFileKey="";
    }
    public SCSendMsgRsp(CommonId stCommonId,String strFileKey) {
        this.stCommonId=stCommonId;
        this.strFileKey=strFileKey;
    }

    public CommonId getStCommonId() {
        return stCommonId;
    }
    public void setStCommonId(CommonId stCommonId) {
        this.stCommonId=stCommonId;
    }

    public String getStrFileKey() {
        return strFileKey;
    }
    public void setStrFileKey(String strFileKey) {
        this.strFileKey=strFileKey;
    }

    public boolean equals(Object o) {
        if (o == null) return false;
        else {
            SCSendMsgRsp t = (SCSendMsgRsp) o;
            return (JceUtil.equals(stCommonId, t.stCommonId) && JceUtil.equals(strFileKey, t.strFileKey));
        }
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
        Object o=null;
        try {
            // Shallow copy: the clone shares the stCommonId object with this instance.
            o=super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false; // should not happen
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(stCommonId,0);
        if (strFileKey != null) {
            _os.write(strFileKey,1);
        }
    }

    static  CommonId cache_stCommonId;

    public void readFrom(JceInputStream _is) {
     
        // Built once and reused, this CommonId only supplies the struct type for decoding tag 0.
        if(cache_stCommonId==null){
            cache_stCommonId=new CommonId();
        }
        setStCommonId((CommonId)_is.read(cache_stCommonId,0,true));
        // Read as optional, matching writeTo, which leaves tag 1 out when strFileKey is null.
        setStrFileKey(_is.readString(1,false));
    }

    public void display(StringBuilder _os,int _level) {
        JceDisplayer _ds=new JceDisplayer(_os,_level);
        _ds.display(stCommonId,"stCommonId");
        _ds.display(strFileKey,"strFileKey");
    }

}
