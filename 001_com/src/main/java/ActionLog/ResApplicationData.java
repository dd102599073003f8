/*
 * Carries a single int result code as a Jce structure, written and read under tag 0 and shown by
 * name through display.
 */
package ActionLog;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ResApplicationData extends JceStruct
{
    public String className() { return "ActionLog.ResApplicationData"; }

    public ResApplicationData() { }

    public ResApplicationData(
        int mCode)
    {
        this.mCode = mCode;
        setMCode(this.mCode);
    }

    public int getMCode() { return mCode; }
    public void setMCode(int value) { mCode = value; }

    /**
     * Two results are equal when their codes match.
     */
    public boolean equals(Object o)
    {
        ResApplicationData t = (ResApplicationData) o;
        return (JceUtil.equals(mCode, t.mCode));
    }

    /**
     * Returns null only if the parent clone throws and assertions are disabled; callers cast the
     * result back to ResApplicationData.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(mCode, 0);
    }

    /**
     * Marks tag 0 as required, so the code must be present in the input rather than falling back
     * to the field's default of 0.
     */
    public void readFrom(JceInputStream _is)
    {
        setMCode( _is.read(mCode, 0, true) );
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(mCode, "mCode");
    }

    //必须
    //服务器返回值
    public int mCode = 0;
}
