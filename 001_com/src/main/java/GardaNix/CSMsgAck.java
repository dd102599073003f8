/*
 * Carries a list of MsgAck entries for message acknowledgement, stored under tag 0 and converted
 * to and from the JCE binary format. The list starts out null. Reading requires tag 0 and replaces
 * the list with the one decoded from the stream.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSMsgAck extends JceStruct implements Cloneable {

    /**
     * 消息流水
     */
    public ArrayList<MsgAck> vMsg = null;

    public String className() {
        return "GardaNix.CSMsgAck";
    }

    public String fullClassName() {
        return "GardaNix.CSMsgAck";
    }

    public CSMsgAck() {
        setVMsg(vMsg);
    }

    public CSMsgAck(ArrayList<MsgAck> vMsg) {
        setVMsg(vMsg);
    }

    /**
     * vMsg的写方法 消息流水
     *
     * @param vMsg
     */
    public void setVMsg(ArrayList<MsgAck> vMsg) {
        this.vMsg = vMsg;
    }

    /**
     * vMsg的get方法 消息流水
     *
     */
    public ArrayList<MsgAck> getVMsg() {
        return this.vMsg;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        CSMsgAck t = (CSMsgAck) o;
        return (JceUtil.equals(this.vMsg, t.vMsg));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.vMsg, 0);
    }

    /**
     * Generic type arguments are erased at runtime, so the stream cannot learn the element type
     * from the list type alone. This static list is built once with a single MsgAck and shared by
     * all instances, serving as a sample element for decoding.
     */
    static ArrayList<MsgAck> cache_vMsg;

    public void readFrom(JceInputStream _is) {
        if (null == cache_vMsg) {
            cache_vMsg = new ArrayList<MsgAck>();
            MsgAck var_MsgAck = new MsgAck();
            cache_vMsg.add(var_MsgAck);
        }
        // The stream returns a new list decoded from tag 0. The cached sample list only guides
        // decoding and is not the list that gets stored.
        this.setVMsg((ArrayList<MsgAck>) _is.read(cache_vMsg, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vMsg, "vMsg");
    }

}
