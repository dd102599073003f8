/*
 * Jce struct for one bound account: an int type, an id string, and face and nickname strings.
 * writeTo emits tags 0 to 3 in field order, always writing the type and id and writing the face
 * and nickname only when non-null. readFrom reads the same tags, requiring 0 and 1 and treating 2
 * and 3 as optional. The friend and account-binding structs in this package embed it.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class BindData extends JceStruct implements Cloneable {

    public String sBindId;
    public String sFace;
    public String sNick;
    static int cache_eBindType;
    public int eBindType = 0;

    public String className() {
        return "GardaNix.BindData";
    }

    public String fullClassName() {
        return "GardaNix.BindData";
    }

    /**
     * String fields start as empty strings and eBindType as 0; the setter calls then reassign
     * those same values.
     */
    public BindData() {
        this.sBindId = "";
        this.sFace = "";
        this.sNick = "";
        setEBindType(this.eBindType);
        setSBindId(this.sBindId);
        setSFace(this.sFace);
        setSNick(this.sNick);
    }

    /**
     * The empty-string defaults are overwritten by the arguments, so passing null for sFace leaves
     * sFace null, and writeTo then omits tag 2.
     */
    public BindData(int eBindType, String sBindId, String sFace, String sNick) {
        this.sBindId = "";
        this.sFace = "";
        this.sNick = "";
        setEBindType(eBindType);
        setSBindId(sBindId);
        setSFace(sFace);
        setSNick(sNick);
    }

    public int getEBindType() {
        return this.eBindType;
    }

    public void setEBindType(int eBindType) {
        this.eBindType = eBindType;
    }

    public String getSBindId() {
        return this.sBindId;
    }

    public void setSBindId(String sBindId) {
        this.sBindId = sBindId;
    }

    public String getSFace() {
        return this.sFace;
    }

    public void setSFace(String sFace) {
        this.sFace = sFace;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        BindData t = (BindData) o;
        if (JceUtil.equals(this.eBindType, t.eBindType) && JceUtil.equals(this.sBindId, t.sBindId) && JceUtil.equals(this.sFace, t.sFace) && JceUtil.equals(this.sNick, t.sNick)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int iRet = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return iRet;
        }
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
        _os.write(this.eBindType, 0);
        // The id is written at tag 1 without a null check, matching the required read in readFrom.
        _os.write(this.sBindId, 1);
        String str = this.sFace;
        if (str != null) {
            _os.write(str, 2);
        }
        String str2 = this.sNick;
        if (str2 != null) {
            _os.write(str2, 3);
        }
    }

    /**
     * Tag numbers and required flags here must stay aligned with writeTo; the current eBindType is
     * passed as the default argument for tag 0.
     */
    public void readFrom(JceInputStream _is) {
        setEBindType(_is.read(this.eBindType, 0, true));
        setSBindId(_is.readString(1, true));
        setSFace(_is.readString(2, false));
        setSNick(_is.readString(3, false));
    }

    /**
     * Prints all four fields in tag order, each under its field name.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eBindType, "eBindType");
        _ds.display(this.sBindId, "sBindId");
        _ds.display(this.sFace, "sFace");
        _ds.display(this.sNick, "sNick");
    }
}
