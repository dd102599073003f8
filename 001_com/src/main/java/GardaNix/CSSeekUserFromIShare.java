/*
 * Encodes a seek request of three fields as a JCE struct: an int type at tag 0, a string at tag 1
 * and a byte at tag 2. writeTo emits them in tag order, and readFrom reads them back in the same
 * order, with the first two required and the byte optional. equals compares all three fields
 * through JceUtil, and display prints each with its name.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSSeekUserFromIShare extends JceStruct implements Cloneable{

	public int eSeekType = 0;
	public String sSeekContent = "";
	/**
	 * Optional on read. When tag 2 is absent from the stream, the current value is passed in as
	 * the fallback, and that value is 0 for a new object.
	 */
	public byte bNeedType = (byte) 0;
    
    
	public String className()
	{
		return "GardaNix.CSSeekUserFromIShare";

	}

	public String fullClassName()
	{
		return "GardaNix.CSSeekUserFromIShare";

	}

    @Override
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(this.eSeekType,"eSeekType");

		_ds.display(this.sSeekContent,"sSeekContent");

		_ds.display(this.bNeedType,"bNeedType");

	}

    public CSSeekUserFromIShare () 
	{

		setESeekType(this.eSeekType);

		setSSeekContent(this.sSeekContent);

		setBNeedType(this.bNeedType);

	}

	public CSSeekUserFromIShare (
		int eSeekType, 
		String sSeekContent, 
		byte bNeedType
		)
	{

		setESeekType(eSeekType);

		setSSeekContent(sSeekContent);

		setBNeedType(bNeedType);

	}

    
	public int getESeekType(){
		return eSeekType;
	}

	public void setESeekType(int eSeekType){
		this.eSeekType=eSeekType;
	}

    
	public String getSSeekContent(){
		return sSeekContent;
	}

	public void setSSeekContent(String sSeekContent){
		this.sSeekContent=sSeekContent;
	}

    
	public byte getBNeedType(){
		return bNeedType;
	}

	public void setBNeedType(byte bNeedType){
		this.bNeedType=bNeedType;
	}

    
	public boolean equals(Object o)
	{
		if (null == o)
			return false;
		CSSeekUserFromIShare t = (CSSeekUserFromIShare) o;
		return (
			JceUtil.equals(this.eSeekType, t.eSeekType) && 
			JceUtil.equals(this.sSeekContent, t.sSeekContent) && 
			JceUtil.equals(this.bNeedType, t.bNeedType)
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
		_os.write(this.eSeekType,0);

		_os.write(this.sSeekContent,1);

		_os.write(this.bNeedType,2);

	}

	static int cache_eSeekType;

    
	public void readFrom(JceInputStream _is) 
	{
		// Each read passes the field's current value so the stream knows which primitive type to
		// decode. For tags 0 and 1 the flag true makes a missing tag an error rather than a silent
		// default.
		setESeekType(_is.read(this.eSeekType, 0, true));

		setSSeekContent(_is.readString(1, true));

		setBNeedType(_is.read(this.bNeedType, 2, false));

	}
}
