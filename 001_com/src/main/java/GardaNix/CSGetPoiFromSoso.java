/*
 * Carries two int fields through the Jce tag format: iLatitude at tag 0 and iLongitude at tag 1.
 * display prints both by name.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetPoiFromSoso extends JceStruct implements Cloneable
{
	public int iLatitude = 0;
	public int iLongitude = 0;

	public String className()
	{
		return "GardaNix.CSGetPoiFromSoso";
	}

	public String fullClassName()
	{
		return "GardaNix.CSGetPoiFromSoso";
	}

	public CSGetPoiFromSoso()
	{
		setILatitude(this.iLatitude);
		setILongitude(this.iLongitude);
	}

	public CSGetPoiFromSoso(int iLatitude, int iLongitude)
	{
		setILatitude(iLatitude);
		setILongitude(iLongitude);
	}

	public int getILatitude()
	{
		return this.iLatitude;
	}
	public void setILatitude(int iLatitude) {
		this.iLatitude = iLatitude;
	}

	public int getILongitude()
	{
		return this.iLongitude;
	}
	public void setILongitude(int iLongitude) {
		this.iLongitude = iLongitude;
	}

	/**
	 * Two instances are equal only when each field matches its own counterpart. For example, (5,
	 * 7) equals (5, 7) but not (7, 5).
	 */
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		CSGetPoiFromSoso t = (CSGetPoiFromSoso)o;
		return (JceUtil.equals(this.iLatitude, t.iLatitude)) && (JceUtil.equals(this.iLongitude, t.iLongitude));
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}return 0;
	}

	/**
	 * Both fields are int, so the shallow Object.clone copy is independent of the original.
	 */
	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * Latitude goes out at tag 0 and longitude at tag 1. readFrom must keep this pairing, or the
	 * two values swap on decode.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iLatitude, 0);
		_os.write(this.iLongitude, 1);
	}

	/**
	 * Both tags are required, so a stream carrying only one of them fails to decode.
	 */
	public void readFrom(JceInputStream _is)
	{
		setILatitude(_is.read(this.iLatitude, 0, true));
		setILongitude(_is.read(this.iLongitude, 1, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iLatitude, "iLatitude");
		_ds.display(this.iLongitude, "iLongitude");
	}
}
