/*
 * Holds a short blog listing record of ids, counters, category, body text and a rights value, and
 * converts it to and from the tagged Jce binary format under tags 1 to 10. writeTo and readFrom
 * use the same tag order, so the two methods must change together. Only the first three tags are
 * required on read, which lets a reader accept records that carry just uin, blogid and title.
 * display renders the fields as labelled text, and equals compares all ten.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class BlogTitle extends JceStruct
{

    public long uin=0;

    public int blogid=0;

    public String title="";

    public int read=0;

    public int comment=0;

    public int effect=0;

    public int pubdate=0;

    /**
     * category and content are the only strings that writeTo skips when null; title is always
     * written.
     */
    public String category="";

    public String content="";

    /**
     * Last tag, 10; it is always written and optional on read.
     */
    public int rights=0;

    public String className()
    {
        return "cannon.BlogTitle";
    }

    /**
     * Passes each field's initializer back through its setter, so a new BlogTitle has zeros and
     * empty strings and writes all ten tags.
     */
    public BlogTitle()
    {
        setUin(this.uin);
        setBlogid(this.blogid);
        setTitle(this.title);
        setRead(this.read);
        setComment(this.comment);
        setEffect(this.effect);
        setPubdate(this.pubdate);
        setCategory(this.category);
        setContent(this.content);
        setRights(this.rights);
    }

    /**
     * Assigns every argument through its setter in field order without checks; a null category or
     * content later drops tag 8 or 9 from the output.
     */
    public BlogTitle(long uin, int blogid, String title, int read, int comment, int effect, int pubdate, String category, String content, int rights)
    {
        setUin(uin);
        setBlogid(blogid);
        setTitle(title);
        setRead(read);
        setComment(comment);
        setEffect(effect);
        setPubdate(pubdate);
        setCategory(category);
        setContent(content);
        setRights(rights);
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

    public int getEffect()
    {
        return this.effect;
    }

    public void setEffect(int effect)
    {
        this.effect = effect;
    }

    public int getPubdate()
    {
        return this.pubdate;
    }

    public void setPubdate(int pubdate)
    {
        this.pubdate = pubdate;
    }

    public String getCategory()
    {
        return this.category;
    }

    public void setCategory(String category)
    {
        this.category = category;
    }

    public String getContent()
    {
        return this.content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public int getRights()
    {
        return this.rights;
    }

    public void setRights(int rights)
    {
        this.rights = rights;
    }

    /**
     * Casts the argument to BlogTitle without a type check and compares all ten fields pairwise
     * through JceUtil.equals, stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object o)
    {
        BlogTitle t = (BlogTitle) o;
        return (JceUtil.equals(this.uin,t.uin) && JceUtil.equals(this.blogid,t.blogid) && JceUtil.equals(this.title,t.title) && JceUtil.equals(this.read,t.read) && JceUtil.equals(this.comment,t.comment) && JceUtil.equals(this.effect,t.effect) && JceUtil.equals(this.pubdate,t.pubdate) && JceUtil.equals(this.category,t.category) && JceUtil.equals(this.content,t.content) && JceUtil.equals(this.rights,t.rights));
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
     * Writes tags 1 to 7 and tag 10 unconditionally, and writes tags 8 and 9 only when category
     * and content are non-null. For example, with content null the stream holds tags 1 to 8 and
     * then 10.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uin,1);
        _os.write(this.blogid,2);
        _os.write(this.title,3);
        _os.write(this.read,4);
        _os.write(this.comment,5);
        _os.write(this.effect,6);
        _os.write(this.pubdate,7);
        if (null != this.category) {
            _os.write(this.category,8);
        }
        if (null != this.content) {
            _os.write(this.content,9);
        }
        _os.write(this.rights,10);
    }

    /**
     * Requires tags 1 to 3 and treats tags 4 to 10 as optional; numeric reads pass the current
     * field value so the stream knows which type to decode.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setUin(_is.read(this.uin,1,true));
        this.setBlogid(_is.read(this.blogid,2,true));
        this.setTitle(_is.readString(3,true));
        this.setRead(_is.read(this.read,4,false));
        this.setComment(_is.read(this.comment,5,false));
        this.setEffect(_is.read(this.effect,6,false));
        this.setPubdate(_is.read(this.pubdate,7,false));
        this.setCategory(_is.readString(8,false));
        this.setContent(_is.readString(9,false));
        this.setRights(_is.read(this.rights,10,false));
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
        _ds.display(this.read, "read");
        _ds.display(this.comment, "comment");
        _ds.display(this.effect, "effect");
        _ds.display(this.pubdate, "pubdate");
        _ds.display(this.category, "category");
        _ds.display(this.content, "content");
        _ds.display(this.rights, "rights");
    }


}
