/*
 * Tagged JCE struct wrapping a single list of MsgHeader entries under tag 0. writeTo sends the
 * list. readFrom reads it back as a required field, using a static one-element list as the
 * template for the list's element type.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 客户端重连时，如果要拉去未接收的消息，则通过该结构拉取
 */
public final class CSGetResetInfo extends JceStruct implements Cloneable {
    /**
     * 拉取消息的列表
     */

    public ArrayList<MsgHeader> vMsgHeader = null;

    /**
     * Leaves vMsgHeader null, since the initializer is null and the setter stores it unchanged.
     */
    public CSGetResetInfo() {
        super();
        setVMsgHeader(this.vMsgHeader);
    }

    public CSGetResetInfo(ArrayList<MsgHeader> vMsgHeader) {
        super();
        setVMsgHeader(vMsgHeader);
    }

    public String className() {
        return "GardaNix.CSGetResetInfo";
    }

    public String fullClassName() {
        return "GardaNix.CSGetResetInfo";
    }

    public ArrayList<MsgHeader> getVMsgHeader() {
        return this.vMsgHeader;
    }

    public void setVMsgHeader(ArrayList<MsgHeader> vMsgHeader) {
        this.vMsgHeader = vMsgHeader;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        CSGetResetInfo t = (CSGetResetInfo) o;
        // Equality rests on vMsgHeader alone under JceUtil.equals.
        return (JceUtil.equals(this.vMsgHeader, t.vMsgHeader));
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
        _os.write(this.vMsgHeader, 0);
    }

    /**
     * Created once on the first readFrom and shared by all instances; it holds one default
     * MsgHeader so the element type is available to the reader.
     */
    static ArrayList<MsgHeader> cache_vMsgHeader;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vMsgHeader) {
            cache_vMsgHeader = new ArrayList<MsgHeader>();
            MsgHeader sampleHeader = new MsgHeader();
            cache_vMsgHeader.add(sampleHeader);
        }
        // Unchecked cast: the stream returns an Object, which is stored as the MsgHeader list
        // through the setter.
        setVMsgHeader((ArrayList<MsgHeader>) _is.read(cache_vMsgHeader, 0, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vMsgHeader, "vMsgHeader");
    }

}
