/*
 * Holds an invite action record made of a UserIdInfo, an int and a CommonId, written to and read
 * from JCE tags 0, 1 and 2. The first two tags are required on read, and the CommonId is optional.
 * writeTo leaves tag 2 out when stId is null. Nested structs are read through static objects
 * created once and shared by every instance.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
* 邀请操作
*/
public final class CSInviteAction extends JceStruct implements Cloneable
{
    public String className()
    {
        return "GardaNix.CSInviteAction";
    }

    public String fullClassName()
    {
        return "GardaNix.CSInviteAction";
    }

    public UserIdInfo stInviteId = null;

    public UserIdInfo getStInviteId()
    {
        return stInviteId;
    }

    public void setStInviteId(UserIdInfo stInviteId)
    {
        this.stInviteId = stInviteId;
    }

    public int ePartyAct = 0;

    public int getEPartyAct()
    {
        return ePartyAct;
    }

    public void setEPartyAct(int ePartyAct)
    {
        this.ePartyAct = ePartyAct;
    }

    public CommonId stId = null;

    public CommonId getStId()
    {
        return stId;
    }

    public void setStId(CommonId stId)
    {
        this.stId = stId;
    }

    /**
     * A default instance has both struct fields null and ePartyAct 0.
     */
    public CSInviteAction()
    {
        setStInviteId(this.stInviteId);
        setEPartyAct(this.ePartyAct);
        setStId(this.stId);
    }

    public CSInviteAction(UserIdInfo stInviteId, int ePartyAct, CommonId stId)
    {
        setStInviteId(stInviteId);
        setEPartyAct(ePartyAct);
        setStId(stId);
    }

    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        CSInviteAction t = (CSInviteAction) o;
        // Compares both nested structs and the int with JceUtil.equals; a null argument gives
        // false.
        return (JceUtil.equals(this.stInviteId, t.stInviteId)) && (JceUtil.equals(this.ePartyAct, t.ePartyAct)) && (JceUtil.equals(this.stId, t.stId));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    /**
     * stInviteId is written at tag 0 with no check; only stId is guarded, so an instance with stId
     * null writes just tags 0 and 1.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.stInviteId, 0);
        _os.write(this.ePartyAct, 1);
        if (null != this.stId)
        {
            _os.write(this.stId, 2);
        }
    }

    static int cache_ePartyAct;
    /**
     * Created on the first readFrom and passed to read for tag 0, with the result cast to
     * UserIdInfo.
     */
    static UserIdInfo cache_stInviteId;
    /**
     * A lazily built object of the same kind, shared by all instances, used for tag 2, which is
     * read as optional.
     */
    static CommonId cache_stId;

    public void readFrom(JceInputStream _is)
    {
        if (null == cache_stInviteId)
        {
            cache_stInviteId = new UserIdInfo();
        }
        setStInviteId((UserIdInfo) _is.read(cache_stInviteId, 0, true));
        // The current ePartyAct is passed as the value read starts from for the required tag 1.
        setEPartyAct(_is.read(this.ePartyAct, 1, true));
        if (null == cache_stId)
        {
            cache_stId = new CommonId();
        }
        setStId((CommonId) _is.read(cache_stId, 2, false));
    }

    /**
     * Appends the three fields in tag order at the given indent level.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stInviteId, "stInviteId");
        _ds.display(this.ePartyAct, "ePartyAct");
        _ds.display(this.stId, "stId");
    }
}
