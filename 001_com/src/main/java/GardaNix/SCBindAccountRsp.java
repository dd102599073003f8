/*
 * Carries the reply to an account-binding request as a JCE struct: a result byte, a uuid, one
 * BindData, the full list of BindData entries and two flag bytes. writeTo emits the six fields
 * under tags 0 to 5, and readFrom decodes the same tags in the same order, so a tag changed in one
 * method must change in the other. Tags 0 to 3 are required when reading, while tags 4 and 5 are
 * optional. Decoding relies on static template objects that all instances share.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/// 绑定帐号应答
public final class SCBindAccountRsp extends JceStruct implements Cloneable {

    public byte bRet;
    public long uuid;
    public BindData stSub;
    public ArrayList<BindData> vBindAll;
    public byte bNeedClear;
    public byte bNeedUpload;

    public String className() {
        return "GardaNix.SCBindAccountRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCBindAccountRsp";
    }

    public SCBindAccountRsp() {
        this.bRet = 0;
        this.uuid = 0L;
        this.stSub = null;
        this.vBindAll = null;
        this.bNeedClear = 0;
        this.bNeedUpload = 0;
    }

    /**
     * Resets every field to its default and then assigns the arguments; the BindData and the list
     * are stored by reference.
     */
    public SCBindAccountRsp(byte bRet, long uuid, BindData stSub, ArrayList<BindData> vBindAll, byte bNeedClear, byte bNeedUpload) {
        this.bRet = 0;
        this.uuid = 0L;
        this.stSub = null;
        this.vBindAll = null;
        this.bNeedClear = 0;
        this.bNeedUpload = 0;
        this.bRet = bRet;
        this.uuid = uuid;
        this.stSub = stSub;
        this.vBindAll = vBindAll;
        this.bNeedClear = bNeedClear;
        this.bNeedUpload = bNeedUpload;
    }

    public byte getBRet() {
        return bRet;
    }

    public void setBRet(byte bRet) {
        this.bRet = bRet;
    }

    public long getUuid() {
        return uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public BindData getStSub() {
        return stSub;
    }

    public void setStSub(BindData stSub) {
        this.stSub = stSub;
    }

    public ArrayList<BindData> getVBindAll() {
        return vBindAll;
    }

    public void setVBindAll(ArrayList<BindData> vBindAll) {
        this.vBindAll = vBindAll;
    }

    public byte getBNeedClear() {
        return bNeedClear;
    }

    public void setBNeedClear(byte bNeedClear) {
        this.bNeedClear = bNeedClear;
    }

    public byte getBNeedUpload() {
        return bNeedUpload;
    }

    public void setBNeedUpload(byte bNeedUpload) {
        this.bNeedUpload = bNeedUpload;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        SCBindAccountRsp t = (SCBindAccountRsp) o;
        return JceUtil.equals(bRet, t.bRet) && JceUtil.equals(uuid, t.uuid) && JceUtil.equals(stSub, t.stSub) && JceUtil.equals(vBindAll, t.vBindAll) && JceUtil.equals(bNeedClear, t.bNeedClear) && JceUtil.equals(bNeedUpload, t.bNeedUpload);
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

    /**
     * Writes each field with its tag number, and readFrom matches fields by that tag, so the
     * numbers here must stay equal to the ones used there.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(bRet, 0);
        _os.write(uuid, 1);
        _os.write(stSub, 2);
        _os.write(vBindAll, 3);
        _os.write(bNeedClear, 4);
        _os.write(bNeedUpload, 5);
    }

    /**
     * Templates for decoding tags 2 and 3, shared by every instance and created on the first
     * readFrom; the single empty element in the list template tells the reader what type each list
     * element has.
     */
    static BindData cache_stSub = null;
    static ArrayList<BindData> cache_vBindAll = null;
    public void readFrom(JceInputStream _is) {
        // The true flag makes tags 0 to 3 mandatory: if one is missing from the input the read
        // fails instead of leaving a default.
        this.setBRet(_is.read(bRet, 0, true));
        this.setUuid(_is.read(uuid, 1, true));
        if(null == cache_stSub) {
            cache_stSub = new BindData();
        }
        this.setStSub((BindData) _is.read(cache_stSub, 2, true));
        if(null == cache_vBindAll) {
            cache_vBindAll = new ArrayList< BindData>();
            BindData _tmp_cache_vBindAll0 = new BindData();
            cache_vBindAll.add(_tmp_cache_vBindAll0);
        }
        this.setVBindAll((ArrayList<BindData>) _is.read(cache_vBindAll, 3, true));
        // Tags 4 and 5 are optional; when absent, the current field value passed in is returned,
        // so a freshly built object keeps 0 for both flags.
        this.setBNeedClear(_is.read(bNeedClear, 4, false));
        this.setBNeedUpload(_is.read(bNeedUpload, 5, false));
    }

    /**
     * Appends each field with its name to the builder at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(bRet, "bRet");
        _ds.display(uuid, "uuid");
        _ds.display(stSub, "stSub");
        _ds.display(vBindAll, "vBindAll");
        _ds.display(bNeedClear, "bNeedClear");
        _ds.display(bNeedUpload, "bNeedUpload");
    }

}
