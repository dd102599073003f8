/*
 * Carries one byte array under tag 0 for a reconnect message and converts it to and from the JCE
 * binary format. The array starts out null. readFrom requires tag 0 and stores the decoded array
 * in its place.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSReConnected extends JceStruct implements Cloneable {

    /**
     * 随意的东西
     */
    public byte[] stuff = null;

    public String className() {
        return "GardaNix.CSReConnected";
    }

    public String fullClassName() {
        return "GardaNix.CSReConnected";
    }

    public CSReConnected() {
        setStuff(stuff);
    }

    public CSReConnected(byte[] stuff) {
        setStuff(stuff);
    }

    /**
     * stuff的写方法 随意的东西
     *
     * @param stuff
     */
    public void setStuff(byte[] stuff) {
        this.stuff = stuff;
    }

    /**
     * stuff的get方法 随意的东西
     *
     */
    public byte[] getStuff() {
        return this.stuff;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        CSReConnected t = (CSReConnected) o;
        return (JceUtil.equals(this.stuff, t.stuff));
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
        _os.write(this.stuff, 0);
    }

    /**
     * A static one-element byte array, holding a single 0 and shared by all instances. It only
     * tells the input stream to decode tag 0 as a byte array.
     */
    static byte[] cache_stuff;

    public void readFrom(JceInputStream _is) {
        if (null == cache_stuff) {
            cache_stuff = new byte[1];
            byte var_stuff = 0;
            cache_stuff[0] = var_stuff;
        }
        // The stored array is the one the stream returns, not the cached sample.
        this.setStuff(_is.read(cache_stuff, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stuff, "stuff");
    }

}
