/*
 * Jce struct carrying a text string, terminal info, a version string and user info. writeTo emits
 * tags 0 to 3 in field order, always writing sAd and writing the other three only when non-null.
 * readFrom reads the same tags with only tag 0 required. The two nested structs are decoded
 * through static template objects created on the first read and shared across instances, and
 * display prints the four fields by name.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSAdvise extends JceStruct implements Cloneable {

    /**
     * Templates passed to the input stream for tags 1 and 3; each is allocated once, the first
     * time readFrom needs it.
     */
    static TerminalInfo cache_stTerminal;
    static UserInfo cache_stUserInfo;
    public String sAd = "";
    public TerminalInfo stTerminal = null;
    public String strVersion = "";
    public UserInfo stUserInfo = null;

    /**
     * sAd and strVersion start as empty strings while both nested structs start as null, so a
     * default instance writes only tags 0 and 2.
     */
    public CSAdvise() {
        setSAd(this.sAd);
        setStTerminal(this.stTerminal);
        setStrVersion(this.strVersion);
        setStUserInfo(this.stUserInfo);
    }

    public String className() {
        return "GardaNix.CSAdvise";
    }

    public String fullClassName() {
        return "GardaNix.CSAdvise";
    }

    public CSAdvise(String sAd, TerminalInfo stTerminal, String strVersion, UserInfo stUserInfo) {
        setSAd(sAd);
        setStTerminal(stTerminal);
        setStrVersion(strVersion);
        setStUserInfo(stUserInfo);
    }

    public String getSAd() {
        return this.sAd;
    }

    public void setSAd(String sAd) {
        this.sAd = sAd;
    }

    public TerminalInfo getStTerminal() {
        return this.stTerminal;
    }

    public void setStTerminal(TerminalInfo stTerminal) {
        this.stTerminal = stTerminal;
    }

    public String getStrVersion() {
        return this.strVersion;
    }

    public void setStrVersion(String strVersion) {
        this.strVersion = strVersion;
    }

    public UserInfo getStUserInfo() {
        return this.stUserInfo;
    }

    public void setStUserInfo(UserInfo stUserInfo) {
        this.stUserInfo = stUserInfo;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CSAdvise t = (CSAdvise) o;
        if (JceUtil.equals(this.sAd, t.sAd) && JceUtil.equals(this.stTerminal, t.stTerminal) && JceUtil.equals(this.strVersion, t.strVersion) && JceUtil.equals(this.stUserInfo, t.stUserInfo)) {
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
        // sAd is written without a null check and is read back as the only required tag.
        _os.write(this.sAd, 0);
        TerminalInfo terminalInfo = this.stTerminal;
        if (terminalInfo != null) {
            _os.write(terminalInfo, 1);
        }
        String str = this.strVersion;
        if (str != null) {
            _os.write(str, 2);
        }
        UserInfo userInfo = this.stUserInfo;
        if (userInfo != null) {
            _os.write(userInfo, 3);
        }
    }

    /**
     * Optional tags 1 to 3 may be absent from the stream; their numbers and order must stay in
     * step with writeTo.
     */
    public void readFrom(JceInputStream _is) {
        setSAd(_is.readString(0, true));
        if (cache_stTerminal == null) {
            cache_stTerminal = new TerminalInfo();
        }
        setStTerminal((TerminalInfo) _is.read(cache_stTerminal, 1, false));
        setStrVersion(_is.readString(2, false));
        if (cache_stUserInfo == null) {
            cache_stUserInfo = new UserInfo();
        }
        setStUserInfo((UserInfo) _is.read(cache_stUserInfo, 3, false));
    }

    /**
     * Prints each field under its own name, with _level passed on to JceDisplayer.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sAd, "sAd");
        _ds.display(this.stTerminal, "stTerminal");
        _ds.display(this.strVersion, "strVersion");
        _ds.display(this.stUserInfo, "stUserInfo");
    }
}
