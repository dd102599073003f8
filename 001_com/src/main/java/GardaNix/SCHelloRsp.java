/*
 * Holds the server's hello reply, an int interval and a long server time, and moves it to and from
 * a JCE tag stream. writeTo emits the fields under tags 0 and 1, and readFrom reads them back by
 * the same tags. The tag numbers must therefore stay in step between the two methods and the peer
 * that sends the data.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 服务端发送给客户端的hello应答包
 */
public final class SCHelloRsp extends JceStruct implements Cloneable {
    public int iNextInterval = 0;
    public long tServerTime = 0L;

    public String className() {
        return "GardaNix.SCHelloRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCHelloRsp";
    }

    public SCHelloRsp() {
        setINextInterval(this.iNextInterval);
        setTServerTime(this.tServerTime);
    }

    public SCHelloRsp(int iNextInterval, long tServerTime) {
        setINextInterval(iNextInterval);
        setTServerTime(tServerTime);
    }

    public int getINextInterval() {
        return this.iNextInterval;
    }

    public void setINextInterval(int iNextInterval) {
        this.iNextInterval = iNextInterval;
    }

    public long getTServerTime() {
        return this.tServerTime;
    }

    public void setTServerTime(long tServerTime) {
        this.tServerTime = tServerTime;
    }

    @Override
    public boolean equals(Object o) {
        boolean z = false;
        if (o == null) {
            return false;
        }
        SCHelloRsp t = (SCHelloRsp) o;
        if (JceUtil.equals(this.iNextInterval, t.iNextInterval) && JceUtil.equals(this.tServerTime, t.tServerTime)) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Each call prints a stack trace and returns 0, so every instance has the same hash code.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a field-by-field copy; the catch should not run because the class
            // implements Cloneable.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iNextInterval, 0);
        _os.write(this.tServerTime, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is required, while tag 1 is optional; when tag 1 is absent, the current
        // tServerTime is passed as the default and kept.
        setINextInterval(_is.read(this.iNextInterval, 0, true));
        setTServerTime(_is.read(this.tServerTime, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iNextInterval, "iNextInterval");
        _ds.display(this.tServerTime, "tServerTime");
    }
}
