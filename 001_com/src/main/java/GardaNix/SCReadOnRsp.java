/*
 * Encodes and decodes a reply made of a CommonId and two lists of UserIdInfo, tagged 0, 1 and 2.
 * The id and the reader list are required on read. The liker list is optional: writeTo writes it
 * only when it is non-null, and readFrom leaves it null when tag 2 is absent. Each list has its
 * own static one-element prototype, built on the first read and shared across instances, which
 * tells the input stream the element type.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCReadOnRsp extends JceStruct implements Cloneable {

    public CommonId lId = null;
    public ArrayList<UserIdInfo> vAllReader = null;
    public ArrayList<UserIdInfo> vAllLiker = null;

    static CommonId cache_lId;
    static ArrayList<UserIdInfo> cache_vAllReader;
    static ArrayList<UserIdInfo> cache_vAllLiker;

    public String className() {
        return "GardaNix.SCReadOnRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCReadOnRsp";
    }

    public SCReadOnRsp() {
        setLId(lId);
        setVAllReader(vAllReader);
        setVAllLiker(vAllLiker);
    }

    public SCReadOnRsp(CommonId lId, ArrayList<UserIdInfo> vAllReader, ArrayList<UserIdInfo> vAllLiker) {
        setLId(lId);
        setVAllReader(vAllReader);
        setVAllLiker(vAllLiker);
    }

    public CommonId getLId() {
        return lId;
    }

    public void setLId(CommonId lId) {
        this.lId = lId;
    }

    public ArrayList<UserIdInfo> getVAllReader() {
        return vAllReader;
    }

    public void setVAllReader(ArrayList<UserIdInfo> vAllReader) {
        this.vAllReader = vAllReader;
    }

    public ArrayList<UserIdInfo> getVAllLiker() {
        return vAllLiker;
    }

    public void setVAllLiker(ArrayList<UserIdInfo> vAllLiker) {
        this.vAllLiker = vAllLiker;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            SCReadOnRsp t = (SCReadOnRsp) o;
            // Compares the id and both lists through JceUtil.equals, and a null argument gives
            // false.
            return (JceUtil.equals(lId, t.lId)) &&
                    (JceUtil.equals(vAllReader, t.vAllReader)) &&
                    (JceUtil.equals(vAllLiker, t.vAllLiker));
        }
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
     * Shallow copy: the clone shares lId and both lists with this instance.
     */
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
        _os.write(lId, 0);
        _os.write(vAllReader, 1);
        // Skipping a null list means a null vAllLiker is written as an absent tag 2 and comes back
        // null from readFrom.
        if (vAllLiker != null) {
            _os.write(vAllLiker, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_lId == null) {
            cache_lId = new CommonId();
        }
        setLId((CommonId) _is.read(cache_lId, 0, true));
        // The prototype list needs one element, because the reader takes the element type from it.
        // An empty template would give it no type to decode.
        if (cache_vAllReader == null) {
            cache_vAllReader = new ArrayList<UserIdInfo>();
            UserIdInfo reader = new UserIdInfo();
            cache_vAllReader.add(reader);
        }
        setVAllReader((ArrayList<UserIdInfo>) _is.read(cache_vAllReader, 1, true));
        // This template is kept separate from cache_vAllReader even though both hold UserIdInfo.
        // Each serves only as a type template for its own tag.
        if (cache_vAllLiker == null) {
            cache_vAllLiker = new ArrayList<UserIdInfo>();
            UserIdInfo liker = new UserIdInfo();
            cache_vAllLiker.add(liker);
        }
        setVAllLiker((ArrayList<UserIdInfo>) _is.read(cache_vAllLiker, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lId, "lId");
        _ds.display(vAllReader, "vAllReader");
        _ds.display(vAllLiker, "vAllLiker");
    }

}
