/*
 * Carries one application event as a Jce structure: an app code, an action code, a target code and
 * a long time value. writeTo emits them under tags 0 to 3, and readFrom restores them in that
 * order with each tag required. equals compares all four fields through JceUtil.
 */
package ActionLog;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReqApplicationData extends JceStruct
{
    public String className() { return "ActionLog.ReqApplicationData"; }

    public ReqApplicationData() { }

    public ReqApplicationData(
        int mAppName,
        int mActionName,
        int mTo,
        long mTime)
    {
        this.mAppName = mAppName;
        setMAppName(this.mAppName);
        this.mActionName = mActionName;
        setMActionName(this.mActionName);
        this.mTo = mTo;
        setMTo(this.mTo);
        this.mTime = mTime;
        setMTime(this.mTime);
    }

    /**
     * Stored as a raw int; nothing in this class checks it against the codes 0 to 10 that AppName
     * defines.
     */
    public int getMAppName() { return mAppName; }
    public void setMAppName(int value) { mAppName = value; }

    /**
     * Also a raw int, not checked against ActionName's codes 0 to 5.
     */
    public int getMActionName() { return mActionName; }
    public void setMActionName(int value) { mActionName = value; }

    public int getMTo() { return mTo; }
    public void setMTo(int value) { mTo = value; }

    public long getMTime() { return mTime; }
    public void setMTime(long value) { mTime = value; }

    public boolean equals(Object o)
    {
        ReqApplicationData t = (ReqApplicationData) o;
        return (JceUtil.equals(mAppName, t.mAppName))
            && (JceUtil.equals(mActionName, t.mActionName))
            && (JceUtil.equals(mTo, t.mTo))
            && (JceUtil.equals(mTime, t.mTime));
    }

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

    /**
     * mTime is written as a long under tag 3, so a reader must read it back as a long with the
     * same tag.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(mAppName, 0);
        _os.write(mActionName, 1);
        _os.write(mTo, 2);
        _os.write(mTime, 3);
    }

    static int cache_mAppName = 0;
    static int cache_mActionName = 0;
    static int cache_mTo = 0;

    /**
     * Every read is marked required, so all four tags must be present. The current field values
     * only tell read which type to expect.
     */
    public void readFrom(JceInputStream _is)
    {
        setMAppName( _is.read(mAppName, 0, true) );
        setMActionName( _is.read(mActionName, 1, true) );
        setMTo( _is.read(mTo, 2, true) );
        setMTime( _is.read(mTime, 3, true) );
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(mAppName, "mAppName");
        _ds.display(mActionName, "mActionName");
        _ds.display(mTo, "mTo");
        _ds.display(mTime, "mTime");
    }

    //必须
    public int mAppName = 0;
    //必须
    public int mActionName = 0;
    //必须
    public int mTo = 0;
    //必须
    public long mTime = 0L;
}
