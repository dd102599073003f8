/*
 * Holds a JCE struct made of a byte result code at tag 0, one BindData at tag 1 and a list of
 * BindData at tag 2. writeTo emits the three tags in ascending order. readFrom reads them back in
 * that same order, each marked required. Decoding relies on two static prototypes, a BindData and
 * a one-element BindData list, which are created on the first read and shared across all
 * instances. display prints each field by name.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCRemoveAccountRsp extends JceStruct implements Cloneable {

    public byte bRet;
    /**
     * Nested struct at tag 1; null after the no-arg constructor until set or decoded.
     */
    public BindData stSub;
    public ArrayList<BindData> vBindAll;

    public String className() {
        return "GardaNix.SCRemoveAccountRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCRemoveAccountRsp";
    }

    public SCRemoveAccountRsp() {
        bRet=(byte)0;
        stSub=null;
        vBindAll=null;
    }
    public SCRemoveAccountRsp(byte bRet,BindData stSub,ArrayList<BindData> vBindAll) {
        this.bRet=bRet;
        this.stSub=stSub;
        this.vBindAll=vBindAll;
    }

    public byte getBRet() {
        return bRet;
    }
    public void setBRet(byte bRet) {
        this.bRet=bRet;
    }

    public BindData getStSub() {
        return stSub;
    }
    public void setStSub(BindData stSub) {
        this.stSub=stSub;
    }

    public ArrayList<BindData> getVBindAll() {
        return vBindAll;
    }
    public void setVBindAll(ArrayList<BindData> vBindAll) {
        this.vBindAll=vBindAll;
    }

    public boolean equals(Object o) {
        if (o == null) return false;
        else {
            SCRemoveAccountRsp t = (SCRemoveAccountRsp) o;
            return (JceUtil.equals(bRet, t.bRet) && JceUtil.equals(stSub, t.stSub) && JceUtil.equals(vBindAll, t.vBindAll));
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o=null;
        try {
            // Shallow copy: the clone shares the stSub object and the vBindAll list with this
            // instance, so mutating either one through the clone also changes the source.
            o=super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false; // should not happen
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(bRet,0);
        _os.write(stSub,1);
        _os.write(vBindAll,2);
    }

    static  BindData cache_stSub;
    static  ArrayList<BindData> cache_vBindAll;

    public void readFrom(JceInputStream _is) {
        setBRet(_is.read(bRet,0,true));
     
        // The BindData prototype only supplies the struct type for decoding tag 1 and is built
        // once, then reused for every later decode.
        if(cache_stSub==null){
            cache_stSub=new BindData();
        }
        // The generic read returns Object-compatible data, so it is cast back to BindData before
        // being stored via the setter.
        setStSub((BindData)_is.read(cache_stSub,1,true));
     
        // The list prototype is seeded with one BindData so the decoder has a sample element of
        // the target type when it reads the list at tag 2.
        if(cache_vBindAll==null){
            cache_vBindAll=new ArrayList<BindData>();
            cache_vBindAll.add(new BindData());
        }
        setVBindAll((ArrayList<BindData>)_is.read(cache_vBindAll,2,true));
    }

    public void display(StringBuilder _os,int _level) {
        JceDisplayer _ds=new JceDisplayer(_os,_level);
        _ds.display(bRet,"bRet");
        _ds.display(stSub,"stSub");
        _ds.display(vBindAll,"vBindAll");
    }

}
