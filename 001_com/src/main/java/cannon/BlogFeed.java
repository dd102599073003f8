/*
 * Holds one blog feed entry and converts it to and from the tagged Jce binary format. writeTo
 * emits each field under a fixed tag from 1 to 12, and readFrom reads the same tags back through
 * the setters, so both methods, and any peer reading or writing this struct, must agree on the tag
 * numbers. The comment list at tag 9 is decoded with the help of a static prototype list that is
 * built on the first read and shared by every instance. display renders the same fields as
 * labelled text, and equals compares all twelve.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BlogFeed extends JceStruct
{
    /**
     * Prototype list holding a single empty BlogComment. readFrom creates it lazily and hands it
     * to the input stream to describe the element type of tag 9. All instances share this one
     * list.
     */
    static ArrayList<BlogComment> cache_commnetlist;

    public byte type=0;

    public int blogid=0;

    public String title="";

    public String summary="";

    public String image="";

    public long authorid=0;

    public String authorname="";

    public int cmtnum=0;

    /**
     * Starts as null rather than as an empty list, so a freshly built BlogFeed writes no tag 9 at
     * all.
     */
    public ArrayList<BlogComment> commnetlist=null;

    /**
     * Sent as its own tag 10; nothing in this class keeps it equal to the size of commnetlist.
     */
    public int comlistsize=0;

    public String image2="";

    public String image3="";

    public String className()
    {
        return "cannon.BlogFeed";
    }

    /**
     * Routes each field's initializer value back through its setter, leaving the defaults in
     * place: zeros, empty strings and a null comment list.
     */
    public BlogFeed()
    {
        setType(this.type);
        setBlogid(this.blogid);
        setTitle(this.title);
        setSummary(this.summary);
        setImage(this.image);
        setAuthorid(this.authorid);
        setAuthorname(this.authorname);
        setCmtnum(this.cmtnum);
        setCommnetlist(this.commnetlist);
        setComlistsize(this.comlistsize);
        setImage2(this.image2);
        setImage3(this.image3);
    }

    /**
     * Assigns every argument through its setter in field order without checks, so null strings and
     * a null list are stored as given and later decide which optional tags writeTo skips.
     */
    public BlogFeed(byte type, int blogid, String title, String summary, String image, long authorid, String authorname, int cmtnum, ArrayList<BlogComment> commnetlist, int comlistsize, String image2, String image3)
    {
        setType(type);
        setBlogid(blogid);
        setTitle(title);
        setSummary(summary);
        setImage(image);
        setAuthorid(authorid);
        setAuthorname(authorname);
        setCmtnum(cmtnum);
        setCommnetlist(commnetlist);
        setComlistsize(comlistsize);
        setImage2(image2);
        setImage3(image3);
    }

    public byte getType()
    {
        return this.type;
    }

    public void setType(byte type)
    {
        this.type = type;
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

    public String getSummary()
    {
        return this.summary;
    }

    public void setSummary(String summary)
    {
        this.summary = summary;
    }

    public String getImage()
    {
        return this.image;
    }

    public void setImage(String image)
    {
        this.image = image;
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

    public int getCmtnum()
    {
        return this.cmtnum;
    }

    public void setCmtnum(int cmtnum)
    {
        this.cmtnum = cmtnum;
    }

    public ArrayList<BlogComment> getCommnetlist()
    {
        return this.commnetlist;
    }

    public void setCommnetlist(ArrayList<BlogComment> commnetlist)
    {
        this.commnetlist = commnetlist;
    }

    public int getComlistsize()
    {
        return this.comlistsize;
    }

    public void setComlistsize(int comlistsize)
    {
        this.comlistsize = comlistsize;
    }

    public String getImage2()
    {
        return this.image2;
    }

    public void setImage2(String image2)
    {
        this.image2 = image2;
    }

    public String getImage3()
    {
        return this.image3;
    }

    public void setImage3(String image3)
    {
        this.image3 = image3;
    }

    /**
     * Casts the argument to BlogFeed without a type check, then compares all twelve fields
     * pairwise through JceUtil.equals and stops at the first mismatch; the comment list is
     * compared as one object.
     */
    @Override
    public boolean equals(Object o)
    {
        BlogFeed t = (BlogFeed) o;
        return (JceUtil.equals(this.type,t.type) && JceUtil.equals(this.blogid,t.blogid) && JceUtil.equals(this.title,t.title) && JceUtil.equals(this.summary,t.summary) && JceUtil.equals(this.image,t.image) && JceUtil.equals(this.authorid,t.authorid) && JceUtil.equals(this.authorname,t.authorname) && JceUtil.equals(this.cmtnum,t.cmtnum) && JceUtil.equals(this.commnetlist,t.commnetlist) && JceUtil.equals(this.comlistsize,t.comlistsize) && JceUtil.equals(this.image2,t.image2) && JceUtil.equals(this.image3,t.image3));
    }

    /**
     * Delegates to the superclass clone. If CloneNotSupportedException is thrown, only the
     * assertion reacts, and with assertions disabled the method returns null.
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
     * Writes fields in ascending tag order. type, blogid, title, authorid, cmtnum and comlistsize
     * are always written, while summary, image, authorname, commnetlist, image2 and image3 are
     * skipped when null. For example, with summary null and image set, the stream carries tags 1,
     * 2, 3 and 5 but no tag 4.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.type,1);
        _os.write(this.blogid,2);
        _os.write(this.title,3);
        if (null != this.summary) {
            _os.write(this.summary,4);
        }
        if (null != this.image) {
            _os.write(this.image,5);
        }
        _os.write(this.authorid,6);
        if (null != this.authorname) {
            _os.write(this.authorname,7);
        }
        _os.write(this.cmtnum,8);
        if (null != this.commnetlist) {
            _os.write(this.commnetlist,9);
        }
        _os.write(this.comlistsize,10);
        if (null != this.image2) {
            _os.write(this.image2,11);
        }
        if (null != this.image3) {
            _os.write(this.image3,12);
        }
    }

    /**
     * Reads tags in the order writeTo emits them. Tags 1, 2, 3 and 8 are requested as required and
     * the rest as optional; numeric fields pass their current value so the stream knows which type
     * to decode.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setType(_is.read(this.type,1,true));
        this.setBlogid(_is.read(this.blogid,2,true));
        this.setTitle(_is.readString(3,true));
        this.setSummary(_is.readString(4,false));
        this.setImage(_is.readString(5,false));
        this.setAuthorid(_is.read(this.authorid,6,false));
        this.setAuthorname(_is.readString(7,false));
        this.setCmtnum(_is.read(this.cmtnum,8,true));
        // Builds the shared prototype only once, giving the stream a sample BlogComment for the
        // list elements.
        if (null == BlogFeed.cache_commnetlist) {
            BlogFeed.cache_commnetlist = new ArrayList<BlogComment>();
            BlogComment _elem = new BlogComment();
            BlogFeed.cache_commnetlist.add(_elem);
        }
        // The decoded list comes back untyped and is cast to ArrayList<BlogComment> before it is
        // stored.
        this.setCommnetlist((ArrayList<BlogComment>) _is.read(BlogFeed.cache_commnetlist,9,false));
        this.setComlistsize(_is.read(this.comlistsize,10,false));
        this.setImage2(_is.readString(11,false));
        this.setImage3(_is.readString(12,false));
    }

    /**
     * Appends each field under its own name through one JceDisplayer set to _level, in tag order;
     * the comment list is passed whole.
     */
    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.type, "type");
        _ds.display(this.blogid, "blogid");
        _ds.display(this.title, "title");
        _ds.display(this.summary, "summary");
        _ds.display(this.image, "image");
        _ds.display(this.authorid, "authorid");
        _ds.display(this.authorname, "authorname");
        _ds.display(this.cmtnum, "cmtnum");
        _ds.display(this.commnetlist, "commnetlist");
        _ds.display(this.comlistsize, "comlistsize");
        _ds.display(this.image2, "image2");
        _ds.display(this.image3, "image3");
    }


}
