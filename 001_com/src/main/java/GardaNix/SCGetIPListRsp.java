/*
 * Carries a reply holding one list of strings, vIP, encoded as required JCE tag 0. readFrom
 * decodes it through a static template list whose single element is a String, and display prints
 * the list for debugging.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 获取IP列表回复
 */
public final class SCGetIPListRsp extends JceStruct implements Cloneable {

    public String className() {
        return "GardaNix.SCGetIPListRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCGetIPListRsp";
    }

    /**
     * vIP stays null until it is set or decoded.
     */
    public SCGetIPListRsp() {
        setVIP(this.vIP);
    }

    public SCGetIPListRsp(ArrayList<String> vIP) {
        setVIP(vIP);
    }

    /**
     * 系统IP
     */
    public ArrayList<String> vIP = null;

    public ArrayList<String> getVIP() {
        return vIP;
    }

    public void setVIP(ArrayList<String> vIP) {
        this.vIP = vIP;
    }


    public boolean equals(Object o) {
        if (o == null)
            return false;

        SCGetIPListRsp t = (SCGetIPListRsp) o;
        return (JceUtil.equals(this.vIP, t.vIP))
                ;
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
     * Shallow copy: the clone and the original share one vIP list.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false); // 不会执行到这里       
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.vIP, 0);
    }

    /**
     * Built once on the first readFrom and shared by all instances; holding a String tells the
     * reader that the elements are strings.
     */
    static ArrayList<String> cache_vIP;

    public void readFrom(JceInputStream _is) {
        if (null == cache_vIP) {
            cache_vIP = new ArrayList<String>();
            String t1 = "";
            cache_vIP.add(t1);
        }
        // The decoded list replaces vIP, so any list set earlier is dropped from this instance.
        this.setVIP((ArrayList<String>) _is.read(cache_vIP, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vIP, "vIP");
    }

}
