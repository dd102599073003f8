/*
 * Holds a JCE struct with a byte result at tag 0, a string at tag 1, a list of UserDetail at tag 2
 * and a list of Integer at tag 3. writeTo always writes the first two tags, and readFrom reads
 * them as required. The two lists are optional on both sides: writeTo skips a null list, and
 * readFrom reads those tags with the required flag off. Static one-element sample lists give the
 * decoder each list's element type; they are built on the first decode and then shared.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCSeekUserFromIShareRsp extends JceStruct implements Cloneable {

    public byte bResult;
    public String sSeekContent;
    public ArrayList<UserDetail> vIShareUser;
    public ArrayList<Integer> vType;

    public String className() {
        return "GardaNix.SCSeekUserFromIShareRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCSeekUserFromIShareRsp";
    }

    public SCSeekUserFromIShareRsp() {
        bResult=(byte)0;
        // Unlike the two lists, the string starts as empty rather than null, so the unconditional
        // write of tag 1 has a value after the no-arg constructor.
        sSeekContent="";
        vIShareUser=null;
        vType=null;
    }
    public SCSeekUserFromIShareRsp(byte bResult,String sSeekContent,ArrayList<UserDetail> vIShareUser,ArrayList<Integer> vType) {
        this.bResult=bResult;
        this.sSeekContent=sSeekContent;
        this.vIShareUser=vIShareUser;
        this.vType=vType;
    }

    public byte getBResult() {
        return bResult;
    }
    public void setBResult(byte bResult) {
        this.bResult=bResult;
    }

    public String getSSeekContent() {
        return sSeekContent;
    }
    public void setSSeekContent(String sSeekContent) {
        this.sSeekContent=sSeekContent;
    }

    public ArrayList<UserDetail> getVIShareUser() {
        return vIShareUser;
    }
    public void setVIShareUser(ArrayList<UserDetail> vIShareUser) {
        this.vIShareUser=vIShareUser;
    }

    public ArrayList<Integer> getVType() {
        return vType;
    }
    public void setVType(ArrayList<Integer> vType) {
        this.vType=vType;
    }

    public boolean equals(Object o) {
        if (o == null) return false;
        else {
            SCSeekUserFromIShareRsp t = (SCSeekUserFromIShareRsp) o;
            return (JceUtil.equals(bResult, t.bResult) && JceUtil.equals(sSeekContent, t.sSeekContent) && JceUtil.equals(vIShareUser, t.vIShareUser) && JceUtil.equals(vType, t.vType));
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
            // Shallow copy: both lists are shared between the clone and its source, while the byte
            // and the immutable String need no deeper copy.
            o=super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false; // should not happen
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(bResult,0);
        _os.write(sSeekContent,1);
        // A null list is skipped, so tag 2 or 3 is simply absent from the output; readFrom accepts
        // that because it reads those tags as optional.
        if (vIShareUser != null) {
            _os.write(vIShareUser,2);
        }
        if (vType != null) {
            _os.write(vType,3);
        }
    }

    static  ArrayList<UserDetail> cache_vIShareUser;
    static  ArrayList<Integer> cache_vType;

    public void readFrom(JceInputStream _is) {
        setBResult(_is.read(bResult,0,true));
        // Tag 1 uses readString rather than the prototype-based read, since a string needs no
        // sample value to decode.
        setSSeekContent(_is.readString(1,true));
     
        if(cache_vIShareUser==null){
            cache_vIShareUser=new ArrayList<UserDetail>();
            cache_vIShareUser.add(new UserDetail());
        }
        // The false flag makes tag 2 optional, matching writeTo, which omits this list when it is
        // null.
        setVIShareUser((ArrayList<UserDetail>)_is.read(cache_vIShareUser,2,false));
     
        if(cache_vType==null){
            // Integer 0 serves only as the element-type sample for the tag 3 list of ints.
            cache_vType=new ArrayList<Integer>();
            cache_vType.add(Integer.valueOf(0));
        }
        setVType((ArrayList<Integer>)_is.read(cache_vType,3,false));
    }

    public void display(StringBuilder _os,int _level) {
        JceDisplayer _ds=new JceDisplayer(_os,_level);
        _ds.display(bResult,"bResult");
        _ds.display(sSeekContent,"sSeekContent");
        _ds.display(vIShareUser,"vIShareUser");
        _ds.display(vType,"vType");
    }

}
