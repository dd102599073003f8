/*
 * Holds eight fields as a JCE struct: a long uin, an int type, a string id, two more int codes, a
 * description string, a CommonId and a URL string, under tags 0 to 7 in that order. The URL is the
 * only optional field. writeTo leaves tag 7 out when strUrl is null, and readFrom reads tag 7 as
 * not required, so a struct without a URL still round-trips. Every other tag is required on read.
 * display prints each field by name.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSimpeach extends JceStruct implements Cloneable
{

	public String className()
	{
		return "GardaNix.CSimpeach";
	}

	public String fullClassName()
	{
		return "GardaNix.CSimpeach";
	}

	/**
	 * EvilType starts at the value of ID_TYPE.ID_TYPE_NA rather than 0, while the strings start
	 * empty and stId starts as null. Each default is then passed through its setter.
	 */
	public CSimpeach()
	{
		lEvilUin = 0L;
		EvilType = ID_TYPE.ID_TYPE_NA.value();
		strEvilId = "";
		iSrcType = 0;
		ImpeachType = 0;
		strImpeachDesc = "";
		stId = null;
		strUrl = "";
		setLEvilUin(lEvilUin);
		setEvilType(EvilType);
		setStrEvilId(strEvilId);
		setISrcType(iSrcType);
		setImpeachType(ImpeachType);
		setStrImpeachDesc(strImpeachDesc);
		setStId(stId);
		setStrUrl(strUrl);
	}

	/**
	 * Applies the same defaults first and then stores each argument through its setter. A null
	 * strUrl passed here is accepted by writeTo, which skips tag 7 in that case.
	 */
	public CSimpeach(long lEvilUin, int EvilType, String strEvilId,
			int iSrcType, int ImpeachType, String strImpeachDesc, CommonId stId,
			String strUrl)
	{
		this.lEvilUin = 0L;
		this.EvilType = ID_TYPE.ID_TYPE_NA.value();
		this.strEvilId = "";
		this.iSrcType = 0;
		this.ImpeachType = 0;
		this.strImpeachDesc = "";
		this.stId = null;
		this.strUrl = "";
		setLEvilUin(lEvilUin);
		setEvilType(EvilType);
		setStrEvilId(strEvilId);
		setISrcType(iSrcType);
		setImpeachType(ImpeachType);
		setStrImpeachDesc(strImpeachDesc);
		setStId(stId);
		setStrUrl(strUrl);
	}

	public long getLEvilUin()
	{
		return lEvilUin;
	}

	public void setLEvilUin(long lEvilUin)
	{
		this.lEvilUin = lEvilUin;
	}

	public int getEvilType()
	{
		return EvilType;
	}

	public void setEvilType(int EvilType)
	{
		this.EvilType = EvilType;
	}

	public String getStrEvilId()
	{
		return strEvilId;
	}

	public void setStrEvilId(String strEvilId)
	{
		this.strEvilId = strEvilId;
	}

	public int getISrcType()
	{
		return iSrcType;
	}

	public void setISrcType(int iSrcType)
	{
		this.iSrcType = iSrcType;
	}

	public int getImpeachType()
	{
		return ImpeachType;
	}

	public void setImpeachType(int ImpeachType)
	{
		this.ImpeachType = ImpeachType;
	}

	public String getStrImpeachDesc()
	{
		return strImpeachDesc;
	}

	public void setStrImpeachDesc(String strImpeachDesc)
	{
		this.strImpeachDesc = strImpeachDesc;
	}

	public CommonId getStId()
	{
		return stId;
	}

	public void setStId(CommonId stId)
	{
		this.stId = stId;
	}

	public String getStrUrl()
	{
		return strUrl;
	}

	public void setStrUrl(String strUrl)
	{
		this.strUrl = strUrl;
	}

	/**
	 * Returns true only when all eight fields match under JceUtil.equals. Checking goes in
	 * declaration order and stops at the first difference; a null argument gives false.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		else
		{
			CSimpeach t = (CSimpeach) o;
			return JceUtil.equals(lEvilUin, t.lEvilUin)
					&& JceUtil.equals(EvilType, t.EvilType)
					&& JceUtil.equals(strEvilId, t.strEvilId)
					&& JceUtil.equals(iSrcType, t.iSrcType)
					&& JceUtil.equals(ImpeachType, t.ImpeachType)
					&& JceUtil.equals(strImpeachDesc, t.strImpeachDesc)
					&& JceUtil.equals(stId, t.stId)
					&& JceUtil.equals(strUrl, t.strUrl);
		}
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Object.clone copies the fields by value, so the clone shares the same stId object and
	 * strings with the original.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		} catch (CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(lEvilUin, 0);
		_os.write(EvilType, 1);
		_os.write(strEvilId, 2);
		_os.write(iSrcType, 3);
		_os.write(ImpeachType, 4);
		_os.write(strImpeachDesc, 5);
		_os.write(stId, 6);
		// Only tag 7 has a null check. When strUrl is null, nothing is written for it, and
		// readFrom accepts that because it reads this tag as optional.
		if (strUrl != null)
			_os.write(strUrl, 7);
	}

	public void readFrom(JceInputStream _is)
	{
		setLEvilUin(_is.read(lEvilUin, 0, true));
		setEvilType(_is.read(EvilType, 1, true));
		setStrEvilId(_is.readString(2, true));
		setISrcType(_is.read(iSrcType, 3, true));
		setImpeachType(_is.read(ImpeachType, 4, true));
		setStrImpeachDesc(_is.readString(5, true));
		// The CommonId template for tag 6 is created on the first read and kept in a static field
		// shared by all instances.
		if (cache_stId == null)
		{
			cache_stId = new CommonId();
		}
		setStId((CommonId) _is.read(cache_stId, 6, true));
		// required is false here, so a stream that ends after tag 6 still decodes, and strUrl gets
		// whatever readString returns for the missing tag.
		setStrUrl(_is.readString(7, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lEvilUin, "lEvilUin");
		_ds.display(EvilType, "EvilType");
		_ds.display(strEvilId, "strEvilId");
		_ds.display(iSrcType, "iSrcType");
		_ds.display(ImpeachType, "ImpeachType");
		_ds.display(strImpeachDesc, "strImpeachDesc");
		_ds.display(stId, "stId");
		_ds.display(strUrl, "strUrl");
	}

	public long lEvilUin;
	public int EvilType;
	public String strEvilId;
	public int iSrcType;
	public int ImpeachType;
	public String strImpeachDesc;
	public CommonId stId;
	public String strUrl;
	static int cache_EvilType;
	static CommonId cache_stId;
}
