/*
 * Tagged JCE request struct carrying only a user uuid, which is written and read as required tag
 * 0. With one primitive field it needs no static template, and writeTo and readFrom must keep the
 * same tag.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 从第三方帐号拉取通讯录，和自己的好友匹配
 */
public final class CSGetSameFriend extends JceStruct implements Cloneable {
    /**
     * 用户的UUID
     */

    public long uuid = 0;

    /**
     * Starts with uuid 0 by passing the initializer through the setter.
     */
    public CSGetSameFriend() {
        super();
        setUuid(this.uuid);
    }

    public CSGetSameFriend(long uuid) {
        super();
        setUuid(uuid);
    }

    public String className() {
        return "GardaNix.CSGetSameFriend";
    }

    public String fullClassName() {
        return "GardaNix.CSGetSameFriend";
    }

    public long getUuid() {
        return this.uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        CSGetSameFriend t = (CSGetSameFriend) o;
        // Two instances are equal exactly when their uuid values match under JceUtil.equals.
        return (JceUtil.equals(this.uuid, t.uuid));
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
        _os.write(this.uuid, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current uuid is passed as the read default, with the required flag set for tag 0.
        setUuid(_is.read(this.uuid, 0, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Prints the uuid labelled with its name at the given indent level.
        _ds.display(this.uuid, "uuid");
    }

}
