/*
 * Holds one full blog post record and converts it to and from the tagged Jce binary format under
 * tags 1 to 12. writeTo and readFrom walk the fields in the same tag order, so the two must change
 * together and stay in step with any peer using this struct. display renders the fields as
 * labelled text, and equals compares all twelve. Reading is strict for the first seven tags: the
 * reader marks uin through pubdate as required, including the content, sign and cat strings.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class BlogInfo extends JceStruct
{

    /**
     * A long id that sits at tag 1, ahead of the int blogid at tag 2; both are required on read.
     */
    public long uin=0;

    public int blogid=0;

    public String title="";

    public String content="";

    public String sign="";

    public String cat="";

    /**
     * Stored as a plain int at tag 7 and marked required on read; no conversion is applied here.
     */
    public int pubdate=0;

    public int effect=0;

    public int read=0;

    public int comment=0;

    public long authorid=0;

    public String authorname="";

    public String className()
    {
        return "cannon.BlogInfo";
    }

    /**
     * Passes each field's initializer back through its setter, leaving zeros and empty strings, so
     * every tag writeTo emits has a non-null value.
     */
    public BlogInfo()
    {
        setUin(this.uin);
        setBlogid(this.blogid);
        setTitle(this.title);
        setContent(this.content);
        setSign(this.sign);
        setCat(this.cat);
        setPubdate(this.pubdate);
        setEffect(this.effect);
        setRead(this.read);
        setComment(this.comment);
        setAuthorid(this.authorid);
        setAuthorname(this.authorname);
    }

    /**
     * Assigns every argument through its setter in field order without checks; a null title,
     * content, sign or cat is stored as given.
     */
    public BlogInfo(long uin, int blogid, String title, String content, String sign, String cat, int pubdate, int effect, int read, int comment, long authorid, String authorname)
    {
        setUin(uin);
        setBlogid(blogid);
        setTitle(title);
        setContent(content);
        setSign(sign);
        setCat(cat);
        setPubdate(pubdate);
        setEffect(effect);
        setRead(read);
        setComment(comment);
        setAuthorid(authorid);
        setAuthorname(authorname);
    }

    public long getUin()
    {
        return this.uin;
    }

    public void setUin(long uin)
    {
        this.uin = uin;
    }

    public int getBlogid()
    {
        return this.blogid;
    }

    public void setBlogid(int blogid)
    {
        this.blogid = blogid;
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getContent()
    {
        return this.content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getSign()
    {
        return this.sign;
    }

    public void setSign(String sign)
    {
        this.sign = sign;
    }

    public String getCat()
    {
        return this.cat;
    }

    public void setCat(String cat)
    {
        this.cat = cat;
    }

    public int getPubdate()
    {
        return this.pubdate;
    }

    public void setPubdate(int pubdate)
    {
        this.pubdate = pubdate;
    }

    public int getEffect()
    {
        return this.effect;
    }

    public void setEffect(int effect)
    {
        this.effect = effect;
    }

    public int getRead()
    {
        return this.read;
    }

    public void setRead(int read)
    {
        this.read = read;
    }

    public int getComment()
    {
        return this.comment;
    }

    public void setComment(int comment)
    {
        this.comment = comment;
    }

    public long getAuthorid()
    {
        return this.authorid;
    }

    public void setAuthorid(long authorid)
    {
        this.authorid = authorid;
    }

    public String getAuthorname()
    {
        return this.authorname;
    }

    public void setAuthorname(String authorname)
    {
        this.authorname = authorname;
    }

    /**
     * Casts the argument to BlogInfo without a type check and compares all twelve fields pairwise
     * through JceUtil.equals, stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object o)
    {
        BlogInfo t = (BlogInfo) o;
        return (JceUtil.equals(this.uin,t.uin) && JceUtil.equals(this.blogid,t.blogid) && JceUtil.equals(this.title,t.title) && JceUtil.equals(this.content,t.content) && JceUtil.equals(this.sign,t.sign) && JceUtil.equals(this.cat,t.cat) && JceUtil.equals(this.pubdate,t.pubdate) && JceUtil.equals(this.effect,t.effect) && JceUtil.equals(this.read,t.read) && JceUtil.equals(this.comment,t.comment) && JceUtil.equals(this.authorid,t.authorid) && JceUtil.equals(this.authorname,t.authorname));
    }

    /**
     * Delegates to the superclass clone; if CloneNotSupportedException occurs, only the assertion
     * reacts, and the method otherwise returns null.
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
     * Every field except authorname is written unconditionally, including the title, content, sign
     * and cat strings. authorname alone is skipped when null, so a record whose author name is
     * null carries only tags 1 to 11.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uin,1);
        _os.write(this.blogid,2);
        _os.write(this.title,3);
        _os.write(this.content,4);
        _os.write(this.sign,5);
        _os.write(this.cat,6);
        _os.write(this.pubdate,7);
        _os.write(this.effect,8);
        _os.write(this.read,9);
        _os.write(this.comment,10);
        _os.write(this.authorid,11);
        if (null != this.authorname) {
            _os.write(this.authorname,12);
        }
    }

    /**
     * Reads back the tags in the order writeTo writes them. Tags 1 to 7 are requested as required
     * and tags 8 to 12 as optional, so every required tag is one that writeTo always writes.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setUin(_is.read(this.uin,1,true));
        this.setBlogid(_is.read(this.blogid,2,true));
        this.setTitle(_is.readString(3,true));
        this.setContent(_is.readString(4,true));
        this.setSign(_is.readString(5,true));
        this.setCat(_is.readString(6,true));
        this.setPubdate(_is.read(this.pubdate,7,true));
        // From here on each tag is optional, covering the effect, read and comment counters and
        // the author fields.
        this.setEffect(_is.read(this.effect,8,false));
        this.setRead(_is.read(this.read,9,false));
        this.setComment(_is.read(this.comment,10,false));
        this.setAuthorid(_is.read(this.authorid,11,false));
        this.setAuthorname(_is.readString(12,false));
    }

    /**
     * Appends each field under its own name through one JceDisplayer set to _level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uin, "uin");
        _ds.display(this.blogid, "blogid");
        _ds.display(this.title, "title");
        _ds.display(this.content, "content");
        _ds.display(this.sign, "sign");
        _ds.display(this.cat, "cat");
        _ds.display(this.pubdate, "pubdate");
        _ds.display(this.effect, "effect");
        _ds.display(this.read, "read");
        _ds.display(this.comment, "comment");
        _ds.display(this.authorid, "authorid");
        _ds.display(this.authorname, "authorname");
    }


}
