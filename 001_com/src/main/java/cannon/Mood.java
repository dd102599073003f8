/*
 * Holds a record of twenty-six public fields and moves it to and from the JCE tagged binary
 * format. Each field has its own tag number from 1 to 26, and writeTo and readFrom must use the
 * same number for it. Both constructors and readFrom assign every field through its setter, while
 * equals, writeTo and display read the fields directly. Every readFrom call uses the static
 * cache_replylist, which the first such call builds and all instances then share.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Being final, no subclass can override the setters that the constructors call, so each setter
 * here is a plain field assignment.
 */
public final class Mood extends JceStruct {

    /**
     * Each setter receives the value that its field's initializer has already stored, so the field
     * keeps that value: empty strings, zeros, replylist null and isforward true.
     */
    public Mood() {
        setUin(this.uin);
        setNickname(this.nickname);
        setMoodid(this.moodid);
        setEmotion(this.emotion);
        setContent(this.content);
        setPubdate(this.pubdate);
        setReplycount(this.replycount);
        setTid(this.tid);
        setReplylist(this.replylist);
        setReplistsize(this.replistsize);
        setIsforward(this.isforward);
        setOricontent(this.oricontent);
        setOrisourcename(this.orisourcename);
        setOriuinname(this.oriuinname);
        setOriuin(this.oriuin);
        setOricreatetime(this.oricreatetime);
        setOrisum(this.orisum);
        setOritid(this.oritid);
        setRichtype(this.richtype);
        setRichval1(this.richval1);
        setRichval2(this.richval2);
        setOrit1source(this.orit1source);
        setT1source(this.t1source);
        setAddr(this.addr);
        setPosx(this.posx);
        setPosy(this.posy);
    }

    /**
     * Parameters follow the wire tag order, so parameter n is the field written under tag n;
     * arguments are stored as given, with no null or range checks.
     */
    public Mood(long uin, String nickname, String moodid, int emotion, String content, int pubdate, int replycount, String tid, ArrayList<CommentReply> replylist, int replistsize, boolean isforward, String oricontent, String orisourcename, String oriuinname, long oriuin, int oricreatetime, int orisum, String oritid, int richtype, String richval1, String richval2, int orit1source, int t1source, String addr, int posx, int posy) {
        setUin(uin);
        setNickname(nickname);
        setMoodid(moodid);
        setEmotion(emotion);
        setContent(content);
        setPubdate(pubdate);
        setReplycount(replycount);
        setTid(tid);
        setReplylist(replylist);
        setReplistsize(replistsize);
        setIsforward(isforward);
        setOricontent(oricontent);
        setOrisourcename(orisourcename);
        setOriuinname(oriuinname);
        setOriuin(oriuin);
        setOricreatetime(oricreatetime);
        setOrisum(orisum);
        setOritid(oritid);
        setRichtype(richtype);
        setRichval1(richval1);
        setRichval2(richval2);
        setOrit1source(orit1source);
        setT1source(t1source);
        setAddr(addr);
        setPosx(posx);
        setPosy(posy);
    }

    /**
     * Returns the fully qualified name as a fixed literal, so it must be edited by hand if the
     * class is renamed or moved to another package.
     */
    public String className() {
        return "cannon.Mood";
    }

    /**
     * 作者uin
     */
    public long getUin() {
        return this.uin;
    }

    public void setUin(long uin) {
        this.uin = uin;
    }

    /**
     * 作者nickname
     */
    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * 说说的id
     */
    public String getMoodid() {
        return this.moodid;
    }

    public void setMoodid(String moodid) {
        this.moodid = moodid;
    }

    /**
     * 心情
     */
    public int getEmotion() {
        return this.emotion;
    }

    public void setEmotion(int emotion) {
        this.emotion = emotion;
    }

    /**
     * 内容
     */
    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 时间
     */
    public int getPubdate() {
        return this.pubdate;
    }

    public void setPubdate(int pubdate) {
        this.pubdate = pubdate;
    }

    /**
     * 说说评论总数
     */
    public int getReplycount() {
        return this.replycount;
    }

    public void setReplycount(int replycount) {
        this.replycount = replycount;
    }

    /**
     * 说说tid
     */
    public String getTid() {
        return this.tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * 评论列表
     */
    public ArrayList<CommentReply> getReplylist() {
        return this.replylist;
    }

    public void setReplylist(ArrayList<CommentReply> replylist) {
        this.replylist = replylist;
    }

    /**
     * 评论list的大小
     */
    public int getReplistsize() {
        return this.replistsize;
    }

    public void setReplistsize(int replistsize) {
        this.replistsize = replistsize;
    }

    /**
     * 是否是转发说说
     */
    public boolean getIsforward() {
        return this.isforward;
    }

    public void setIsforward(boolean isforward) {
        this.isforward = isforward;
    }

    /**
     * 转发前的内容
     */
    public String getOricontent() {
        return this.oricontent;
    }

    public void setOricontent(String oricontent) {
        this.oricontent = oricontent;
    }

    /**
     * 转发前的来源
     */
    public String getOrisourcename() {
        return this.orisourcename;
    }

    public void setOrisourcename(String orisourcename) {
        this.orisourcename = orisourcename;
    }

    /**
     * 转发前的作者昵称
     */
    public String getOriuinname() {
        return this.oriuinname;
    }

    public void setOriuinname(String oriuinname) {
        this.oriuinname = oriuinname;
    }

    /**
     * 转发前的作者
     */
    public long getOriuin() {
        return this.oriuin;
    }

    public void setOriuin(long oriuin) {
        this.oriuin = oriuin;
    }

    /**
     * 转发前创建时间
     */
    public int getOricreatetime() {
        return this.oricreatetime;
    }

    public void setOricreatetime(int oricreatetime) {
        this.oricreatetime = oricreatetime;
    }

    /**
     * 转发前的心情
     */
    public int getOrisum() {
        return this.orisum;
    }

    public void setOrisum(int orisum) {
        this.orisum = orisum;
    }

    /**
     * 转发前的tid
     */
    public String getOritid() {
        return this.oritid;
    }

    public void setOritid(String oritid) {
        this.oritid = oritid;
    }

    /**
     * 富媒体类型
     */
    public int getRichtype() {
        return this.richtype;
    }

    public void setRichtype(int richtype) {
        this.richtype = richtype;
    }

    /**
     * 富媒体字段1
     */
    public String getRichval1() {
        return this.richval1;
    }

    public void setRichval1(String richval1) {
        this.richval1 = richval1;
    }

    /**
     * 富媒体字段２
     */
    public String getRichval2() {
        return this.richval2;
    }

    public void setRichval2(String richval2) {
        this.richval2 = richval2;
    }

    /**
     * 转发前来源
     */
    public int getOrit1source() {
        return this.orit1source;
    }

    public void setOrit1source(int orit1source) {
        this.orit1source = orit1source;
    }

    /**
     * 转发后来源
     */
    public int getT1source() {
        return this.t1source;
    }

    public void setT1source(int t1source) {
        this.t1source = t1source;
    }

    /**
     * 地址
     */
    public String getAddr() {
        return this.addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**
     * 位置x
     */
    public int getPosx() {
        return this.posx;
    }

    public void setPosx(int posx) {
        this.posx = posx;
    }

    /**
     * 位置y
     */
    public int getPosy() {
        return this.posy;
    }

    public void setPosy(int posy) {
        this.posy = posy;
    }

    /**
     * Compares all 26 fields with JceUtil.equals and stops at the first mismatch; replylist is
     * compared through JceUtil, so its elements' own equality decides that field.
     */
    public boolean equals(Object o) {
        Mood t = (Mood) o;
        return (
                (JceUtil.equals(this.uin, t.uin)) &&
                        (JceUtil.equals(this.nickname, t.nickname)) &&
                        (JceUtil.equals(this.moodid, t.moodid)) &&
                        (JceUtil.equals(this.emotion, t.emotion)) &&
                        (JceUtil.equals(this.content, t.content)) &&
                        (JceUtil.equals(this.pubdate, t.pubdate)) &&
                        (JceUtil.equals(this.replycount, t.replycount)) &&
                        (JceUtil.equals(this.tid, t.tid)) &&
                        (JceUtil.equals(this.replylist, t.replylist)) &&
                        (JceUtil.equals(this.replistsize, t.replistsize)) &&
                        (JceUtil.equals(this.isforward, t.isforward)) &&
                        (JceUtil.equals(this.oricontent, t.oricontent)) &&
                        (JceUtil.equals(this.orisourcename, t.orisourcename)) &&
                        (JceUtil.equals(this.oriuinname, t.oriuinname)) &&
                        (JceUtil.equals(this.oriuin, t.oriuin)) &&
                        (JceUtil.equals(this.oricreatetime, t.oricreatetime)) &&
                        (JceUtil.equals(this.orisum, t.orisum)) &&
                        (JceUtil.equals(this.oritid, t.oritid)) &&
                        (JceUtil.equals(this.richtype, t.richtype)) &&
                        (JceUtil.equals(this.richval1, t.richval1)) &&
                        (JceUtil.equals(this.richval2, t.richval2)) &&
                        (JceUtil.equals(this.orit1source, t.orit1source)) &&
                        (JceUtil.equals(this.t1source, t.t1source)) &&
                        (JceUtil.equals(this.addr, t.addr)) &&
                        (JceUtil.equals(this.posx, t.posx)) &&
                        (JceUtil.equals(this.posy, t.posy))
        );
    }

    /**
     * Delegates to the superclass clone; if that throws CloneNotSupportedException and assertions
     * are disabled, the catch leaves o unset and the method returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    /**
     * Writes fields in ascending tag order; primitive fields are always written, even when zero or
     * false.
     */
    public void writeTo(JceOutputStream _os) {
        // nickname, moodid and content (tags 2, 3, 5) are written with no null check, matching the
        // tags readFrom requires.
        _os.write(this.uin, 1);
        _os.write(this.nickname, 2);
        _os.write(this.moodid, 3);
        _os.write(this.emotion, 4);
        _os.write(this.content, 5);
        _os.write(this.pubdate, 6);
        _os.write(this.replycount, 7);
        // Reference fields with optional tags (8, 9, 12, 13, 14, 18, 20, 21, 24) are left out of
        // the stream when null; for example, a Mood built with the no-argument constructor has
        // replylist null, so tag 9 never appears.
        if (null != this.tid) {
            _os.write(this.tid, 8);
        }
        if (null != this.replylist) {
            _os.write(this.replylist, 9);
        }
        _os.write(this.replistsize, 10);
        _os.write(this.isforward, 11);
        if (null != this.oricontent) {
            _os.write(this.oricontent, 12);
        }
        if (null != this.orisourcename) {
            _os.write(this.orisourcename, 13);
        }
        if (null != this.oriuinname) {
            _os.write(this.oriuinname, 14);
        }
        _os.write(this.oriuin, 15);
        _os.write(this.oricreatetime, 16);
        _os.write(this.orisum, 17);
        if (null != this.oritid) {
            _os.write(this.oritid, 18);
        }
        _os.write(this.richtype, 19);
        if (null != this.richval1) {
            _os.write(this.richval1, 20);
        }
        if (null != this.richval2) {
            _os.write(this.richval2, 21);
        }
        _os.write(this.orit1source, 22);
        _os.write(this.t1source, 23);
        if (null != this.addr) {
            _os.write(this.addr, 24);
        }
        _os.write(this.posx, 25);
        _os.write(this.posy, 26);
    }

    /**
     * A static list holding one empty CommentReply, used as the template passed to the list read
     * for tag 9; one copy serves every Mood instance.
     */
    static ArrayList<CommentReply> cache_replylist;

    /**
     * Tags 1 to 7 are read with required set to true, and tags 8 to 26 with it set to false, so
     * those later tags may be absent from the stream.
     */
    public void readFrom(JceInputStream _is) {
        // For primitive tags, the field's current value is passed in, which selects the overload
        // for that type and is the value handed back when an optional tag is missing.
        this.setUin(_is.read(this.uin, 1, true));
        this.setNickname(_is.readString(2, true));
        this.setMoodid(_is.readString(3, true));
        this.setEmotion(_is.read(this.emotion, 4, true));
        this.setContent(_is.readString(5, true));
        this.setPubdate(_is.read(this.pubdate, 6, true));
        this.setReplycount(_is.read(this.replycount, 7, true));
        // Optional strings are read with readString and no current value, so what a missing tag
        // yields is left to the stream, not kept from the field.
        this.setTid(_is.readString(8, false));
        // Builds the template on the first read only; later reads reuse the same list and element.
        if (null == cache_replylist) {
            cache_replylist = new ArrayList<CommentReply>();
            CommentReply var_replylist = new CommentReply();
            cache_replylist.add(var_replylist);
        }

        // The list read returns Object, so the result is cast to the element list type before it
        // is stored.
        this.setReplylist((ArrayList<CommentReply>) _is.read(cache_replylist, 9, false));
        this.setReplistsize(_is.read(this.replistsize, 10, false));
        // Because isforward starts as true, a stream without tag 11 leaves it true on a freshly
        // built Mood.
        this.setIsforward(_is.read(this.isforward, 11, false));
        this.setOricontent(_is.readString(12, false));
        this.setOrisourcename(_is.readString(13, false));
        this.setOriuinname(_is.readString(14, false));
        this.setOriuin(_is.read(this.oriuin, 15, false));
        this.setOricreatetime(_is.read(this.oricreatetime, 16, false));
        this.setOrisum(_is.read(this.orisum, 17, false));
        this.setOritid(_is.readString(18, false));
        this.setRichtype(_is.read(this.richtype, 19, false));
        this.setRichval1(_is.readString(20, false));
        this.setRichval2(_is.readString(21, false));
        this.setOrit1source(_is.read(this.orit1source, 22, false));
        this.setT1source(_is.read(this.t1source, 23, false));
        this.setAddr(_is.readString(24, false));
        this.setPosx(_is.read(this.posx, 25, false));
        this.setPosy(_is.read(this.posy, 26, false));
    }

    /**
     * Appends each field under its name to the caller's builder at the given indent level, in the
     * same order as writeTo, including fields that writeTo would leave out because they are null.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uin, "uin");
        _ds.display(this.nickname, "nickname");
        _ds.display(this.moodid, "moodid");
        _ds.display(this.emotion, "emotion");
        _ds.display(this.content, "content");
        _ds.display(this.pubdate, "pubdate");
        _ds.display(this.replycount, "replycount");
        _ds.display(this.tid, "tid");
        _ds.display(this.replylist, "replylist");
        _ds.display(this.replistsize, "replistsize");
        _ds.display(this.isforward, "isforward");
        _ds.display(this.oricontent, "oricontent");
        _ds.display(this.orisourcename, "orisourcename");
        _ds.display(this.oriuinname, "oriuinname");
        _ds.display(this.oriuin, "oriuin");
        _ds.display(this.oricreatetime, "oricreatetime");
        _ds.display(this.orisum, "orisum");
        _ds.display(this.oritid, "oritid");
        _ds.display(this.richtype, "richtype");
        _ds.display(this.richval1, "richval1");
        _ds.display(this.richval2, "richval2");
        _ds.display(this.orit1source, "orit1source");
        _ds.display(this.t1source, "t1source");
        _ds.display(this.addr, "addr");
        _ds.display(this.posx, "posx");
        _ds.display(this.posy, "posy");
    }

    /**
     * Public fields may be set directly, which skips the setters; the initializers here are what
     * the no-argument constructor keeps.
     */
    public long uin = 0;//作者uin
    public String nickname = "";//作者nickname
    public String moodid = "";//说说的id
    public int emotion = 0;//心情
    public String content = "";//内容
    public int pubdate = 0;//时间
    /**
     * replycount (tag 7) and replistsize (tag 10) are stored independently of replylist and are
     * never checked against its actual size.
     */
    public int replycount = 0;//说说评论总数
    public String tid = "";//说说tid
    /**
     * Starts as null, not an empty list, so a default instance emits no tag 9 until a list is set.
     */
    public ArrayList<CommentReply> replylist = null;//评论列表
    public int replistsize = 0;//评论list的大小

    //转发说说相关
    public boolean isforward = true;//是否是转发说说
    /**
     * The fields from oricontent through oritid are tags 12 to 18; their reference fields are
     * written only when non-null and are all optional on read.
     */
    public String oricontent = "";//转发前的内容
    public String orisourcename = "";//转发前的来源
    public String oriuinname = "";//转发前的作者昵称
    public long oriuin = 0;//转发前的作者
    public int oricreatetime = 0;//转发前创建时间
    public int orisum = 0;//转发前的心情
    public String oritid = "";//转发前的tid

    //富媒体字段
    public int richtype = 0;//富媒体类型
    /**
     * richval1 and richval2 (tags 20, 21) are plain strings, not tied to richtype in any of this
     * class's code.
     */
    public String richval1 = "";//富媒体字段1
    public String richval2 = "";//富媒体字段２
    /**
     * orit1source and t1source are always written, under tags 22 and 23.
     */
    public int orit1source = 0;//转发前来源
    public int t1source = 0;//转发后来源

    /**
     * addr is tag 24, the last optional string, written only when non-null.
     */
    public String addr = "";//地址
    /**
     * posx and posy are tags 25 and 26, always written, defaulting to 0 on a fresh instance when
     * the stream lacks them.
     */
    public int posx = 0;
    public int posy = 0;


}
