/*
 * Holds a single int switch value as a JCE struct. writeTo writes it under tag 0, and readFrom
 * reads it back as a required field. The constructors and setter store the int as given, equals
 * compares it through JceUtil, and display prints it with its name.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSSetMsgSwitch extends JceStruct implements Cloneable{

	public int iSetMsgOn = 0;
    
    
	public String className()
	{
		return "GardaNix.CSSetMsgSwitch";

	}

	public String fullClassName()
	{
		return "GardaNix.CSSetMsgSwitch";

	}

    @Override
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(this.iSetMsgOn,"iSetMsgOn");

	}

    public CSSetMsgSwitch () 
	{

		setISetMsgOn(this.iSetMsgOn);

	}

	public CSSetMsgSwitch (
		int iSetMsgOn
		)
	{

		setISetMsgOn(iSetMsgOn);

	}

    
	public int getISetMsgOn(){
		return iSetMsgOn;
	}

	public void setISetMsgOn(int iSetMsgOn){
		this.iSetMsgOn=iSetMsgOn;
	}

    
	public boolean equals(Object o)
	{
		if (null == o)
			return false;
		CSSetMsgSwitch t = (CSSetMsgSwitch) o;
		return (
			JceUtil.equals(this.iSetMsgOn, t.iSetMsgOn)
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
		_os.write(this.iSetMsgOn,0);

	}

    
	public void readFrom(JceInputStream _is) 
	{
		// The current value is passed only so the stream decodes an int. Because the field is
		// required, a stream lacking tag 0 fails instead of leaving the old value.
		setISetMsgOn(_is.read(this.iSetMsgOn, 0, true));

	}
}
