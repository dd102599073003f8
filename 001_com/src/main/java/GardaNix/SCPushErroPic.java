/*
 * Wraps a single list of ErrorPic entries for Jce encoding under tag 0, which readFrom requires.
 * writeTo and readFrom use the same tag. A static one-element prototype list, built on the first
 * read and shared by all instances, tells the input stream to decode a list of ErrorPic.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCPushErroPic extends JceStruct implements Cloneable {

    public ArrayList<ErrorPic> vErrorPic = null;

    /**
     * Only passed to the reader as a template. Its single ErrorPic element is what gives the
     * reader the element type, so it must not be empty.
     */
    static ArrayList<ErrorPic> cache_vErrorPic;

    public String className() {
        return "GardaNix.SCPushErroPic";
    }

    public String fullClassName() {
        return "GardaNix.SCPushErroPic";
    }

    public SCPushErroPic() {
        setVErrorPic(vErrorPic);
    }

    public SCPushErroPic(ArrayList<ErrorPic> vErrorPic) {
        setVErrorPic(vErrorPic);
    }

    public ArrayList<ErrorPic> getVErrorPic() {
        return vErrorPic;
    }

    public void setVErrorPic(ArrayList<ErrorPic> vErrorPic) {
        this.vErrorPic = vErrorPic;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            SCPushErroPic t = (SCPushErroPic) o;
            return (JceUtil.equals(vErrorPic, t.vErrorPic));
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: the clone shares the same list object and its ErrorPic entries with this
     * instance.
     */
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
        _os.write(vErrorPic, 0);
    }

    /**
     * Tag 0 is required, so input without it makes the reader throw rather than leaving vErrorPic
     * null.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_vErrorPic == null) {
            cache_vErrorPic = new ArrayList<ErrorPic>();
            ErrorPic errorPic = new ErrorPic();
            cache_vErrorPic.add(errorPic);
        }
        setVErrorPic((ArrayList<ErrorPic>) _is.read(cache_vErrorPic, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vErrorPic, "vErrorPic");
    }
}
