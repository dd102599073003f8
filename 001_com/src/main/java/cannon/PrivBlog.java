/*
 * Holds one blog summary as a JCE struct: a title, a numeric id, a publish time, two flags and the
 * body text. writeTo and readFrom share tags 1 to 6. The first five tags are required on read, and
 * content at tag 6 is the only optional one, written only when non-null.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PrivBlog extends JceStruct {

    /**
     * Re-stores the initializer values, so a new blog has both flags true and an empty title and
     * content.
     */
    public PrivBlog() {
        setTitle(this.title);
        setBlogId(this.blogId);
        setPubTime(this.pubTime);
        setIsQuote(this.isQuote);
        setIsHasPic(this.isHasPic);
        setContent(this.content);
    }

    public PrivBlog(String title, int blogId, int pubTime, boolean isQuote, boolean isHasPic, String content) {
        setTitle(title);
        setBlogId(blogId);
        setPubTime(pubTime);
        setIsQuote(isQuote);
        setIsHasPic(isHasPic);
        setContent(content);
    }

    public String className() {
        return "cannon.PrivBlog";
    }

    public String title = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int blogId = 0;

    public int getBlogId() {
        return blogId;
    }

    public void setBlogId(int blogId) {
        this.blogId = blogId;
    }

    public int pubTime = 0;

    public int getPubTime() {
        return pubTime;
    }

    public void setPubTime(int pubTime) {
        this.pubTime = pubTime;
    }

    /**
     * Defaults to true, as does isHasPic, unlike the zero defaults of the numeric fields.
     */
    public boolean isQuote = true;

    public boolean getIsQuote() {
        return isQuote;
    }

    public void setIsQuote(boolean isQuote) {
        this.isQuote = isQuote;
    }

    public boolean isHasPic = true;

    public boolean getIsHasPic() {
        return isHasPic;
    }

    public void setIsHasPic(boolean isHasPic) {
        this.isHasPic = isHasPic;
    }

    public String content = "";

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Compares all six fields pairwise through JceUtil.equals.
     */
    public boolean equals(Object o) {
        PrivBlog t = (PrivBlog) o;
        return (JceUtil.equals(title, t.title))
                && (JceUtil.equals(blogId, t.blogId))
                && (JceUtil.equals(pubTime, t.pubTime))
                && (JceUtil.equals(isQuote, t.isQuote))
                && (JceUtil.equals(isHasPic, t.isHasPic))
                && (JceUtil.equals(content, t.content));
    }

    /**
     * Delegates to the superclass clone and casts the result; if that throws, the assert fails
     * only when assertions are enabled, and otherwise null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (PrivBlog) super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(title, 1);
        _os.write(blogId, 2);
        _os.write(pubTime, 3);
        _os.write(isQuote, 4);
        _os.write(isHasPic, 5);
        // When content is null, tag 6 is left out and the output ends after tag 5.
        if (null != content) {
            _os.write(content, 6);
        }
    }

    /**
     * The boolean tags 4 and 5 pass the current flag as the default, but because they are required
     * they must still appear in the stream. Content is read with the required flag off, so a
     * stream that ends after tag 5 still decodes.
     */
    public void readFrom(JceInputStream _is) {
        setTitle(_is.readString(1, true));
        setBlogId(_is.read(blogId, 2, true));
        setPubTime(_is.read(pubTime, 3, true));
        setIsQuote(_is.read(isQuote, 4, true));
        setIsHasPic(_is.read(isHasPic, 5, true));
        setContent(_is.readString(6, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(title, "title");
        _ds.display(blogId, "blogId");
        _ds.display(pubTime, "pubTime");
        _ds.display(isQuote, "isQuote");
        _ds.display(isHasPic, "isHasPic");
        _ds.display(content, "content");
    }
}
