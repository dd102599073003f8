/*
 * Describes a user profile as a JCE struct. It holds a nested UserIdInfo account at tag 0, then
 * gender, address, creation and update times, job, description and mail, a nested QQInfo at tag 8
 * and an assigned number at tag 9. writeTo and readFrom walk tags 0 to 9 in the same order, and
 * only tags 0 to 3 are required on read. Nested structs are decoded through static template
 * instances, cache_stId and cache_stQQ, which readFrom creates on first use and keeps for all
 * later calls.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

/**
 * 用户信息
 */
public final class UserInfo extends com.qq.taf.jce.JceStruct implements java.lang.Cloneable
{
	/**
	 * Starts null, so a struct from the no-argument constructor has no account until setStId is
	 * called or readFrom fills it.
	 */
	public UserIdInfo stId = null;
	/**
	 * Gender is kept as a single byte, and the code gives no meaning to its values.
	 */
	public byte cGender = (byte) 0;
	public String strAddr = "";
	public long lCreateTime = 0L;
	public long lUpdateTime = 0L;
	public String strJob = "";
	public String strDesc = "";
	public String strMail = "";
	public QQInfo stQQ = null;
	public long lNo = 0L;

	public String className()
	{
		return "GardaNix.UserInfo";
	}

	public String fullClassName()
	{
		return "GardaNix.UserInfo";
	}

	public UserInfo()
	{
		setStId(this.stId);
		setCGender(this.cGender);
		setStrAddr(this.strAddr);
		setLCreateTime(this.lCreateTime);
		setLUpdateTime(this.lUpdateTime);
		setStrJob(this.strJob);
		setStrDesc(this.strDesc);
		setStrMail(this.strMail);
		setStQQ(this.stQQ);
		setLNo(this.lNo);
	}

	public UserInfo(UserIdInfo stId, byte cGender, String strAddr, long lCreateTime, long lUpdateTime, String strJob, String strDesc, String strMail, QQInfo stQQ, long lNo)
	{
		setStId(stId);
		setCGender(cGender);
		setStrAddr(strAddr);
		setLCreateTime(lCreateTime);
		setLUpdateTime(lUpdateTime);
		setStrJob(strJob);
		setStrDesc(strDesc);
		setStrMail(strMail);
		setStQQ(stQQ);
		setLNo(lNo);
	}

	
	public UserIdInfo getStId()
	{
		return this.stId;
	}

	
	public void setStId(UserIdInfo stId)
	{
		this.stId = stId;
	}

	/**
	 * 性别
	 */
	public byte getCGender()
	{
		return this.cGender;
	}

	
	public void setCGender(byte cGender)
	{
		this.cGender = cGender;
	}

	/**
	 * 地址
	 */
	public String getStrAddr()
	{
		return this.strAddr;
	}

	
	public void setStrAddr(String strAddr)
	{
		this.strAddr = strAddr;
	}

	/**
	 * 创建时间
	 */
	public long getLCreateTime()
	{
		return this.lCreateTime;
	}

	
	public void setLCreateTime(long lCreateTime)
	{
		this.lCreateTime = lCreateTime;
	}

	/**
	 * 更新时间
	 */
	public long getLUpdateTime()
	{
		return this.lUpdateTime;
	}

	
	public void setLUpdateTime(long lUpdateTime)
	{
		this.lUpdateTime = lUpdateTime;
	}

	/**
	 * 职业
	 */
	public String getStrJob()
	{
		return this.strJob;
	}

	
	public void setStrJob(String strJob)
	{
		this.strJob = strJob;
	}

	/**
	 * 个人简介
	 */
	public String getStrDesc()
	{
		return this.strDesc;
	}

	
	public void setStrDesc(String strDesc)
	{
		this.strDesc = strDesc;
	}

	/**
	 * 邮箱地址
	 */
	public String getStrMail()
	{
		return this.strMail;
	}

	
	public void setStrMail(String strMail)
	{
		this.strMail = strMail;
	}

	/**
	 * QQ信息.
	 */
	public QQInfo getStQQ()
	{
		return this.stQQ;
	}

	
	public void setStQQ(QQInfo stQQ)
	{
		this.stQQ = stQQ;
	}

	/**
	 * 分配的编号
	 */
	public long getLNo()
	{
		return this.lNo;
	}

	
	public void setLNo(long lNo)
	{
		this.lNo = lNo;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		UserInfo t = (UserInfo) o;
		// Comparison covers all ten fields, including both nested structs.
		return (JceUtil.equals(this.stId, t.stId))
				&& (JceUtil.equals(this.cGender, t.cGender))
				&& (JceUtil.equals(this.strAddr, t.strAddr))
				&& (JceUtil.equals(this.lCreateTime, t.lCreateTime))
				&& (JceUtil.equals(this.lUpdateTime, t.lUpdateTime))
				&& (JceUtil.equals(this.strJob, t.strJob))
				&& (JceUtil.equals(this.strDesc, t.strDesc))
				&& (JceUtil.equals(this.strMail, t.strMail))
				&& (JceUtil.equals(this.stQQ, t.stQQ))
				&& (JceUtil.equals(this.lNo, t.lNo));
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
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
		catch (CloneNotSupportedException ex)
		{
			assert false; // impossible
		}
		return o;
	}

	/**
	 * Tags 0 to 9 must match readFrom. The update time at tag 4 and the number at tag 9 are always
	 * written, while tags 5 to 8 are omitted when null.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.stId, 0);
		_os.write(this.cGender, 1);
		_os.write(this.strAddr, 2);
		_os.write(this.lCreateTime, 3);
		_os.write(this.lUpdateTime, 4);
		if (this.strJob != null)
		{
			_os.write(this.strJob, 5);
		}
		if (this.strDesc != null)
		{
			_os.write(this.strDesc, 6);
		}
		if (this.strMail != null)
		{
			_os.write(this.strMail, 7);
		}
		// A null QQInfo leaves tag 8 out entirely rather than writing an empty struct.
		if (this.stQQ != null)
		{
			_os.write(this.stQQ, 8);
		}
		_os.write(this.lNo, 9);
	}

	/**
	 * Template handed to the stream so it knows which struct type to decode at tag 0; being
	 * static, it is shared by every UserInfo.
	 */
	static UserIdInfo cache_stId;

	public void readFrom(JceInputStream _is)
	{
		// Built on the first readFrom call and reused by every call after it.
		if (null == cache_stId)
		{
			cache_stId = new UserIdInfo();
		}
		// Tag 0 is required, so the stream is expected to carry an account.
		setStId( (UserIdInfo) _is.read(cache_stId, 0, true));

		setCGender(_is.read(this.cGender, 1, true));

		setStrAddr(_is.readString(2, true));

		setLCreateTime(_is.read(this.lCreateTime, 3, true));

		// From tag 4 on, each field is read as optional, including lUpdateTime and lNo, which
		// writeTo always emits; the current value is passed in as the read's default.
		setLUpdateTime(_is.read(this.lUpdateTime, 4, false));

		setStrJob(_is.readString(5, false));

		setStrDesc(_is.readString(6, false));

		setStrMail(_is.readString(7, false));

		if (null == cache_stQQ)
		{
			cache_stQQ = new QQInfo();
		}
		// Same lazy template pattern as cache_stId, here for the optional QQInfo at tag 8.
		setStQQ( (QQInfo) _is.read(cache_stQQ, 8, false));

		setLNo(_is.read(this.lNo, 9, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stId, "stId");
		_ds.display(this.cGender, "cGender");
		_ds.display(this.strAddr, "strAddr");
		_ds.display(this.lCreateTime, "lCreateTime");
		_ds.display(this.lUpdateTime, "lUpdateTime");
		_ds.display(this.strJob, "strJob");
		_ds.display(this.strDesc, "strDesc");
		_ds.display(this.strMail, "strMail");
		_ds.display(this.stQQ, "stQQ");
		_ds.display(this.lNo, "lNo");
	}

	/**
	 * Being static, it holds null from class load until the first readFrom fills it, even though
	 * it is declared after the methods.
	 */
	static QQInfo cache_stQQ;
}
