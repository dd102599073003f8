/*
 * Carries a reply made of a long luuid at JCE tag 0 and a list of CircleInfo, vCircle, at tag 1.
 * writeTo and readFrom handle the tags in ascending order, and readFrom decodes the list through a
 * static prototype list created on first use. equals compares both fields, and display prints them
 * in tag order.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetCircleListRsp extends JceStruct implements Cloneable {

    public String className() {
        return "GardaNix.SCGetCircleListRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCGetCircleListRsp";
    }

    /**
     * Leaves luuid at 0 and vCircle null.
     */
    public SCGetCircleListRsp() {
        setLuuid(this.luuid);
        setVCircle(this.vCircle);
    }

    public SCGetCircleListRsp(long luuid, ArrayList<CircleInfo> vCircle) {
        setLuuid(luuid);
        setVCircle(vCircle);
    }

    /**
     * 请求uin
     */
    public long luuid = 0L;

    public long getLuuid() {
        return luuid;
    }

    public void setLuuid(long luuid) {
        this.luuid = luuid;
    }

    /**
     * 圈子信息
     */
    public ArrayList<CircleInfo> vCircle = null;

    public ArrayList<CircleInfo> getVCircle() {
        return vCircle;
    }

    public void setVCircle(ArrayList<CircleInfo> vCircle) {
        this.vCircle = vCircle;
    }

    @Override
    public boolean equals(Object o) {
        // Null is unequal; otherwise luuid and vCircle must both match, with the list compared
        // through JceUtil.equals.
        if (o == null) {
            return false;
        }
        SCGetCircleListRsp t = (SCGetCircleListRsp) o;
        return (JceUtil.equals(this.luuid, t.luuid))
                && (JceUtil.equals(this.vCircle, t.vCircle));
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
        // Shallow copy: luuid is copied, while vCircle points at the same list as the original.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false); // 不会执行到这里
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.luuid, 0);
        _os.write(this.vCircle, 1);
    }

    /**
     * Shared by all instances and built lazily; its single CircleInfo is the element template for
     * decoding tag 1.
     */
    static ArrayList<CircleInfo> cache_vCircle;

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tag 0 first, matching the order writeTo emitted, with the current value as the
        // default.
        this.setLuuid(_is.read(this.luuid, 0, true));
        if (null == cache_vCircle) {
            cache_vCircle = new ArrayList<CircleInfo>();
            CircleInfo t1 = new CircleInfo();
            cache_vCircle.add(t1);
        }
        this.setVCircle((ArrayList<CircleInfo>) _is.read(cache_vCircle, 1, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.luuid, "luuid");
        _ds.display(this.vCircle, "vCircle");
    }

}
