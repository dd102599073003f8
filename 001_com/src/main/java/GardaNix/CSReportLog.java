/*
 * Wraps a list of Log structs as a JCE struct. writeTo emits the list under tag 0, and readFrom
 * decodes it from tag 0 as a required field, using a shared prototype list to learn that each
 * element is a Log. The constructors and setVLog store the caller's list by reference, and equals
 * and display work on that one field.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSReportLog extends JceStruct implements Cloneable{

	/**
	 * Null after the no-argument constructor.
	 */
	public ArrayList<Log> vLog = null;
    
    
	public String className()
	{
		return "GardaNix.CSReportLog";

	}

	public String fullClassName()
	{
		return "GardaNix.CSReportLog";

	}

    @Override
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(this.vLog,"vLog");

	}

    public CSReportLog () 
	{

		setVLog(this.vLog);

	}

	public CSReportLog (
		ArrayList<Log> vLog
		)
	{

		setVLog(vLog);

	}

    
	public ArrayList<Log> getVLog(){
		return vLog;
	}

	public void setVLog(ArrayList<Log> vLog){
		this.vLog=vLog;
	}

    
	public boolean equals(Object o)
	{
		if (null == o)
			return false;
		CSReportLog t = (CSReportLog) o;
		return (
			JceUtil.equals(this.vLog, t.vLog)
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
		_os.write(this.vLog,0);
	}

	/**
	 * Static and filled on the first readFrom with one default-constructed Log. Later reads reuse
	 * it, so every instance shares the same prototype.
	 */
	static ArrayList<Log> cache_vLog;

    
	public void readFrom(JceInputStream _is) 
	{
		// the cached list tells the stream which element type to decode
		if (cache_vLog == null) {
			cache_vLog = new ArrayList<Log>();
			Log sample = new Log();
			cache_vLog.add(sample);
		}
		setVLog((ArrayList<Log>) _is.read(cache_vLog, 0, true));
	}
}
