/*
 * Carries a JCE struct with an int type code at tag 0 and a byte array at tag 1. writeTo encodes
 * both fields in tag order. readFrom decodes them back into this instance through the setters,
 * with both reads marked required. display writes the fields by name into a StringBuilder. A
 * static byte-array prototype tells the input stream what type to decode at tag 1; it is created
 * on the first decode and then shared by every instance.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCRefreshVerifyPicRsp extends JceStruct implements Cloneable {

    public int ePicType;
    /**
     * Tag 1; stays null after the no-arg constructor until setVVerifyPic or readFrom fills it.
     */
    public byte[] vVerifyPic;

    public String className() {
        return "GardaNix.SCRefreshVerifyPicRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCRefreshVerifyPicRsp";
    }

    public SCRefreshVerifyPicRsp() {
        ePicType=0;
        vVerifyPic=null;
    }
    public SCRefreshVerifyPicRsp(int ePicType,byte[] vVerifyPic) {
        this.ePicType=ePicType;
        this.vVerifyPic=vVerifyPic;
    }

    public int getEPicType() {
        return ePicType;
    }
    public void setEPicType(int ePicType) {
        this.ePicType=ePicType;
    }

    public byte[] getVVerifyPic() {
        return vVerifyPic;
    }
    public void setVVerifyPic(byte[] vVerifyPic) {
        this.vVerifyPic=vVerifyPic;
    }

    public boolean equals(Object o) {
        if (o == null) return false;
        else {
            SCRefreshVerifyPicRsp t = (SCRefreshVerifyPicRsp) o;
            return (JceUtil.equals(ePicType, t.ePicType) && JceUtil.equals(vVerifyPic, t.vVerifyPic));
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
            // Object.clone copies fields shallowly, so the clone shares the same byte array object
            // as this instance.
            o=super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false; // should not happen
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(ePicType,0);
        _os.write(vVerifyPic,1);
    }

    static  int cache_ePicType;
    /**
     * Serves only as a type sample telling the decoder to read a byte array at tag 1; its single
     * zero byte is not the data readFrom stores.
     */
    static  byte[] cache_vVerifyPic;

    public void readFrom(JceInputStream _is) {
        // The current ePicType is passed as the default value and true as the required flag; the
        // int decoded from tag 0 replaces it through the setter.
        setEPicType(_is.read(ePicType,0,true));
     
        // Built lazily on the first decode and kept in a static field, so every later readFrom on
        // any instance reuses the same prototype.
        if(cache_vVerifyPic==null){
            cache_vVerifyPic=new byte[]{ (byte)(0) };
        }
        setVVerifyPic(_is.read(cache_vVerifyPic,1,true));
    }

    public void display(StringBuilder _os,int _level) {
        JceDisplayer _ds=new JceDisplayer(_os,_level);
        _ds.display(ePicType,"ePicType");
        _ds.display(vVerifyPic,"vVerifyPic");
    }

}
