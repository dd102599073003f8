/*
 * Holds an app entry made of a title, a mark value, a url, a picture string and an app id, and
 * converts it to and from the tagged Jce binary format under tags 1 to 5. writeTo and readFrom
 * share that tag order, display renders the fields as labelled text, and equals compares all five.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ClientQzoneApp extends JceStruct
{

    public String title="";

    public int mark=0;

    public String url="";

    public String pic="";

    public int appid=0;

    public String className()
    {
        return "cannon.ClientQzoneApp";
    }

    /**
     * Passes each field's initializer back through its setter, leaving empty strings and zeros.
     */
    public ClientQzoneApp()
    {
        setTitle(this.title);
        setMark(this.mark);
        setUrl(this.url);
        setPic(this.pic);
        setAppid(this.appid);
    }

    /**
     * Assigns each argument through its setter without checks; writeTo null-checks none of the
     * strings stored here.
     */
    public ClientQzoneApp(String title, int mark, String url, String pic, int appid)
    {
        setTitle(title);
        setMark(mark);
        setUrl(url);
        setPic(pic);
        setAppid(appid);
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public int getMark()
    {
        return this.mark;
    }

    public void setMark(int mark)
    {
        this.mark = mark;
    }

    public String getUrl()
    {
        return this.url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getPic()
    {
        return this.pic;
    }

    public void setPic(String pic)
    {
        this.pic = pic;
    }

    public int getAppid()
    {
        return this.appid;
    }

    public void setAppid(int appid)
    {
        this.appid = appid;
    }

    /**
     * Casts the argument to ClientQzoneApp without a type check and compares the five fields
     * pairwise through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o)
    {
        ClientQzoneApp t = (ClientQzoneApp) o;
        return (JceUtil.equals(this.title,t.title) && JceUtil.equals(this.mark,t.mark) && JceUtil.equals(this.url,t.url) && JceUtil.equals(this.pic,t.pic) && JceUtil.equals(this.appid,t.appid));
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
     * Writes all five tags with no null checks, so every string field is sent in every call.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.title,1);
        _os.write(this.mark,2);
        _os.write(this.url,3);
        _os.write(this.pic,4);
        _os.write(this.appid,5);
    }

    /**
     * Tags 1 to 4 are requested as required and appid at tag 5 as optional, so this reader accepts
     * streams without tag 5 even though writeTo always sends it.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setTitle(_is.readString(1,true));
        this.setMark(_is.read(this.mark,2,true));
        this.setUrl(_is.readString(3,true));
        this.setPic(_is.readString(4,true));
        this.setAppid(_is.read(this.appid,5,false));
    }

    /**
     * Appends each field under its own name through one JceDisplayer set to _level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.title, "title");
        _ds.display(this.mark, "mark");
        _ds.display(this.url, "url");
        _ds.display(this.pic, "pic");
        _ds.display(this.appid, "appid");
    }


}
