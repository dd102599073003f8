/*
 * Carries a single int result code as a JCE struct at tag 0. writeTo encodes that one field, and
 * readFrom decodes it with the read marked required. display prints it by name. Because the only
 * field is a plain int, no static decode prototype is needed.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCReportLogRsp extends JceStruct implements Cloneable {

    public int iResult;

    public String className() {
        return "GardaNix.SCReportLogRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCReportLogRsp";
    }

    public SCReportLogRsp() {
        iResult=0;
    }
    public SCReportLogRsp(int iResult) {
        this.iResult=iResult;
    }

    public int getIResult() {
        return iResult;
    }
    public void setIResult(int iResult) {
        this.iResult=iResult;
    }

    public boolean equals(Object o) {
        if (o == null) return false;
        else {
            SCReportLogRsp t = (SCReportLogRsp) o;
            return (JceUtil.equals(iResult, t.iResult));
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
            // With one primitive field, the shallow copy from Object.clone leaves the clone fully
            // independent of its source.
            o=super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false; // should not happen
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(iResult,0);
    }

    public void readFrom(JceInputStream _is) {
        // The current iResult is passed as the default value; the int decoded from tag 0 replaces
        // it through the setter.
        setIResult(_is.read(iResult,0,true));
    }

    public void display(StringBuilder _os,int _level) {
        JceDisplayer _ds=new JceDisplayer(_os,_level);
        _ds.display(iResult,"iResult");
    }

}
