/*
 * Holds a numeric account id, a portrait string, two fan counts and a nickname, and converts them
 * to and from the tagged Jce binary format under tags 1 to 5. writeTo and readFrom share that tag
 * order, display renders the fields as labelled text, and equals compares all five. Only the
 * nickname is optional in both directions.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CertInfo extends JceStruct
{

    public long qq=0;

    public String portrait="";

    public int today_fans_num=0;

    public int fans_num=0;

    public String nickName="";

    public String className()
    {
        return "cannon.CertInfo";
    }

    /**
     * Passes each field's initializer back through its setter, leaving zeros and empty strings.
     */
    public CertInfo()
    {
        setQq(this.qq);
        setPortrait(this.portrait);
        setToday_fans_num(this.today_fans_num);
        setFans_num(this.fans_num);
        setNickName(this.nickName);
    }

    /**
     * Assigns each argument through its setter without checks; a null nickName later drops tag 5
     * from the output.
     */
    public CertInfo(long qq, String portrait, int today_fans_num, int fans_num, String nickName)
    {
        setQq(qq);
        setPortrait(portrait);
        setToday_fans_num(today_fans_num);
        setFans_num(fans_num);
        setNickName(nickName);
    }

    public long getQq()
    {
        return this.qq;
    }

    public void setQq(long qq)
    {
        this.qq = qq;
    }

    public String getPortrait()
    {
        return this.portrait;
    }

    public void setPortrait(String portrait)
    {
        this.portrait = portrait;
    }

    public int getToday_fans_num()
    {
        return this.today_fans_num;
    }

    public void setToday_fans_num(int today_fans_num)
    {
        this.today_fans_num = today_fans_num;
    }

    public int getFans_num()
    {
        return this.fans_num;
    }

    public void setFans_num(int fans_num)
    {
        this.fans_num = fans_num;
    }

    public String getNickName()
    {
        return this.nickName;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    /**
     * Casts the argument to CertInfo without a type check and compares the five fields pairwise
     * through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o)
    {
        CertInfo t = (CertInfo) o;
        return (JceUtil.equals(this.qq,t.qq) && JceUtil.equals(this.portrait,t.portrait) && JceUtil.equals(this.today_fans_num,t.today_fans_num) && JceUtil.equals(this.fans_num,t.fans_num) && JceUtil.equals(this.nickName,t.nickName));
    }

    /**
     * Delegates to the superclass clone; if CloneNotSupportedException occurs, only the assertion
     * reacts, and null is returned.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    /**
     * Tags 1 to 4 are always written, the portrait string included, while tag 5 is written only
     * when nickName is non-null.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.qq,1);
        _os.write(this.portrait,2);
        _os.write(this.today_fans_num,3);
        _os.write(this.fans_num,4);
        if (null != this.nickName) {
            _os.write(this.nickName,5);
        }
    }

    /**
     * Tags 1 to 4 are requested as required, matching the fields writeTo always writes, and the
     * nickname at tag 5 is optional.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setQq(_is.read(this.qq,1,true));
        this.setPortrait(_is.readString(2,true));
        this.setToday_fans_num(_is.read(this.today_fans_num,3,true));
        this.setFans_num(_is.read(this.fans_num,4,true));
        this.setNickName(_is.readString(5,false));
    }

    /**
     * Appends each field under its own name through one JceDisplayer set to _level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.qq, "qq");
        _ds.display(this.portrait, "portrait");
        _ds.display(this.today_fans_num, "today_fans_num");
        _ds.display(this.fans_num, "fans_num");
        _ds.display(this.nickName, "nickName");
    }


}
