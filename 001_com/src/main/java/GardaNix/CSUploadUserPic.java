/*
 * Pairs a MsgHeader at tag 0 with a StreamData at tag 1 as a JCE struct. Both nested structs are
 * written whole by writeTo and read back as required by readFrom. display prints both by name.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSUploadUserPic extends JceStruct implements Cloneable
{

	public String className()
	{
		return "GardaNix.CSUploadUserPic";
	}

	public String fullClassName()
	{
		return "GardaNix.CSUploadUserPic";
	}

	public CSUploadUserPic()
	{
		stMsgHeader = null;
		stStreamData = null;
		setStMsgHeader(stMsgHeader);
		setStStreamData(stStreamData);
	}

	/**
	 * Starts both fields at null and then stores the given header and stream data objects as they
	 * are.
	 */
	public CSUploadUserPic(MsgHeader stMsgHeader, StreamData stStreamData)
	{
		this.stMsgHeader = null;
		this.stStreamData = null;
		setStMsgHeader(stMsgHeader);
		setStStreamData(stStreamData);
	}

	public MsgHeader getStMsgHeader()
	{
		return stMsgHeader;
	}

	public void setStMsgHeader(MsgHeader stMsgHeader)
	{
		this.stMsgHeader = stMsgHeader;
	}

	public StreamData getStStreamData()
	{
		return stStreamData;
	}

	public void setStStreamData(StreamData stStreamData)
	{
		this.stStreamData = stStreamData;
	}

	/**
	 * Returns true only when both nested structs match under JceUtil.equals; a null argument gives
	 * false.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		else
		{
			CSUploadUserPic t = (CSUploadUserPic) o;
			return JceUtil.equals(stMsgHeader, t.stMsgHeader)
					&& JceUtil.equals(stStreamData, t.stStreamData);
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
	 * The shallow copy from Object.clone shares the same MsgHeader and StreamData objects with the
	 * original.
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
		_os.write(stMsgHeader, 0);
		_os.write(stStreamData, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		// Each nested field has its own static template instance, created lazily just before the
		// read at its tag. The stream uses that template to learn which struct type to decode
		// there.
		if (cache_stMsgHeader == null)
		{
			cache_stMsgHeader = new MsgHeader();
		}
		setStMsgHeader((MsgHeader) _is.read(cache_stMsgHeader, 0, true));
		if (cache_stStreamData == null)
		{
			cache_stStreamData = new StreamData();
		}
		setStStreamData((StreamData) _is.read(cache_stStreamData, 1, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stMsgHeader, "stMsgHeader");
		_ds.display(stStreamData, "stStreamData");
	}

	public MsgHeader stMsgHeader;
	public StreamData stStreamData;
	static MsgHeader cache_stMsgHeader;
	static StreamData cache_stStreamData;
}
