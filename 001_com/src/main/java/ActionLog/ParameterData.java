/*
 * Carries three int settings, a mode, a recorder switch and a send switch, as a Jce structure.
 * writeTo puts them on a stream under tags 0, 1 and 2, and readFrom takes them back under the same
 * tags. display appends them by name to a text buffer.
 */
package ActionLog;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ParameterData extends JceStruct
{
    public String className() { return "ActionLog.ParameterData"; }

    public ParameterData() { }

    public ParameterData(
        int mMode,
        int mRecorderSwitch,
        int mSendSwitch)
    {
        this.mMode = mMode;
        setMMode(this.mMode);
        this.mRecorderSwitch = mRecorderSwitch;
        setMRecorderSwitch(this.mRecorderSwitch);
        this.mSendSwitch = mSendSwitch;
        setMSendSwitch(this.mSendSwitch);
    }

    public int getMMode() { return mMode; }
    public void setMMode(int value) { mMode = value; }

    public int getMRecorderSwitch() { return mRecorderSwitch; }
    public void setMRecorderSwitch(int value) { mRecorderSwitch = value; }

    public int getMSendSwitch() { return mSendSwitch; }
    public void setMSendSwitch(int value) { mSendSwitch = value; }

    public boolean equals(Object o)
    {
        ParameterData t = (ParameterData) o;
        return (JceUtil.equals(mMode, t.mMode))
            && (JceUtil.equals(mRecorderSwitch, t.mRecorderSwitch))
            && (JceUtil.equals(mSendSwitch, t.mSendSwitch));
    }

    /**
     * The result is null only if the parent clone throws and assertions are off.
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

    /**
     * The tag numbers are the wire layout, and readFrom must use the same tag for each field. A
     * peer reading with other tags would get the wrong values.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(mMode, 0);
        _os.write(mRecorderSwitch, 1);
        _os.write(mSendSwitch, 2);
    }

    /**
     * Each read passes the field's current value to pick the int type and true to mark the tag as
     * required, so tags 0 to 2 must all be present in the input.
     */
    public void readFrom(JceInputStream _is)
    {
        setMMode( _is.read(mMode, 0, true) );
        setMRecorderSwitch( _is.read(mRecorderSwitch, 1, true) );
        setMSendSwitch( _is.read(mSendSwitch, 2, true) );
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(mMode, "mMode");
        _ds.display(mRecorderSwitch, "mRecorderSwitch");
        _ds.display(mSendSwitch, "mSendSwitch");
    }

    //必须
    public int mMode = 0;
    //必须
    public int mRecorderSwitch = 0;
    //必须
    public int mSendSwitch = 0;
}
