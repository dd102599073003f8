/*
 * Defines a message record that is carried in the JCE tagged binary format. writeTo encodes each
 * field under a fixed tag from 1 to 18, readFrom decodes the same tags back into the fields, and
 * display renders them as named text. Every field is public and is also reachable through a getter
 * and setter pair, and both constructors assign through those setters. readFrom marks all eighteen
 * tags as required, so the tag numbers in writeTo and readFrom must stay paired, and any peer
 * decoding these bytes must use the same numbering.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class Msg extends JceStruct {

    public long msgId = 0L;
    public int time = 0;
    public String author = "";
    public byte status = (byte)0;
    public byte type = (byte)0;
    public byte contentType = (byte)0;
    public byte source = (byte)0;
    public byte accessLevel = (byte)0;
    public String content = "";
    /**
     * rootId and rootAuthor (tags 10, 11) and parentId and parentAuthor (tags 12, 13) are stored
     * as given; nothing in this class ties them to msgId or to each other.
     */
    public long rootId = 0L;
    public String rootAuthor = "";
    public long parentId = 0L;
    public String parentAuthor = "";
    /**
     * The three list fields start as null, unlike the string fields, which start empty; readFrom
     * replaces them with the lists the decoder returns.
     */
    public ArrayList<String> forwardAuthor = null;
    public short forwardTimes = (short)0;
    public short replyDepth = (short)0;
    public ArrayList<String> imageUrls = null;
    public ArrayList<String> videoUrls = null;

    /**
     * Returns the fully qualified name as a literal, so it must be edited by hand if the class or
     * package is renamed.
     */
    public String className() {
        return "cannon.Msg";
    }

    /**
     * Field initializers run before this body, so each setter just stores the default the field
     * already holds, and the new instance has zeros, empty strings and null lists.
     */
    public Msg() {
        setMsgId( this.msgId );
        setTime( this.time );
        setAuthor( this.author );
        setStatus( this.status );
        setType( this.type );
        setContentType( this.contentType );
        setSource( this.source );
        setAccessLevel( this.accessLevel );
        setContent( this.content );
        setRootId( this.rootId );
        setRootAuthor( this.rootAuthor );
        setParentId( this.parentId );
        setParentAuthor( this.parentAuthor );
        setForwardAuthor( this.forwardAuthor );
        setForwardTimes( this.forwardTimes );
        setReplyDepth( this.replyDepth );
        setImageUrls( this.imageUrls );
        setVideoUrls( this.videoUrls );
    }

    /**
     * Stores every argument through its setter without validation; the list arguments are assigned
     * by reference here, so later changes the caller makes to them show through this object.
     */
    public Msg(long msgId, int time, String author, byte status, byte type, byte contentType, byte source, byte accessLevel, String content, long rootId, String rootAuthor, long parentId, String parentAuthor, ArrayList<String> forwardAuthor, short forwardTimes, short replyDepth, ArrayList<String> imageUrls, ArrayList<String> videoUrls) {
        setMsgId( msgId );
        setTime( time );
        setAuthor( author );
        setStatus( status );
        setType( type );
        setContentType( contentType );
        setSource( source );
        setAccessLevel( accessLevel );
        setContent( content );
        setRootId( rootId );
        setRootAuthor( rootAuthor );
        setParentId( parentId );
        setParentAuthor( parentAuthor );
        setForwardAuthor( forwardAuthor );
        setForwardTimes( forwardTimes );
        setReplyDepth( replyDepth );
        setImageUrls( imageUrls );
        setVideoUrls( videoUrls );
    }

    public long getMsgId() {
        return this.msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getTime() {
        return this.time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public byte getStatus() {
        return this.status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public byte getType() {
        return this.type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte getContentType() {
        return this.contentType;
    }

    public void setContentType(byte contentType) {
        this.contentType = contentType;
    }

    public byte getSource() {
        return this.source;
    }

    public void setSource(byte source) {
        this.source = source;
    }

    public byte getAccessLevel() {
        return this.accessLevel;
    }

    public void setAccessLevel(byte accessLevel) {
        this.accessLevel = accessLevel;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getRootId() {
        return this.rootId;
    }

    public void setRootId(long rootId) {
        this.rootId = rootId;
    }

    public String getRootAuthor() {
        return this.rootAuthor;
    }

    public void setRootAuthor(String rootAuthor) {
        this.rootAuthor = rootAuthor;
    }

    public long getParentId() {
        return this.parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getParentAuthor() {
        return this.parentAuthor;
    }

    public void setParentAuthor(String parentAuthor) {
        this.parentAuthor = parentAuthor;
    }

    public ArrayList<String> getForwardAuthor() {
        return this.forwardAuthor;
    }

    public void setForwardAuthor(ArrayList<String> forwardAuthor) {
        this.forwardAuthor = forwardAuthor;
    }

    public short getForwardTimes() {
        return this.forwardTimes;
    }

    public void setForwardTimes(short forwardTimes) {
        this.forwardTimes = forwardTimes;
    }

    public short getReplyDepth() {
        return this.replyDepth;
    }

    public void setReplyDepth(short replyDepth) {
        this.replyDepth = replyDepth;
    }

    public ArrayList<String> getImageUrls() {
        return this.imageUrls;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public ArrayList<String> getVideoUrls() {
        return this.videoUrls;
    }

    public void setVideoUrls(ArrayList<String> videoUrls) {
        this.videoUrls = videoUrls;
    }

    /**
     * Compares all eighteen fields with JceUtil.equals in tag order and returns false at the first
     * mismatch; the list fields go through the same helper as the scalars.
     */
    public boolean equals(Object o) {
        Msg t = (Msg) o;
        return (JceUtil.equals(this.msgId, t.msgId)) && (JceUtil.equals(this.time, t.time)) && (JceUtil.equals(this.author, t.author)) && (JceUtil.equals(this.status, t.status)) && (JceUtil.equals(this.type, t.type)) && (JceUtil.equals(this.contentType, t.contentType)) && (JceUtil.equals(this.source, t.source)) && (JceUtil.equals(this.accessLevel, t.accessLevel)) && (JceUtil.equals(this.content, t.content)) && (JceUtil.equals(this.rootId, t.rootId)) && (JceUtil.equals(this.rootAuthor, t.rootAuthor)) && (JceUtil.equals(this.parentId, t.parentId)) && (JceUtil.equals(this.parentAuthor, t.parentAuthor)) && (JceUtil.equals(this.forwardAuthor, t.forwardAuthor)) && (JceUtil.equals(this.forwardTimes, t.forwardTimes)) && (JceUtil.equals(this.replyDepth, t.replyDepth)) && (JceUtil.equals(this.imageUrls, t.imageUrls)) && (JceUtil.equals(this.videoUrls, t.videoUrls));
    }

    /**
     * Delegates to the superclass clone; the assert false marks the exception as unexpected, and
     * if it does occur with assertions disabled the method returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (Msg) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Writes the fields in ascending tag order, 1 through 18; readFrom matches on the tag number
     * rather than on position, so renumbering a field breaks decoding of data written with the old
     * number.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.msgId, 1);
        _os.write(this.time, 2);
        _os.write(this.author, 3);
        _os.write(this.status, 4);
        _os.write(this.type, 5);
        _os.write(this.contentType, 6);
        _os.write(this.source, 7);
        _os.write(this.accessLevel, 8);
        _os.write(this.content, 9);
        _os.write(this.rootId, 10);
        _os.write(this.rootAuthor, 11);
        _os.write(this.parentId, 12);
        _os.write(this.parentAuthor, 13);
        _os.write(this.forwardAuthor, 14);
        _os.write(this.forwardTimes, 15);
        _os.write(this.replyDepth, 16);
        _os.write(this.imageUrls, 17);
        _os.write(this.videoUrls, 18);
    }

    /**
     * Prototype lists shared by all Msg instances; each is built once, on first use, holding one
     * empty string so the decoder can tell that the list elements are strings.
     */
    static ArrayList<String> cache_forwardAuthor;
    static ArrayList<String> cache_imageUrls;
    static ArrayList<String> cache_videoUrls;
    /**
     * Each read passes its tag and true for required; the primitive reads also take the current
     * field value, whose static type selects the matching read overload.
     */
    public void readFrom(JceInputStream _is) {
        this.msgId = _is.read(this.msgId, 1, true);
        this.time = _is.read(this.time, 2, true);
        this.author = _is.readString(3, true);
        this.status = _is.read(this.status, 4, true);
        this.type = _is.read(this.type, 5, true);
        this.contentType = _is.read(this.contentType, 6, true);
        this.source = _is.read(this.source, 7, true);
        this.accessLevel = _is.read(this.accessLevel, 8, true);
        this.content = _is.readString(9, true);
        this.rootId = _is.read(this.rootId, 10, true);
        this.rootAuthor = _is.readString(11, true);
        this.parentId = _is.read(this.parentId, 12, true);
        this.parentAuthor = _is.readString(13, true);
        // The prototype is created only on the first decode; later calls reuse the same static
        // list object, and the decoded result assigned below is what the read returns.
        if (cache_forwardAuthor == null) {
            cache_forwardAuthor = new ArrayList<String>();
            String temp = "";
            cache_forwardAuthor.add(temp);
        }
        // The cast is unchecked because the read returns Object; the String element type comes
        // from the prototype's sample element.
        this.forwardAuthor = (ArrayList<String>) _is.read(cache_forwardAuthor, 14, true);
        this.forwardTimes = _is.read(this.forwardTimes, 15, true);
        this.replyDepth = _is.read(this.replyDepth, 16, true);
        if (cache_imageUrls == null) {
            cache_imageUrls = new ArrayList<String>();
            String temp = "";
            cache_imageUrls.add(temp);
        }
        this.imageUrls = (ArrayList<String>) _is.read(cache_imageUrls, 17, true);
        if (cache_videoUrls == null) {
            cache_videoUrls = new ArrayList<String>();
            String temp = "";
            cache_videoUrls.add(temp);
        }
        this.videoUrls = (ArrayList<String>) _is.read(cache_videoUrls, 18, true);
    }

    /**
     * Appends one named entry per field to the builder at the given nesting level, in the same
     * order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.msgId, "msgId");
        _ds.display(this.time, "time");
        _ds.display(this.author, "author");
        _ds.display(this.status, "status");
        _ds.display(this.type, "type");
        _ds.display(this.contentType, "contentType");
        _ds.display(this.source, "source");
        _ds.display(this.accessLevel, "accessLevel");
        _ds.display(this.content, "content");
        _ds.display(this.rootId, "rootId");
        _ds.display(this.rootAuthor, "rootAuthor");
        _ds.display(this.parentId, "parentId");
        _ds.display(this.parentAuthor, "parentAuthor");
        _ds.display(this.forwardAuthor, "forwardAuthor");
        _ds.display(this.forwardTimes, "forwardTimes");
        _ds.display(this.replyDepth, "replyDepth");
        _ds.display(this.imageUrls, "imageUrls");
        _ds.display(this.videoUrls, "videoUrls");
    }
}
