/*
 * Carries the reply to a circle-creation request as a JCE struct: a result byte, the circle id, an
 * incremental flag and a list of user ids under tags 0 to 3. writeTo leaves tag 3 out when the
 * list is null, and readFrom treats tag 3 as optional, so that case still decodes. The list is
 * read through a static template shared by all instances.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

//创建圈子回复
public final class SCCreateCircleRsp extends JceStruct implements Cloneable {

    public byte bResult;
    public int iCircleId;
    public byte cIncremental;
    public ArrayList<Long> vUserID;

    public String className() {
        return "GardaNix.SCCreateCircleRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCCreateCircleRsp";
    }

    public SCCreateCircleRsp() {
        this.bResult = 0;
        this.iCircleId = 0;
        this.cIncremental = 0;
        this.vUserID = null;
    }

    /**
     * Defaults every field, then stores the arguments; vUserID is kept by reference.
     */
    public SCCreateCircleRsp(byte bResult, int iCircleId, byte cIncremental, ArrayList<Long> vUserID) {
        this.bResult = 0;
        this.iCircleId = 0;
        this.cIncremental = 0;
        this.vUserID = null;
        this.bResult = bResult;
        this.iCircleId = iCircleId;
        this.cIncremental = cIncremental;
        this.vUserID = vUserID;
    }

    public byte getBResult() {
        return bResult;
    }

    public void setBResult(byte bResult) {
        this.bResult = bResult;
    }

    public int getICircleId() {
        return iCircleId;
    }

    public void setICircleId(int iCircleId) {
        this.iCircleId = iCircleId;
    }

    public byte getCIncremental() {
        return cIncremental;
    }

    public void setCIncremental(byte cIncremental) {
        this.cIncremental = cIncremental;
    }

    public ArrayList<Long> getVUserID() {
        return vUserID;
    }

    public void setVUserID(ArrayList<Long> vUserID) {
        this.vUserID = vUserID;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        SCCreateCircleRsp t = (SCCreateCircleRsp) o;
        return JceUtil.equals(bResult, t.bResult) && JceUtil.equals(iCircleId, t.iCircleId) && JceUtil.equals(cIncremental, t.cIncremental) && JceUtil.equals(vUserID, t.vUserID);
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
        _os.write(bResult, 0);
        _os.write(iCircleId, 1);
        _os.write(cIncremental, 2);
        // A null list is omitted rather than written, so the encoded reply then ends after tag 2.
        if(null != vUserID) {
            _os.write(vUserID, 3);
        }
    }

    /**
     * Template for tag 3, created on the first readFrom; its one Long element of 0 tells the
     * reader the list holds 64-bit integers.
     */
    static ArrayList<Long> cache_vUserID = null;
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 2 are required; a reply missing any of them fails to decode.
        this.setBResult(_is.read(bResult, 0, true));
        this.setICircleId(_is.read(iCircleId, 1, true));
        this.setCIncremental(_is.read(cIncremental, 2, true));
        if(null == cache_vUserID) {
            cache_vUserID = new ArrayList<Long>();
            Long _tmp_cache_vUserID0 = (long) 0;
            cache_vUserID.add(_tmp_cache_vUserID0);
        }
        // When tag 3 is absent the current vUserID is returned, so a new object keeps null there
        // rather than an empty list.
        this.setVUserID((ArrayList<Long>) _is.read(cache_vUserID, 3, false));
    }

    /**
     * Lists the four fields by name at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(bResult, "bResult");
        _ds.display(iCircleId, "iCircleId");
        _ds.display(cIncremental, "cIncremental");
        _ds.display(vUserID, "vUserID");
    }

}
