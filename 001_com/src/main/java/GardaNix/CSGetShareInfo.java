/*
 * Tagged JCE struct carrying a list of long ids under tag 0. writeTo sends the list. readFrom
 * reads it back as a required field, using a static one-element list of 0 as the element-type
 * template.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 拉取转发信息
 */
public final class CSGetShareInfo extends JceStruct implements Cloneable {
    /**
     * 转发列表Id
     */

    public ArrayList<Long> lsid = null;

    /**
     * Leaves lsid null, matching its initializer.
     */
    public CSGetShareInfo() {
        super();
        setLsid(this.lsid);
    }

    public CSGetShareInfo(ArrayList<Long> lsid) {
        super();
        setLsid(lsid);
    }

    public String className() {
        return "GardaNix.CSGetShareInfo";
    }

    public String fullClassName() {
        return "GardaNix.CSGetShareInfo";
    }

    public ArrayList<Long> getLsid() {
        return this.lsid;
    }

    public void setLsid(ArrayList<Long> lsid) {
        this.lsid = lsid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        CSGetShareInfo t = (CSGetShareInfo) o;
        // Equality depends only on the lsid list under JceUtil.equals.
        return (JceUtil.equals(this.lsid, t.lsid));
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
        _os.write(this.lsid, 0);
    }

    /**
     * Built once on the first readFrom and shared by all instances; it holds one long 0 as the
     * sample element.
     */
    static ArrayList<Long> cache_lsid;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_lsid) {
            cache_lsid = new ArrayList<Long>();
            long sampleSid = 0;
            cache_lsid.add(sampleSid);
        }
        // The stream's Object result is cast to a list of Long and stored through the setter,
        // replacing any earlier list.
        setLsid((ArrayList<Long>) _is.read(cache_lsid, 0, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lsid, "lsid");
    }

}
