/*
 * Response struct with one int result code, mCode, written as Jce tag 0 and read back from the
 * same tag as required. The display method prints it under its field name for debugging.
 */
package ActionLog;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 回包
 */
public final class ResLoginData extends JceStruct {

    public int mCode = 0;

    public String className() {
        return "ActionLog.ResLoginData";
    }


    public ResLoginData() {
        setMCode(this.mCode);
    }

    public ResLoginData(int mCode) {
        setMCode(mCode);
    }

    public int getMCode() {
        return this.mCode;
    }

    public void setMCode(int mCode) {
        this.mCode = mCode;
    }

    public boolean equals(Object o) {
        ResLoginData t = (ResLoginData) o;
        if (!JceUtil.equals(this.mCode, t.mCode)) {
            return false;
        }
        return true;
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
        int i = this.mCode;
        _os.write(i, 0);
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as required, so it must stay the same tag that writeTo uses; the current
        // mCode is passed as the default argument.
        setMCode(_is.read(this.mCode, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mCode, "mCode");
    }
}
