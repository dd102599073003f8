/*
 * Carries a login report as a Jce structure: device strings, passport and service lists with their
 * counts, a default passport, a login id, a long time value and a string named sQUA. writeTo emits
 * the eleven fields under tags 0 to 10, and readFrom reads them back in the same order with each
 * tag required. The two list fields are read through static template lists that readFrom builds
 * once and then shares across all instances.
 */
package ActionLog;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReqLoginData extends JceStruct
{
    public String className() { return "ActionLog.ReqLoginData"; }

    public ReqLoginData() { }

    /**
     * The lists are stored by reference as given, so the caller and this object hold the same
     * ArrayList instances.
     */
    public ReqLoginData(
        String mIMEI,
        String mDeviceID,
        String mOSVersion,
        int mPassportCount,
        java.util.ArrayList<String> mPasssportList,
        int mServiceCount,
        java.util.ArrayList<String> mServiceList,
        String mDefaultPassport,
        String mLoginID,
        long mTime,
        String sQUA)
    {
        this.mIMEI = mIMEI;
        setMIMEI(this.mIMEI);
        this.mDeviceID = mDeviceID;
        setMDeviceID(this.mDeviceID);
        this.mOSVersion = mOSVersion;
        setMOSVersion(this.mOSVersion);
        this.mPassportCount = mPassportCount;
        setMPassportCount(this.mPassportCount);
        this.mPasssportList = mPasssportList;
        setMPasssportList(this.mPasssportList);
        this.mServiceCount = mServiceCount;
        setMServiceCount(this.mServiceCount);
        this.mServiceList = mServiceList;
        setMServiceList(this.mServiceList);
        this.mDefaultPassport = mDefaultPassport;
        setMDefaultPassport(this.mDefaultPassport);
        this.mLoginID = mLoginID;
        setMLoginID(this.mLoginID);
        this.mTime = mTime;
        setMTime(this.mTime);
        this.sQUA = sQUA;
        setSQUA(this.sQUA);
    }

    public String getMIMEI() { return mIMEI; }
    public void setMIMEI(String value) { mIMEI = value; }

    public String getMDeviceID() { return mDeviceID; }
    public void setMDeviceID(String value) { mDeviceID = value; }

    public String getMOSVersion() { return mOSVersion; }
    public void setMOSVersion(String value) { mOSVersion = value; }

    /**
     * The count is stored apart from mPasssportList. Nothing here keeps it equal to the list size,
     * so callers must set both.
     */
    public int getMPassportCount() { return mPassportCount; }
    public void setMPassportCount(int value) { mPassportCount = value; }

    public java.util.ArrayList<String> getMPasssportList() { return mPasssportList; }
    public void setMPasssportList(java.util.ArrayList<String> value) { mPasssportList = value; }

    /**
     * Like the passport count, this is not tied to the size of mServiceList.
     */
    public int getMServiceCount() { return mServiceCount; }
    public void setMServiceCount(int value) { mServiceCount = value; }

    public java.util.ArrayList<String> getMServiceList() { return mServiceList; }
    public void setMServiceList(java.util.ArrayList<String> value) { mServiceList = value; }

    public String getMDefaultPassport() { return mDefaultPassport; }
    public void setMDefaultPassport(String value) { mDefaultPassport = value; }

    public String getMLoginID() { return mLoginID; }
    public void setMLoginID(String value) { mLoginID = value; }

    public long getMTime() { return mTime; }
    public void setMTime(long value) { mTime = value; }

    public String getSQUA() { return sQUA; }
    public void setSQUA(String value) { sQUA = value; }

    /**
     * Compares all eleven fields in order and stops at the first mismatch.
     */
    public boolean equals(Object o)
    {
        ReqLoginData t = (ReqLoginData) o;
        return (JceUtil.equals(mIMEI, t.mIMEI))
            && (JceUtil.equals(mDeviceID, t.mDeviceID))
            && (JceUtil.equals(mOSVersion, t.mOSVersion))
            && (JceUtil.equals(mPassportCount, t.mPassportCount))
            && (JceUtil.equals(mPasssportList, t.mPasssportList))
            && (JceUtil.equals(mServiceCount, t.mServiceCount))
            && (JceUtil.equals(mServiceList, t.mServiceList))
            && (JceUtil.equals(mDefaultPassport, t.mDefaultPassport))
            && (JceUtil.equals(mLoginID, t.mLoginID))
            && (JceUtil.equals(mTime, t.mTime))
            && (JceUtil.equals(sQUA, t.sQUA));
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
     * Fields go out in declaration order with tags 0 to 10, and readFrom depends on the same tag
     * per field. Reordering or renumbering here needs the same change in readFrom and in any peer.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(mIMEI, 0);
        _os.write(mDeviceID, 1);
        _os.write(mOSVersion, 2);
        _os.write(mPassportCount, 3);
        _os.write(mPasssportList, 4);
        _os.write(mServiceCount, 5);
        _os.write(mServiceList, 6);
        _os.write(mDefaultPassport, 7);
        _os.write(mLoginID, 8);
        _os.write(mTime, 9);
        _os.write(sQUA, 10);
    }

    /**
     * Template list used only by readFrom. It is static, so once built a single list serves every
     * ReqLoginData.
     */
    static java.util.ArrayList<String> cache_mPasssportList;

    static java.util.ArrayList<String> cache_mServiceList;

    public void readFrom(JceInputStream _is)
    {
        // Strings are read by tag alone with readString, while numbers pass their current value to
        // choose the read type.
        setMIMEI( _is.readString(0, true) );
        setMDeviceID( _is.readString(1, true) );
        setMOSVersion( _is.readString(2, true) );
        setMPassportCount( _is.read(mPassportCount, 3, true) );
        // Built on the first readFrom only: a one-element list holding an empty String, passed to
        // read below as the template for a list of strings.
        if (cache_mPasssportList == null)
        {
            cache_mPasssportList = new java.util.ArrayList<String>();
            // make an empty String
            String var_tmpString0 = "";
            cache_mPasssportList.add(var_tmpString0);
        }
        // The cast assumes read returns a list in the template's shape, an ArrayList of String.
        setMPasssportList( (java.util.ArrayList<String>) _is.read(cache_mPasssportList, 4, true) );
        setMServiceCount( _is.read(mServiceCount, 5, true) );
        // Same one-time setup as the passport template, here for the service list under tag 6.
        if (cache_mServiceList == null)
        {
            cache_mServiceList = new java.util.ArrayList<String>();
            // make an empty String
            String var_tmpString1 = "";
            cache_mServiceList.add(var_tmpString1);
        }
        setMServiceList( (java.util.ArrayList<String>) _is.read(cache_mServiceList, 6, true) );
        setMDefaultPassport( _is.readString(7, true) );
        setMLoginID( _is.readString(8, true) );
        // mTime is a long under tag 9; sQUA follows as the last string, under tag 10.
        setMTime( _is.read(mTime, 9, true) );
        setSQUA( _is.readString(10, true) );
    }

    /**
     * Appends all eleven fields with their names at the given indent level, the lists included.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(mIMEI, "mIMEI");
        _ds.display(mDeviceID, "mDeviceID");
        _ds.display(mOSVersion, "mOSVersion");
        _ds.display(mPassportCount, "mPassportCount");
        _ds.display(mPasssportList, "mPasssportList");
        _ds.display(mServiceCount, "mServiceCount");
        _ds.display(mServiceList, "mServiceList");
        _ds.display(mDefaultPassport, "mDefaultPassport");
        _ds.display(mLoginID, "mLoginID");
        _ds.display(mTime, "mTime");
        _ds.display(sQUA, "sQUA");
    }

    //必须
    public String mIMEI = "";
    //必须
    public String mDeviceID = "";
    //必须
    public String mOSVersion = "";
    //必须
    public int mPassportCount = 0;
    //必须
    public java.util.ArrayList<String> mPasssportList = null;
    //必须
    public int mServiceCount = 0;
    //必须
    public java.util.ArrayList<String> mServiceList = null;
    //必须
    public String mDefaultPassport = "";
    //必须
    public String mLoginID = "";
    //必须
    public long mTime = 0L;
    //必须
    public String sQUA = "";
}
