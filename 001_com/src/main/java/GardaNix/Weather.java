/*
 * Carries one city's weather report as a JCE struct: city, status text, low and high temperature,
 * and a picture. writeTo and readFrom use tags 0 to 4 in the same order. The first four tags are
 * required on read, while the picture at tag 4 is optional and is left out on write when null.
 * display lists each field by name.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

/**
 * 天气信息
 */
public final class Weather extends com.qq.taf.jce.JceStruct implements java.lang.Cloneable
{
	public String sCity = "";
	public String sStatus = "";
	/**
	 * Temperatures are plain ints; the code sets no unit and does not check that the low is below
	 * the high.
	 */
	public int iMinTemperature = 0;
	public int iMaxTemperature = 0;
	public String sWeatherPic = "";

	public String className()
	{
		return "GardaNix.Weather";
	}

	public String fullClassName()
	{
		return "GardaNix.Weather";
	}

	public Weather()
	{
		setSCity(this.sCity);
		setSStatus(this.sStatus);
		setIMinTemperature(this.iMinTemperature);
		setIMaxTemperature(this.iMaxTemperature);
		setSWeatherPic(this.sWeatherPic);
	}

	public Weather(String sCity, String sStatus, int iMinTemperature, int iMaxTemperature, String sWeatherPic)
	{
		setSCity(sCity);
		setSStatus(sStatus);
		setIMinTemperature(iMinTemperature);
		setIMaxTemperature(iMaxTemperature);
		setSWeatherPic(sWeatherPic);
	}

	/**
	 * 城市
	 */
	public String getSCity()
	{
		return this.sCity;
	}

	/**
	 * 城市
	 */
	public void setSCity(String sCity)
	{
		this.sCity = sCity;
	}

	/**
	 * 天气状态：阴、晴、雨、雪。。。
	 */
	public String getSStatus()
	{
		return this.sStatus;
	}

	/**
	 * 天气状态：阴、晴、雨、雪。。。
	 */
	public void setSStatus(String sStatus)
	{
		this.sStatus = sStatus;
	}

	/**
	 * 低温
	 */
	public int getIMinTemperature()
	{
		return this.iMinTemperature;
	}

	/**
	 * 低温
	 */
	public void setIMinTemperature(int iMinTemperature)
	{
		this.iMinTemperature = iMinTemperature;
	}

	/**
	 * 高温
	 */
	public int getIMaxTemperature()
	{
		return this.iMaxTemperature;
	}

	/**
	 * 高温
	 */
	public void setIMaxTemperature(int iMaxTemperature)
	{
		this.iMaxTemperature = iMaxTemperature;
	}

	/**
	 * 天气图片
	 */
	public String getSWeatherPic()
	{
		return this.sWeatherPic;
	}

	/**
	 * 天气图片
	 */
	public void setSWeatherPic(String sWeatherPic)
	{
		this.sWeatherPic = sWeatherPic;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		Weather t = (Weather) o;
		// All five fields must match, so two reports for the same city that differ only in picture
		// compare unequal.
		return (JceUtil.equals(this.sCity, t.sCity))
				&& (JceUtil.equals(this.sStatus, t.sStatus))
				&& (JceUtil.equals(this.iMinTemperature, t.iMinTemperature))
				&& (JceUtil.equals(this.iMaxTemperature, t.iMaxTemperature))
				&& (JceUtil.equals(this.sWeatherPic, t.sWeatherPic));
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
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
		catch (CloneNotSupportedException ex)
		{
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Tags 0 to 4 are fixed wire positions; renumbering one here without the same change in
		// readFrom would put values into the wrong fields.
		_os.write(this.sCity, 0);
		_os.write(this.sStatus, 1);
		_os.write(this.iMinTemperature, 2);
		_os.write(this.iMaxTemperature, 3);
		// Only the picture has a null check, so tags 0 to 3 are always written.
		if (this.sWeatherPic != null)
		{
			_os.write(this.sWeatherPic, 4);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		setSCity(_is.readString(0, true));

		setSStatus(_is.readString(1, true));

		// Integers are read with the current field value as the default argument and with the
		// required flag set.
		setIMinTemperature(_is.read(this.iMinTemperature, 2, true));

		setIMaxTemperature(_is.read(this.iMaxTemperature, 3, true));

		// Read with the optional flag, matching writeTo, which omits tag 4 when the picture is
		// null.
		setSWeatherPic(_is.readString(4, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sCity, "sCity");
		_ds.display(this.sStatus, "sStatus");
		_ds.display(this.iMinTemperature, "iMinTemperature");
		_ds.display(this.iMaxTemperature, "iMaxTemperature");
		_ds.display(this.sWeatherPic, "sWeatherPic");
	}

}
