/*
 * Holds a point as three integers, lat, lon and alt, and serializes them under JCE tags 0 to 2,
 * all of which are required when reading. Unlike the comment and message structs, tag numbering
 * here starts at 0.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GPSPoint extends JceStruct {

	/**
	 * The defaults of 900000000 for lat and lon and -10000000 for alt stay in place until a
	 * setter, the full constructor or readFrom replaces them.
	 */
	public int lat = 900000000;

	public int lon = 900000000;

	public int alt = -10000000;

	public GPSPoint() {
		setLat(this.lat);
		setLon(this.lon);
		setAlt(this.alt);
	}

	public GPSPoint(int lat, int lon, int alt) {
		setLat(lat);
		setLon(lon);
		setAlt(alt);
	}

	public String className() {
		return "cannon.GPSPoint";
	}

	public int getLat() {
		return lat;
	}

	public void setLat(int lat) {
		this.lat = lat;
	}

	public int getLon() {
		return lon;
	}

	public void setLon(int lon) {
		this.lon = lon;
	}

	public int getAlt() {
		return alt;
	}

	public void setAlt(int alt) {
		this.alt = alt;
	}

	@Override
	public boolean equals(Object o) {
		GPSPoint t = (GPSPoint) o;
		return (JceUtil.equals(lat, t.lat) && JceUtil.equals(lon, t.lon) && JceUtil
				.equals(alt, t.alt));
	}

	@Override
	public java.lang.Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	/**
	 * Writes all three ints without condition, so the encoding always carries tags 0, 1 and 2.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(lat, 0);
		_os.write(lon, 1);
		_os.write(alt, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		setLat(_is.read(lat, 0, true));
		setLon(_is.read(lon, 1, true));
		setAlt(_is.read(alt, 2, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lat, "lat");
		_ds.display(lon, "lon");
		_ds.display(alt, "alt");
	}

}
