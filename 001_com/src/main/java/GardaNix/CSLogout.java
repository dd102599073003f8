/*
 * Carries the uuid of the user who is logging out as a single JCE struct field under tag 0.
 * writeTo and readFrom both use tag 0, and reading requires that tag to be present.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSLogout extends JceStruct implements Cloneable {

    /**
     * 退出者的Uuid
     */
    public long uuid = 0L;
    public String className() {
        return "GardaNix.CSLogout";
    }
    public String fullClassName() {
        return "GardaNix.CSLogout";
    }

    /**
     * The setter call writes back the initializer value, so uuid stays 0L.
     */
    public CSLogout() {
        setUuid(uuid);
    }

    public CSLogout(long uuid) {
        setUuid(uuid);
    }

    /**
     * uuid的写方法 退出者的Uuid
     *
     * @param uuid
     */
    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    /**
     * uuid的get方法 退出者的Uuid
     *
     */
    public long getUuid() {
        return this.uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        CSLogout t = (CSLogout) o;
        return (JceUtil.equals(this.uuid, t.uuid));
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

    /**
     * writeTo emits uuid under tag 0. readFrom reads it back as required, and passes the current
     * uuid only as the value that picks the long type.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uuid, 0);
    }

    public void readFrom(JceInputStream _is) {
        this.setUuid(_is.read(this.uuid, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uuid, "uuid");
    }

}
