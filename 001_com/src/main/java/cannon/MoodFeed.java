/*
 * Holds one mood feed entry as a JCE struct, including its replies, and converts it to and from
 * the JCE binary form. Each field has a plain getter and setter, and both constructors and
 * readFrom fill the fields through those setters. writeTo emits the fields under tags 1 to 34 in
 * declaration order, and readFrom reads the same tags back, so a field's tag must stay the same on
 * both sides for data to round-trip. equals compares every field through JceUtil, and display
 * prints the fields by name into a StringBuilder.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MoodFeed extends JceStruct
{

	/**
	 * Returns the fully qualified name as a fixed string, matching the package and class
	 * declaration above.
	 */
	public String className()
	{
		return "cannon.MoodFeed";
	}

	/**
	 * Wire tag 1, the first of the three fields (tags 1 to 3) that readFrom marks as required.
	 */
	public byte type = 0;

	public void setType(byte type_)
	{
		this.type = type_;
	}

	public byte getType()
	{
		return this.type;
	}

	// 说说编号
	public String moodid = "";

	/**
	 * Tag 2, required on read; writeTo writes it, and mood at tag 3, with no null check, unlike
	 * the later string fields.
	 */
	public void setMoodid(String moodid_)
	{
		this.moodid = moodid_;
	}

	public String getMoodid()
	{
		return this.moodid;
	}

	// 说说内容
	public String mood = "";

	public void setMood(String mood_)
	{
		this.mood = mood_;
	}

	public String getMood()
	{
		return this.mood;
	}

	// 回复内容
	public String cmt = "";

	public void setCmt(String cmt_)
	{
		this.cmt = cmt_;
	}

	public String getCmt()
	{
		return this.cmt;
	}

	// 回复总数
	public int replycount = 0;

	/**
	 * Tag 5. The count is stored as given and is not derived from replylist, which has its own tag
	 * 11, nor from the separate replistsize (tag 21) or cmtnum (tag 13) fields.
	 */
	public void setReplycount(int replycount_)
	{
		this.replycount = replycount_;
	}

	public int getReplycount()
	{
		return this.replycount;
	}

	// 楼主QQ号
	public long mooduin = 0;

	public void setMooduin(long mooduin_)
	{
		this.mooduin = mooduin_;
	}

	public long getMooduin()
	{
		return this.mooduin;
	}

	// 楼主昵称
	public String moodnick = "";

	public void setMoodnick(String moodnick_)
	{
		this.moodnick = moodnick_;
	}

	public String getMoodnick()
	{
		return this.moodnick;
	}

	// 回复者昵称
	public String cmtnick = "";

	public void setCmtnick(String cmtnick_)
	{
		this.cmtnick = cmtnick_;
	}

	public String getCmtnick()
	{
		return this.cmtnick;
	}

	// 回复者QQ号
	public long cmtuin = 0;

	public void setCmtuin(long cmtuin_)
	{
		this.cmtuin = cmtuin_;
	}

	public long getCmtuin()
	{
		return this.cmtuin;
	}

	// 回复时间
	public int cmttime = 0;

	public void setCmttime(int cmttime_)
	{
		this.cmttime = cmttime_;
	}

	public int getCmttime()
	{
		return this.cmttime;
	}

	// 回复列表
	public java.util.ArrayList<Mood> replylist = null;

	/**
	 * Stores the caller's list itself rather than a copy, so later changes to that list show
	 * through this feed and through writeTo. Passing null leaves tag 11 out of the stream.
	 */
	public void setReplylist(java.util.ArrayList<Mood> replylist_)
	{
		this.replylist = replylist_;
	}

	public java.util.ArrayList<Mood> getReplylist()
	{
		return this.replylist;
	}

	/**
	 * Tag 12, optional on read.
	 */
	public int act = 0;

	public void setAct(int act_)
	{
		this.act = act_;
	}

	public int getAct()
	{
		return this.act;
	}

	// 评论数  comment number
	public int cmtnum = 0;

	public void setCmtnum(int cmtnum_)
	{
		this.cmtnum = cmtnum_;
	}

	public int getCmtnum()
	{
		return this.cmtnum;
	}
	
	// 回复的ID  comment id
	public String cmtid = "";
	
	public void setCmtid(String cmtid_)
	{
		this.cmtid = cmtid_;
	}
	
	public String getCmtid()
	{
		return this.cmtid;
	}

	// 字符串类型的moodid
	public String stringmoodid = "";
	
	public void setStringmoodid(String stringmoodid_)
	{
		this.stringmoodid = stringmoodid_;
	}
	
	public String getStringmoodid()
	{
		return this.stringmoodid;
	}
	
	// 字符串类型的cmtid
	public String stringcmtid = "";
	
	public void setStringcmtid(String stringcmtid_)
	{
		this.stringcmtid = stringcmtid_;
	}
	
	public String getStringcmtid()
	{
		return this.stringcmtid;
	}
	
	/**
	 * Tag 17. When the tag is absent from a stream, readFrom keeps the value the field held before
	 * the read.
	 */
	public int richtype = 0;

	public void setRichtype(int richtype_)
	{
		this.richtype = richtype_;
	}

	public int getRichtype()
	{
		return this.richtype;
	}

	// 来源名称 sourcename 
	public String sourcename = "";

	public void setSourcename(String sourcename_)
	{
		this.sourcename = sourcename_;
	}

	public String getSourcename()
	{
		return this.sourcename;
	}

	/**
	 * url1 and url2 use tags 19 and 20, and each is written only when it is not null.
	 */
	public String url1 = "";

	public void setUrl1(String url1_)
	{
		this.url1 = url1_;
	}

	public String getUrl1()
	{
		return this.url1;
	}

	public String url2 = "";

	public void setUrl2(String url2_)
	{
		this.url2 = url2_;
	}

	public String getUrl2()
	{
		return this.url2;
	}

	// 评论条数
	public int replistsize = 0;

	public void setReplistsize(int replistsize_)
	{
		this.replistsize = replistsize_;
	}

	public int getReplistsize()
	{
		return this.replistsize;
	}

	// 是否转发
	public boolean isforward = true;

	/**
	 * Unlike the other fields, this one starts as true. A feed built with the no-argument
	 * constructor, or read into a fresh feed from a stream without tag 22, therefore reports true.
	 */
	public void setIsforward(boolean isforward_)
	{
		this.isforward = isforward_;
	}

	public boolean getIsforward()
	{
		return this.isforward;
	}

	/**
	 * Tag 23, written only when not null.
	 */
	public String lastfwdcontent = "";

	public void setLastfwdcontent(String lastfwdcontent_)
	{
		this.lastfwdcontent = lastfwdcontent_;
	}

	public String getLastfwdcontent()
	{
		return this.lastfwdcontent;
	}

	// 原始来源名称
	public String orisourcename = "";

	public void setOrisourcename(String orisourcename_)
	{
		this.orisourcename = orisourcename_;
	}

	public String getOrisourcename()
	{
		return this.orisourcename;
	}

	/**
	 * Tags 25 to 28 cover oriname, oriuin, oritime and orisum. Of these, only oriname can be left
	 * out of the stream, when it is null.
	 */
	public String oriname = "";

	public void setOriname(String oriname_)
	{
		this.oriname = oriname_;
	}

	public String getOriname()
	{
		return this.oriname;
	}

	public long oriuin = 0;

	public void setOriuin(long oriuin_)
	{
		this.oriuin = oriuin_;
	}

	public long getOriuin()
	{
		return this.oriuin;
	}

	public int oritime = 0;

	public void setOritime(int oritime_)
	{
		this.oritime = oritime_;
	}

	public int getOritime()
	{
		return this.oritime;
	}

	public int orisum = 0;

	public void setOrisum(int orisum_)
	{
		this.orisum = orisum_;
	}

	public int getOrisum()
	{
		return this.orisum;
	}

	// 原始moodid
	public String orimoodid = "";

	public void setOrimoodid(String orimoodid_)
	{
		this.orimoodid = orimoodid_;
	}

	public String getOrimoodid()
	{
		return this.orimoodid;
	}

	/**
	 * orit1source and t1source use tags 30 and 31. Both are ints, so both are always written.
	 */
	public int orit1source = 0;

	public void setOrit1source(int orit1source_)
	{
		this.orit1source = orit1source_;
	}

	public int getOrit1source()
	{
		return this.orit1source;
	}

	public int t1source = 0;

	public void setT1source(int t1source_)
	{
		this.t1source = t1source_;
	}

	public int getT1source()
	{
		return this.t1source;
	}

	/**
	 * Tag 32, written only when not null. posx and posy follow as tags 33 and 34, the last tags in
	 * the struct.
	 */
	public String addr = "";

	public void setAddr(String addr_)
	{
		this.addr = addr_;
	}

	public String getAddr()
	{
		return this.addr;
	}

	public int posx = 0;

	public void setPosx(int posx_)
	{
		this.posx = posx_;
	}

	public int getPosx()
	{
		return this.posx;
	}

	public int posy = 0;

	public void setPosy(int posy_)
	{
		this.posy = posy_;
	}

	public int getPosy()
	{
		return this.posy;
	}

	/**
	 * Reassigns every field its own initializer value through its setter. A new feed therefore
	 * holds the declared defaults: empty strings, zero numbers, a null replylist and isforward
	 * true.
	 */
	public MoodFeed()
	{
		setType(this.type);
		setMoodid(this.moodid);
		setMood(this.mood);
		setCmt(this.cmt);
		setReplycount(this.replycount);
		setMooduin(this.mooduin);
		setMoodnick(this.moodnick);
		setCmtnick(this.cmtnick);
		setCmtuin(this.cmtuin);
		setCmttime(this.cmttime);
		setReplylist(this.replylist);
		setAct(this.act);
		setCmtnum(this.cmtnum);
		setCmtid(this.cmtid);
		setStringmoodid(this.stringmoodid);
		setStringcmtid(this.stringcmtid);
		setRichtype(this.richtype);
		setSourcename(this.sourcename);
		setUrl1(this.url1);
		setUrl2(this.url2);
		setReplistsize(this.replistsize);
		setIsforward(this.isforward);
		setLastfwdcontent(this.lastfwdcontent);
		setOrisourcename(this.orisourcename);
		setOriname(this.oriname);
		setOriuin(this.oriuin);
		setOritime(this.oritime);
		setOrisum(this.orisum);
		setOrimoodid(this.orimoodid);
		setOrit1source(this.orit1source);
		setT1source(this.t1source);
		setAddr(this.addr);
		setPosx(this.posx);
		setPosy(this.posy);
	}

	/**
	 * Sets all 34 fields in declaration order, which matches the tag order 1 to 34 used by writeTo
	 * and readFrom. Strings and the list are stored as passed, null included.
	 */
	public MoodFeed(byte type, String moodid, String mood, String cmt,
			int replycount, long mooduin, String moodnick, String cmtnick,
			long cmtuin, int cmttime, java.util.ArrayList<Mood> replylist,
			int act, int cmtnum, String cmtid, String stringmoodid, String stringcmtid,
			int richtype, String sourcename, String url1, String url2,
			int replistsize, boolean isforward, String lastfwdcontent,
			String orisourcename, String oriname, long oriuin, int oritime,
			int orisum, String orimoodid, int orit1source, int t1source,
			String addr, int posx, int posy)
	{
		setType(type);
		setMoodid(moodid);
		setMood(mood);
		setCmt(cmt);
		setReplycount(replycount);
		setMooduin(mooduin);
		setMoodnick(moodnick);
		setCmtnick(cmtnick);
		setCmtuin(cmtuin);
		setCmttime(cmttime);
		setReplylist(replylist);
		setAct(act);
		setCmtnum(cmtnum);
		setCmtid(cmtid);
		setStringmoodid(stringmoodid);
		setStringcmtid(stringcmtid);
		setRichtype(richtype);
		setSourcename(sourcename);
		setUrl1(url1);
		setUrl2(url2);
		setReplistsize(replistsize);
		setIsforward(isforward);
		setLastfwdcontent(lastfwdcontent);
		setOrisourcename(orisourcename);
		setOriname(oriname);
		setOriuin(oriuin);
		setOritime(oritime);
		setOrisum(orisum);
		setOrimoodid(orimoodid);
		setOrit1source(orit1source);
		setT1source(t1source);
		setAddr(addr);
		setPosx(posx);
		setPosy(posy);
	}

	/**
	 * Compares all 34 fields pairwise with JceUtil.equals and stops at the first mismatch. The
	 * list field is compared through JceUtil like the rest.
	 */
	public boolean equals(Object o)
	{
		MoodFeed t = (MoodFeed) o;
		return (JceUtil.equals(this.type, t.type)
				&& JceUtil.equals(this.moodid, t.moodid)
				&& JceUtil.equals(this.mood, t.mood)
				&& JceUtil.equals(this.cmt, t.cmt)
				&& JceUtil.equals(this.replycount, t.replycount)
				&& JceUtil.equals(this.mooduin, t.mooduin)
				&& JceUtil.equals(this.moodnick, t.moodnick)
				&& JceUtil.equals(this.cmtnick, t.cmtnick)
				&& JceUtil.equals(this.cmtuin, t.cmtuin)
				&& JceUtil.equals(this.cmttime, t.cmttime)
				&& JceUtil.equals(this.replylist, t.replylist)
				&& JceUtil.equals(this.act, t.act)
				&& JceUtil.equals(this.cmtnum, t.cmtnum)
				&& JceUtil.equals(this.cmtid, t.cmtid)
				&& JceUtil.equals(this.stringmoodid, t.stringmoodid)
				&& JceUtil.equals(this.stringcmtid, t.stringcmtid)
				&& JceUtil.equals(this.richtype, t.richtype)
				&& JceUtil.equals(this.sourcename, t.sourcename)
				&& JceUtil.equals(this.url1, t.url1)
				&& JceUtil.equals(this.url2, t.url2)
				&& JceUtil.equals(this.replistsize, t.replistsize)
				&& JceUtil.equals(this.isforward, t.isforward)
				&& JceUtil.equals(this.lastfwdcontent, t.lastfwdcontent)
				&& JceUtil.equals(this.orisourcename, t.orisourcename)
				&& JceUtil.equals(this.oriname, t.oriname)
				&& JceUtil.equals(this.oriuin, t.oriuin)
				&& JceUtil.equals(this.oritime, t.oritime)
				&& JceUtil.equals(this.orisum, t.orisum)
				&& JceUtil.equals(this.orimoodid, t.orimoodid)
				&& JceUtil.equals(this.orit1source, t.orit1source)
				&& JceUtil.equals(this.t1source, t.t1source)
				&& JceUtil.equals(this.addr, t.addr)
				&& JceUtil.equals(this.posx, t.posx) && JceUtil.equals(
				this.posy, t.posy));
	}

	/**
	 * Makes a shallow copy through Object.clone. Primitive fields are copied and String references
	 * point at the same immutable strings, but the copy and the original also share the same
	 * replylist object.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	/**
	 * Writes each field under its tag in ascending order from 1 to 34. Tags 1 to 3 and every
	 * numeric or boolean field are always written.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.type, 1);
		_os.write(this.moodid, 2);
		_os.write(this.mood, 3);
		// From tag 4 on, each string or list field is guarded, so a null value leaves its tag out
		// of the stream instead of being written.
		if (null != this.cmt)
		{
			_os.write(this.cmt, 4);
		}
		_os.write(this.replycount, 5);
		_os.write(this.mooduin, 6);
		if (null != this.moodnick)
		{
			_os.write(this.moodnick, 7);
		}
		if (null != this.cmtnick)
		{
			_os.write(this.cmtnick, 8);
		}
		_os.write(this.cmtuin, 9);
		_os.write(this.cmttime, 10);
		if (null != this.replylist)
		{
			_os.write(this.replylist, 11);
		}
		_os.write(this.act, 12);
		_os.write(this.cmtnum, 13);
		if (null != this.cmtid)
		{
			_os.write(this.cmtid, 14);
		}
		if (null != this.stringmoodid)
		{
			_os.write(this.stringmoodid, 15);
		}
		if (null != this.stringcmtid)
		{
			_os.write(this.stringcmtid, 16);
		}
		_os.write(this.richtype, 17);
		if (null != this.sourcename)
		{
			_os.write(this.sourcename, 18);
		}
		if (null != this.url1)
		{
			_os.write(this.url1, 19);
		}
		if (null != this.url2)
		{
			_os.write(this.url2, 20);
		}
		_os.write(this.replistsize, 21);
		_os.write(this.isforward, 22);
		if (null != this.lastfwdcontent)
		{
			_os.write(this.lastfwdcontent, 23);
		}
		if (null != this.orisourcename)
		{
			_os.write(this.orisourcename, 24);
		}
		if (null != this.oriname)
		{
			_os.write(this.oriname, 25);
		}
		_os.write(this.oriuin, 26);
		_os.write(this.oritime, 27);
		_os.write(this.orisum, 28);
		if (null != this.orimoodid)
		{
			_os.write(this.orimoodid, 29);
		}
		_os.write(this.orit1source, 30);
		_os.write(this.t1source, 31);
		if (null != this.addr)
		{
			_os.write(this.addr, 32);
		}
		_os.write(this.posx, 33);
		_os.write(this.posy, 34);
	}

	/**
	 * Static and shared by all MoodFeed instances. It is created on the first readFrom call and
	 * reused afterwards, so it holds only the one-element prototype, never decoded data.
	 */
	static java.util.ArrayList<Mood> cache_replylist;

	/**
	 * Reads the tags in the same order writeTo writes them, with only tags 1 to 3 read as
	 * required. For optional numeric and boolean tags, the field's current value is passed as the
	 * default. Reading into a fresh feed thus leaves absent numbers at zero and isforward at true.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setType(_is.read(this.type, 1, true));
		this.setMoodid(_is.readString(2, true));
		this.setMood(_is.readString(3, true));
		this.setCmt(_is.readString(4, false));
		this.setReplycount(_is.read(this.replycount, 5, false));
		this.setMooduin(_is.read(this.mooduin, 6, false));
		this.setMoodnick(_is.readString(7, false));
		this.setCmtnick(_is.readString(8, false));
		this.setCmtuin(_is.read(this.cmtuin, 9, false));
		this.setCmttime(_is.read(this.cmttime, 10, false));
		// prototype list telling the reader the element type
		if (null == cache_replylist)
		{
			cache_replylist = new java.util.ArrayList<Mood>();
			Mood moodItem = new Mood();
			cache_replylist.add(moodItem);
		}
		this.setReplylist((java.util.ArrayList<Mood>) (_is.read(
				cache_replylist, 11, false)));
		this.setAct(_is.read(this.act, 12, false));
		this.setCmtnum(_is.read(this.cmtnum, 13, false));
		this.setCmtid(_is.readString(14, false));
		this.setStringmoodid(_is.readString(15, false));
		this.setStringcmtid(_is.readString(16, false));
		this.setRichtype(_is.read(this.richtype, 17, false));
		this.setSourcename(_is.readString(18, false));
		this.setUrl1(_is.readString(19, false));
		this.setUrl2(_is.readString(20, false));
		this.setReplistsize(_is.read(this.replistsize, 21, false));
		this.setIsforward(_is.read(this.isforward, 22, false));
		this.setLastfwdcontent(_is.readString(23, false));
		this.setOrisourcename(_is.readString(24, false));
		this.setOriname(_is.readString(25, false));
		this.setOriuin(_is.read(this.oriuin, 26, false));
		this.setOritime(_is.read(this.oritime, 27, false));
		this.setOrisum(_is.read(this.orisum, 28, false));
		this.setOrimoodid(_is.readString(29, false));
		this.setOrit1source(_is.read(this.orit1source, 30, false));
		this.setT1source(_is.read(this.t1source, 31, false));
		this.setAddr(_is.readString(32, false));
		this.setPosx(_is.read(this.posx, 33, false));
		this.setPosy(_is.read(this.posy, 34, false));
	}

	/**
	 * Appends each field as a named entry in declaration order through a JceDisplayer built over
	 * _os. _level is handed to the displayer unchanged, and replylist is passed as is, null
	 * included.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.type, "type");
		_ds.display(this.moodid, "moodid");
		_ds.display(this.mood, "mood");
		_ds.display(this.cmt, "cmt");
		_ds.display(this.replycount, "replycount");
		_ds.display(this.mooduin, "mooduin");
		_ds.display(this.moodnick, "moodnick");
		_ds.display(this.cmtnick, "cmtnick");
		_ds.display(this.cmtuin, "cmtuin");
		_ds.display(this.cmttime, "cmttime");
		_ds.display(this.replylist, "replylist");
		_ds.display(this.act, "act");
		_ds.display(this.cmtnum, "cmtnum");
		_ds.display(this.cmtid, "cmtid");
		_ds.display(this.stringmoodid, "stringmoodid");
		_ds.display(this.stringcmtid, "stringcmtid");
		_ds.display(this.richtype, "richtype");
		_ds.display(this.sourcename, "sourcename");
		_ds.display(this.url1, "url1");
		_ds.display(this.url2, "url2");
		_ds.display(this.replistsize, "replistsize");
		_ds.display(this.isforward, "isforward");
		_ds.display(this.lastfwdcontent, "lastfwdcontent");
		_ds.display(this.orisourcename, "orisourcename");
		_ds.display(this.oriname, "oriname");
		_ds.display(this.oriuin, "oriuin");
		_ds.display(this.oritime, "oritime");
		_ds.display(this.orisum, "orisum");
		_ds.display(this.orimoodid, "orimoodid");
		_ds.display(this.orit1source, "orit1source");
		_ds.display(this.t1source, "t1source");
		_ds.display(this.addr, "addr");
		_ds.display(this.posx, "posx");
		_ds.display(this.posy, "posy");
	}
}
