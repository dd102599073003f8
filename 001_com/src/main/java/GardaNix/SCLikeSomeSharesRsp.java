/*
 * Carries the server's confirmation for liking a batch of shares: a list of long ids under tag 0
 * and a byte array of flags under tag 1. Both are required when reading. readFrom builds static
 * prototype containers on the first call, so the stream knows to decode a list of longs and a byte
 * array. These prototypes are then shared by all instances.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 确认喜欢一批热榜信息
 */
public final class SCLikeSomeSharesRsp extends JceStruct implements Cloneable {
    /**
     * readFrom uses these as type prototypes, each holding one placeholder element. They are
     * shared by all instances and built on the first read.
     */
    static byte[] cache_vLikeFlag;
    static ArrayList<Long> cache_vSid;
    /**
     * Both vectors start as null until they are set or read.
     */
    public ArrayList<Long> vSid = null;
    public byte[] vLikeFlag = null;

    public String className() {
        return "GardaNix.SCLikeSomeSharesRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCLikeSomeSharesRsp";
    }

    public SCLikeSomeSharesRsp() {
        setVSid(this.vSid);
        setVLikeFlag(this.vLikeFlag);
    }

    public SCLikeSomeSharesRsp(ArrayList<Long> vSid, byte[] vLikeFlag) {
        setVSid(vSid);
        setVLikeFlag(vLikeFlag);
    }

    public ArrayList<Long> getVSid() {
        return this.vSid;
    }

    public void setVSid(ArrayList<Long> vSid) {
        this.vSid = vSid;
    }

    public byte[] getVLikeFlag() {
        return this.vLikeFlag;
    }

    public void setVLikeFlag(byte[] vLikeFlag) {
        this.vLikeFlag = vLikeFlag;
    }

    @Override
    public boolean equals(Object o) {
        boolean z = false;
        if (o == null) {
            return false;
        }
        SCLikeSomeSharesRsp t = (SCLikeSomeSharesRsp) o;
        // A null argument returns false; otherwise both vectors together decide equality.
        if (JceUtil.equals(this.vSid, t.vSid) && JceUtil.equals(this.vLikeFlag, t.vLikeFlag)) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Prints a stack trace and returns 0 on every call.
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.vSid, 0);
        _os.write(this.vLikeFlag, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vSid == null) {
            cache_vSid = new ArrayList<>();
            // The single 0L element serves as the sample element type for decoding the list at tag
            // 0.
            cache_vSid.add(0L);
        }
        // The raw cast drops the generic type, so the element type depends on the prototype above.
        setVSid((ArrayList) _is.read(cache_vSid, 0, true));
        if (cache_vLikeFlag == null) {
            cache_vLikeFlag = new byte[1];
            cache_vLikeFlag[0] = 0;
        }
        // Reads tag 1 as a required byte array, using the one-byte prototype to select the array
        // type.
        setVLikeFlag(_is.read(cache_vLikeFlag, 1, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vSid, "vSid");
        _ds.display(this.vLikeFlag, "vLikeFlag");
    }
}
