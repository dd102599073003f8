/*
 * Holds a JCE struct with two list fields: a list of Long ids at tag 0 and a list of UserIdInfo at
 * tag 1. writeTo encodes the lists in tag order. readFrom decodes them in that same order, with
 * both reads marked required. Each list is decoded against a static one-element sample list, which
 * is built lazily on the first readFrom and then reused by every later decode on any instance.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCRemoveFriendRsp extends JceStruct implements Cloneable {

    /**
     * Tag 0 list of 64-bit values; null after the no-arg constructor until set or decoded.
     */
    public ArrayList<Long> luuid;
    public ArrayList<UserIdInfo> vFriends;

    public String className() {
        return "GardaNix.SCRemoveFriendRsp";
    }

    public String fullClassName() {
        return "GardaNix.SCRemoveFriendRsp";
    }

    public SCRemoveFriendRsp() {
        luuid=null;
        vFriends=null;
    }
    public SCRemoveFriendRsp(ArrayList<Long> luuid,ArrayList<UserIdInfo> vFriends) {
        this.luuid=luuid;
        this.vFriends=vFriends;
    }

    public ArrayList<Long> getLuuid() {
        return luuid;
    }
    public void setLuuid(ArrayList<Long> luuid) {
        this.luuid=luuid;
    }

    public ArrayList<UserIdInfo> getVFriends() {
        return vFriends;
    }
    public void setVFriends(ArrayList<UserIdInfo> vFriends) {
        this.vFriends=vFriends;
    }

    public boolean equals(Object o) {
        if (o == null) return false;
        else {
            SCRemoveFriendRsp t = (SCRemoveFriendRsp) o;
            return (JceUtil.equals(luuid, t.luuid) && JceUtil.equals(vFriends, t.vFriends));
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
            // Shallow copy, so a clone and its source share both list objects; adding to one list
            // through the clone shows up in the source.
            o=super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false; // should not happen
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(luuid,0);
        _os.write(vFriends,1);
    }

    static  ArrayList<Long> cache_luuid;
    static  ArrayList<UserIdInfo> cache_vFriends;

    public void readFrom(JceInputStream _is) {
     
        if(cache_luuid==null){
            // Seeded with Long 0 so the decoder reads tag 0 as a list of longs; the value 0 is
            // only a type sample and is not itself stored as data.
            cache_luuid=new ArrayList<Long>();
            cache_luuid.add(Long.valueOf(0));
        }
        setLuuid((ArrayList<Long>)_is.read(cache_luuid,0,true));
     
        // Same lazy pattern as cache_luuid, with a default UserIdInfo as the element sample for
        // the tag 1 list.
        if(cache_vFriends==null){
            cache_vFriends=new ArrayList<UserIdInfo>();
            cache_vFriends.add(new UserIdInfo());
        }
        setVFriends((ArrayList<UserIdInfo>)_is.read(cache_vFriends,1,true));
    }

    public void display(StringBuilder _os,int _level) {
        JceDisplayer _ds=new JceDisplayer(_os,_level);
        _ds.display(luuid,"luuid");
        _ds.display(vFriends,"vFriends");
    }

}
