/*
 * Pairs a MsgHeader struct with a raw byte payload as a JCE struct. writeTo puts the header under
 * tag 0 and the bytes under tag 1, and readFrom decodes both as required fields in that order.
 * readFrom relies on two static prototypes, built on first use, to tell the stream what type each
 * tag holds. equals compares header and payload through JceUtil.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSSendMsg extends JceStruct implements Cloneable{

	public MsgHeader stMsgHeader = null;
	/**
	 * The constructor, setValue and getValue store and return this array by reference, so later
	 * changes the caller makes to the array show in this object.
	 */
	public byte value[] = null;
    
    
	public String className()
	{
		return "GardaNix.CSSendMsg";

	}

	public String fullClassName()
	{
		return "GardaNix.CSSendMsg";

	}

    @Override
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(this.stMsgHeader,"stMsgHeader");

		_ds.display(this.value,"value");

	}

    public CSSendMsg () 
	{

		setStMsgHeader(this.stMsgHeader);

		setValue(this.value);

	}

	public CSSendMsg (
		MsgHeader stMsgHeader, 
		byte value[]
		)
	{

		setStMsgHeader(stMsgHeader);

		setValue(value);

	}

    
	public MsgHeader getStMsgHeader(){
		return stMsgHeader;
	}

	public void setStMsgHeader(MsgHeader stMsgHeader){
		this.stMsgHeader=stMsgHeader;
	}

    
	public byte[] getValue(){
		return value;
	}

	public void setValue(byte[] value){
		this.value=value;
	}

    
	public boolean equals(Object o)
	{
		if (null == o)
			return false;
		CSSendMsg t = (CSSendMsg) o;
		return (
			JceUtil.equals(this.stMsgHeader, t.stMsgHeader) && 
			JceUtil.equals(this.value, t.value)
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
		_os.write(this.stMsgHeader,0);

		_os.write(this.value,1);

	}

	static MsgHeader cache_stMsgHeader;

	static byte cache_value[];

    
	public void readFrom(JceInputStream _is) 
	{
		if (cache_stMsgHeader == null) {
			cache_stMsgHeader = new MsgHeader();
		}
		setStMsgHeader((MsgHeader) _is.read(cache_stMsgHeader, 0, true));

		// A one-element byte array, built once and shared by all instances. It only marks tag 1 as
		// a byte array; the decoded bytes arrive as the return value of the read.
		if (cache_value == null) {
			cache_value = new byte [1];
			byte sample = 0;
			cache_value[0] = sample;
		}
		setValue(_is.read(cache_value, 1, true));

	}
}
