/*
 * Pairs a string id with a byte-array value and encodes them as Jce tags 0 and 1; both tags are
 * required when decoding.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class Tag extends JceStruct implements Cloneable {

    public String className() {
        return "GardaNix.Tag";
    }

    public String fullClassName() {
        return "GardaNix.Tag";
    }



    /**
     * Keeps the initializer values: strId empty and value null.
     */
    public Tag() {
        setStrId(this.strId);
        setValue(this.value);
    }

    public Tag(String strId, byte[] value) {
        setStrId(strId);
        setValue(value);
    }

    /**
     * 标签ID
     */
    public String strId = "";

    public String getStrId() {
        return this.strId;
    }

    public void setStrId(String strId) {
        this.strId = strId;
    }

    /**
     * 标签值
     */
    public byte[] value = null;

    public byte[] getValue() {
        return this.value;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
            assert false; // 不可能
        }
        return o;
    }

    /**
     * True only when both strId and value match under JceUtil.equals; a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        Tag t = (Tag) o;
        return (JceUtil.equals(this.strId, t.strId)
                && JceUtil.equals(this.value, t.value));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Writes both tags with no null check, unlike the optional fields of the other structs here.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.strId, 0);
        _os.write(this.value, 1);
    }

    /**
     * Both tags are read as required. The static one-byte cacheValue only makes read decode tag 1
     * as a byte array, and the first readFrom on any instance creates it.
     */
    public void readFrom(JceInputStream _is) {
        this.setStrId(_is.readString(0, true));

        if (cacheValue == null) {
            cacheValue = new byte[1];
            byte b_cacheValue_0 = (byte) 0;
            cacheValue[0] = b_cacheValue_0;
        }
        this.setValue(_is.read(cacheValue, 1, true));
    }

    /**
     * Appends strId, then value, to _os at indent level _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.strId, "strId");
        _ds.display(this.value, "value");
    }

    static byte[] cacheValue;
}
