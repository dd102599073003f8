/*
 * Carries three ints as a JCE struct at tags 0, 1 and 2. writeTo writes them in that order, and
 * readFrom reads them in the same order. Only tag 0 is required on read; tags 1 and 2 are
 * optional. Constructors and setters store the values as given, equals compares all three through
 * JceUtil, and display prints each with its name.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSUpdate extends JceStruct implements Cloneable{

	public int nVersionCode = 0;
	public int iUpdateTermType = 0;
	public int iChannelNum = 0;
    
    
	public String className()
	{
		return "GardaNix.CSUpdate";

	}

	public String fullClassName()
	{
		return "GardaNix.CSUpdate";

	}

    @Override
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(this.nVersionCode,"nVersionCode");

		_ds.display(this.iUpdateTermType,"iUpdateTermType");

		_ds.display(this.iChannelNum,"iChannelNum");

	}

    public CSUpdate () 
	{

		setNVersionCode(this.nVersionCode);

		setIUpdateTermType(this.iUpdateTermType);

		setIChannelNum(this.iChannelNum);

	}

	public CSUpdate (
		int nVersionCode, 
		int iUpdateTermType, 
		int iChannelNum
		)
	{

		setNVersionCode(nVersionCode);

		setIUpdateTermType(iUpdateTermType);

		setIChannelNum(iChannelNum);

	}

    
	public int getNVersionCode(){
		return nVersionCode;
	}

	public void setNVersionCode(int nVersionCode){
		this.nVersionCode=nVersionCode;
	}

    
	public int getIUpdateTermType(){
		return iUpdateTermType;
	}

	public void setIUpdateTermType(int iUpdateTermType){
		this.iUpdateTermType=iUpdateTermType;
	}

    
	public int getIChannelNum(){
		return iChannelNum;
	}

	public void setIChannelNum(int iChannelNum){
		this.iChannelNum=iChannelNum;
	}

    
	public boolean equals(Object o)
	{
		if (null == o)
			return false;
		CSUpdate t = (CSUpdate) o;
		return (
			JceUtil.equals(this.nVersionCode, t.nVersionCode) && 
			JceUtil.equals(this.iUpdateTermType, t.iUpdateTermType) && 
			JceUtil.equals(this.iChannelNum, t.iChannelNum)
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
		_os.write(this.nVersionCode,0);

		_os.write(this.iUpdateTermType,1);

		_os.write(this.iChannelNum,2);

	}

    
	public void readFrom(JceInputStream _is) 
	{
		// Required: a stream without tag 0 fails the read.
		setNVersionCode(_is.read(this.nVersionCode, 0, true));

		// These two tags are optional. When either is missing from the stream, the field's current
		// value is passed as the fallback. For example, a stream holding only tag 0 with value 5,
		// read into a fresh object, yields nVersionCode 5, iUpdateTermType 0 and iChannelNum 0.
		setIUpdateTermType(_is.read(this.iUpdateTermType, 1, false));

		setIChannelNum(_is.read(this.iChannelNum, 2, false));

	}
}
