/*
 * Uploads a list of BindData structs together with an int flag as a JCE struct. writeTo puts the
 * list under tag 0 and the int under tag 1, and readFrom reads both back as required fields in the
 * same order. A static one-element list, filled on the first read with a default BindData, tells
 * the stream the element type. equals compares both fields through JceUtil, and display prints
 * each with its name.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSUploadAdditionRelation extends JceStruct implements Cloneable{

	public ArrayList<BindData> vFriendInfos = null;
	/**
	 * Sent under tag 1 and required on read, so a stream missing it fails even when the list
	 * decoded. Defaults to 0.
	 */
	public int isIncremental = 0;
    
    
	public String className()
	{
		return "GardaNix.CSUploadAdditionRelation";

	}

	public String fullClassName()
	{
		return "GardaNix.CSUploadAdditionRelation";

	}

    @Override
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(this.vFriendInfos,"vFriendInfos");

		_ds.display(this.isIncremental,"isIncremental");

	}

    public CSUploadAdditionRelation () 
	{

		setVFriendInfos(this.vFriendInfos);

		setIsIncremental(this.isIncremental);

	}

	public CSUploadAdditionRelation (
		ArrayList<BindData> vFriendInfos, 
		int isIncremental
		)
	{

		setVFriendInfos(vFriendInfos);

		setIsIncremental(isIncremental);

	}

    
	public ArrayList<BindData> getVFriendInfos(){
		return vFriendInfos;
	}

	public void setVFriendInfos(ArrayList<BindData> vFriendInfos){
		this.vFriendInfos=vFriendInfos;
	}

    
	public int getIsIncremental(){
		return isIncremental;
	}

	public void setIsIncremental(int isIncremental){
		this.isIncremental=isIncremental;
	}

    
	public boolean equals(Object o)
	{
		if (null == o)
			return false;
		CSUploadAdditionRelation t = (CSUploadAdditionRelation) o;
		return (
			JceUtil.equals(this.vFriendInfos, t.vFriendInfos) && 
			JceUtil.equals(this.isIncremental, t.isIncremental)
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
		_os.write(this.vFriendInfos,0);

		_os.write(this.isIncremental,1);

	}

	/**
	 * Shared by all instances and built once. Its single BindData sample serves only as the decode
	 * template for tag 0.
	 */
	static ArrayList<BindData> cache_vFriendInfos;

    
	public void readFrom(JceInputStream _is) 
	{
		// the cached list tells the stream which element type to decode
		if (cache_vFriendInfos == null) {
			cache_vFriendInfos = new ArrayList<BindData>();
			BindData sample = new BindData();
			cache_vFriendInfos.add(sample);
		}
		setVFriendInfos((ArrayList<BindData>) _is.read(cache_vFriendInfos, 0, true));

		// The int's current value is passed only so the stream decodes an int at tag 1.
		setIsIncremental(_is.read(this.isIncremental, 1, true));

	}
}
