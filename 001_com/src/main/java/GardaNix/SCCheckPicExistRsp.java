/*
 * Carries the reply to a batch query of picture existence as a JCE struct: one list of PicInfo
 * under tag 0. writeTo emits the list, and readFrom decodes it through a static template list that
 * every instance shares.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

//批量查询图片存在信息
public final class SCCheckPicExistRsp extends JceStruct implements Cloneable {

    public ArrayList<PicInfo> vPicInfo;

    public String className() {
        return "GardaNix.SCCheckPicExistRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCCheckPicExistRsp";
    }

    public SCCheckPicExistRsp() {
        this.vPicInfo = null;
    }

    public SCCheckPicExistRsp(ArrayList<PicInfo> vPicInfo) {
        this.vPicInfo = null;
        this.vPicInfo = vPicInfo;
    }

    public ArrayList<PicInfo> getVPicInfo() {
        return vPicInfo;
    }

    public void setVPicInfo(ArrayList<PicInfo> vPicInfo) {
        this.vPicInfo = vPicInfo;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        SCCheckPicExistRsp t = (SCCheckPicExistRsp) o;
        return JceUtil.equals(vPicInfo, t.vPicInfo);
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
     * Writes the whole list under tag 0, the tag readFrom reads back.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(vPicInfo, 0);
    }

    /**
     * Template for tag 0, shared by all instances and created on the first readFrom; its single
     * empty PicInfo tells the reader what element type to decode for the list.
     */
    static ArrayList<PicInfo> cache_vPicInfo = null;
    public void readFrom(JceInputStream _is) {
        if(null == cache_vPicInfo) {
            cache_vPicInfo = new ArrayList< PicInfo>();
            PicInfo _tmp_cache_vPicInfo0 = new PicInfo();
            cache_vPicInfo.add(_tmp_cache_vPicInfo0);
        }
        // Tag 0 is required, so input lacking the list fails to decode; the decoded list replaces
        // vPicInfo.
        this.setVPicInfo((ArrayList<PicInfo>) _is.read(cache_vPicInfo, 0, true));
    }

    /**
     * Prints the list by name at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vPicInfo, "vPicInfo");
    }

}
