/*
 * Carries one invitation-message string as a JCE struct. writeTo encodes it under tag 0 and
 * readFrom decodes it from tag 0, so the two methods must keep the same tag for a message to
 * round-trip. display prints the same field under its name, and equals compares only that string.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCGetInviteMsgRsp extends JceStruct implements Cloneable
{
    /**
     * 分享消息
     */
    public String strInviteMsg;

    public SCGetInviteMsgRsp() {
        // The no-argument form starts the message as an empty string rather than null.
        strInviteMsg = "";
    }

    public SCGetInviteMsgRsp(String strInviteMsg)
    {
        this.strInviteMsg = "";

        this.strInviteMsg = strInviteMsg;
    }

    public String className()
    {
        return "GardaNix.SCGetInviteMsgRsp";
    }

    public String fullClassName()
    {
        return "GardaNix.SCGetInviteMsgRsp";
    }

    public String getStrInviteMsg()
    {
        return strInviteMsg;
    }

    public void setStrInviteMsg(String strInviteMsg)
    {
        this.strInviteMsg = strInviteMsg;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        SCGetInviteMsgRsp other = (SCGetInviteMsgRsp)obj;
        // Equality rests on this single field, compared through JceUtil.equals.
        return JceUtil.equals(strInviteMsg, other.strInviteMsg);
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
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
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(strInviteMsg, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // Tag 0 is read as required (the true argument), which matches the tag that writeTo uses.
        // The decoded string replaces the current value through the setter.
        setStrInviteMsg(_is.readString(0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        // The level passed in goes to JceDisplayer together with the builder, and the field is
        // then appended under its own name.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(strInviteMsg, "strInviteMsg");
    }
}
