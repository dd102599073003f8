/*
 * Sends a UserInfo struct plus a cover string as a JCE struct, with tag 0 carrying the UserInfo
 * and tag 1 the string. writeTo always writes tag 0 but writes tag 1 only when the string is
 * non-null. This matches readFrom, which treats tag 1 as optional and tag 0 as required. A static
 * UserInfo prototype, built on first read, tells the stream which struct to decode.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSSetUserInfo extends JceStruct implements Cloneable{

	public UserInfo stUserInfo = null;
	/**
	 * Starts as the empty string, so a new object writes tag 1. Setting it to null drops tag 1
	 * from the output.
	 */
	public String strCover = "";
    
    
	public String className()
	{
		return "GardaNix.CSSetUserInfo";

	}

	public String fullClassName()
	{
		return "GardaNix.CSSetUserInfo";

	}

    @Override
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(this.stUserInfo,"stUserInfo");

		_ds.display(this.strCover,"strCover");

	}

    public CSSetUserInfo () 
	{

		setStUserInfo(this.stUserInfo);

		setStrCover(this.strCover);

	}

	public CSSetUserInfo (
		UserInfo stUserInfo, 
		String strCover
		)
	{

		setStUserInfo(stUserInfo);

		setStrCover(strCover);

	}

    
	public UserInfo getStUserInfo(){
		return stUserInfo;
	}

	public void setStUserInfo(UserInfo stUserInfo){
		this.stUserInfo=stUserInfo;
	}

    
	public String getStrCover(){
		return strCover;
	}

	public void setStrCover(String strCover){
		this.strCover=strCover;
	}

    
	public boolean equals(Object o)
	{
		if (null == o)
			return false;
		CSSetUserInfo t = (CSSetUserInfo) o;
		return (
			JceUtil.equals(this.stUserInfo, t.stUserInfo) && 
			JceUtil.equals(this.strCover, t.strCover)
			);
	}

    public int hashCode() 
	{
		try {
			throw new Exception("Need define key first!");

		} catch (Exception ex) {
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
        catch (CloneNotSupportedException e)
        {
			assert false;
        }
        return o;
    }

public void writeTo(JceOutputStream _os) 
	{
		_os.write(this.stUserInfo,0);

		if (null != this.strCover)
			_os.write(this.strCover,1);

	}

	/**
	 * Created once on the first readFrom and shared by every instance as the decode template for
	 * tag 0.
	 */
	static UserInfo cache_stUserInfo;

    
	public void readFrom(JceInputStream _is) 
	{
		if (cache_stUserInfo == null) {
			cache_stUserInfo = new UserInfo();
		}
		setStUserInfo((UserInfo) _is.read(cache_stUserInfo, 0, true));

		setStrCover(_is.readString(1, false));

	}
}
