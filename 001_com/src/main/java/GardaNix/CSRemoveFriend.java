/*
 * Carries a list of long ids for a remove-friend request as a JCE struct. writeTo puts the list
 * under tag 0, and readFrom reads it back from tag 0 as a required field. The constructors and
 * setter store the list by reference. display prints the list with its name, and equals compares
 * only that list through JceUtil.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSRemoveFriend extends JceStruct implements Cloneable{

	/**
	 * Written under tag 0. It stays null until a caller sets it, because the no-argument
	 * constructor keeps the null default.
	 */
	public ArrayList<Long> luuid = null;
    
    
	public String className()
	{
		return "GardaNix.CSRemoveFriend";

	}

	public String fullClassName()
	{
		return "GardaNix.CSRemoveFriend";

	}

    @Override
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(this.luuid,"luuid");

	}

    public CSRemoveFriend () 
	{

		setLuuid(this.luuid);

	}

	public CSRemoveFriend (
		ArrayList<Long> luuid
		)
	{

		setLuuid(luuid);

	}

    
	public ArrayList<Long> getLuuid(){
		return luuid;
	}

	public void setLuuid(ArrayList<Long> luuid){
		this.luuid=luuid;
	}

    
	public boolean equals(Object o)
	{
		if (null == o)
			return false;
		CSRemoveFriend t = (CSRemoveFriend) o;
		return (
			JceUtil.equals(this.luuid, t.luuid)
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
		_os.write(this.luuid,0);
	}

	/**
	 * Shared by every instance and built once, on the first readFrom, holding a single 0L sample
	 * element.
	 */
	static ArrayList<Long> cache_luuid;

    
	public void readFrom(JceInputStream _is) 
	{
		// the cached list tells the stream which element type to decode
		if (cache_luuid == null) {
			cache_luuid = new ArrayList<Long>();
			long sample = 0L;
			cache_luuid.add(sample);
		}
		setLuuid((ArrayList<Long>) _is.read(cache_luuid, 0, true));
	}
}
