/*
 * Holds a list of ResetInfo entries as a JCE struct at tag 0. writeTo emits the list. readFrom
 * decodes it as required data against a static one-element sample list. display prints the list by
 * name. The sample list is created on the first decode and shared by all instances afterwards.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCResetStream extends JceStruct implements Cloneable {

    /**
     * Null after the no-arg constructor; readFrom replaces it with the decoded list.
     */
    public ArrayList<ResetInfo> infos;

    public String className() {
        return "GardaNix.SCResetStream";
    }

    public String fullClassName() {
        return "GardaNix.SCResetStream";
    }

    public SCResetStream() {
        infos=null;
    }
    public SCResetStream(ArrayList<ResetInfo> infos) {
        this.infos=infos;
    }

    public ArrayList<ResetInfo> getInfos() {
        return infos;
    }
    public void setInfos(ArrayList<ResetInfo> infos) {
        this.infos=infos;
    }

    public boolean equals(Object o) {
        if (o == null) return false;
        else {
            SCResetStream t = (SCResetStream) o;
            return (JceUtil.equals(infos, t.infos));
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
            // The clone shares the same infos list object as this instance.
            o=super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false; // should not happen
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(infos,0);
    }

    static  ArrayList<ResetInfo> cache_infos;

    public void readFrom(JceInputStream _is) {
     
        if(cache_infos==null){
            // One default ResetInfo gives the decoder its element type, and keeping the list in a
            // static field means later reads skip rebuilding it.
            cache_infos=new ArrayList<ResetInfo>();
            cache_infos.add(new ResetInfo());
        }
        setInfos((ArrayList<ResetInfo>)_is.read(cache_infos,0,true));
    }

    public void display(StringBuilder _os,int _level) {
        JceDisplayer _ds=new JceDisplayer(_os,_level);
        _ds.display(infos,"infos");
    }

}
