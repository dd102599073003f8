/*
 * Holds a seven-field request (a byte array, a string, an Integer list and four ints) and moves it
 * through the Jce tag format. writeTo emits tags 0 to 6, readFrom decodes them via the setters,
 * and display prints them by name. Unlike the other structs here, three ints start at non-zero
 * values: iRadius 100, iReqNum 10 and iSortMethod 1. Decoding the array and the list depends on
 * two static templates that readFrom fills on first use.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSGetPoi extends JceStruct implements Cloneable
{
	public byte[] vLBSKeyData = null;
	public String strKeyword = "";
	public ArrayList<Integer> vTypes = null;
	/**
	 * A fresh instance writes 100 at tag 3 unless a setter or the full constructor replaces it.
	 */
	public int iRadius = 100;
	public int iBeginPos = 0;
	public int iReqNum = 10;

	public int iSortMethod = 1;

	public String className()
	{
		return "GardaNix.CSGetPoi";
	}

	public String fullClassName()
	{
		return "GardaNix.CSGetPoi";
	}

	/**
	 * Leaves the defaults in place: a new CSGetPoi() has iRadius 100, iBeginPos 0, iReqNum 10,
	 * iSortMethod 1, an empty keyword and both collections null.
	 */
	public CSGetPoi()
	{
		setVLBSKeyData(this.vLBSKeyData);
		setStrKeyword(this.strKeyword);
		setVTypes(this.vTypes);
		setIRadius(this.iRadius);
		setIBeginPos(this.iBeginPos);
		setIReqNum(this.iReqNum);
		setISortMethod(this.iSortMethod);
	}

	public CSGetPoi(byte[] vLBSKeyData, String strKeyword, ArrayList<Integer> vTypes, int iRadius, int iBeginPos, int iReqNum, int iSortMethod)
	{
		setVLBSKeyData(vLBSKeyData);
		setStrKeyword(strKeyword);
		setVTypes(vTypes);
		setIRadius(iRadius);
		setIBeginPos(iBeginPos);
		setIReqNum(iReqNum);
		setISortMethod(iSortMethod);
	}

	public byte[] getVLBSKeyData()
	{
		return this.vLBSKeyData;
	}
	public void setVLBSKeyData(byte[] vLBSKeyData) {
		this.vLBSKeyData = vLBSKeyData;
	}

	public String getStrKeyword()
	{
		return this.strKeyword;
	}
	public void setStrKeyword(String strKeyword) {
		this.strKeyword = strKeyword;
	}

	public ArrayList<Integer> getVTypes()
	{
		return this.vTypes;
	}
	public void setVTypes(ArrayList<Integer> vTypes) {
		this.vTypes = vTypes;
	}

	public int getIRadius()
	{
		return this.iRadius;
	}
	public void setIRadius(int iRadius) {
		this.iRadius = iRadius;
	}

	public int getIBeginPos()
	{
		return this.iBeginPos;
	}
	public void setIBeginPos(int iBeginPos) {
		this.iBeginPos = iBeginPos;
	}

	public int getIReqNum()
	{
		return this.iReqNum;
	}
	public void setIReqNum(int iReqNum) {
		this.iReqNum = iReqNum;
	}

	public int getISortMethod()
	{
		return this.iSortMethod;
	}
	public void setISortMethod(int iSortMethod) {
		this.iSortMethod = iSortMethod;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		CSGetPoi t = (CSGetPoi)o;
		return (JceUtil.equals(this.vLBSKeyData, t.vLBSKeyData)) && (JceUtil.equals(this.strKeyword, t.strKeyword)) && (JceUtil.equals(this.vTypes, t.vTypes)) && (JceUtil.equals(this.iRadius, t.iRadius)) && (JceUtil.equals(this.iBeginPos, t.iBeginPos)) && (JceUtil.equals(this.iReqNum, t.iReqNum)) && (JceUtil.equals(this.iSortMethod, t.iSortMethod));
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
	 * Shallow copy: the byte array and the type list are shared with the original, so in-place
	 * edits to either show in both.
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

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.vLBSKeyData, 0);
		_os.write(this.strKeyword, 1);
		_os.write(this.vTypes, 2);
		_os.write(this.iRadius, 3);
		_os.write(this.iBeginPos, 4);
		_os.write(this.iReqNum, 5);
		_os.write(this.iSortMethod, 6);
	}
	/**
	 * Shared one-byte template that only marks tag 0 as a byte array for the decoder.
	 */
	static byte[] cache_vLBSKeyData;
	/**
	 * Shared one-element template that marks tag 2 as a list of Integer. Its 0 entry is never
	 * returned as data.
	 */
	static ArrayList<Integer> cache_vTypes;

	public void readFrom(JceInputStream _is) {
		if (cache_vLBSKeyData == null) {
			cache_vLBSKeyData = new byte[1];
			byte _tmp = 0;
			cache_vLBSKeyData[0] = _tmp;
		}
		setVLBSKeyData(_is.read(cache_vLBSKeyData, 0, true));
		// Tag 1 is required, so a missing keyword fails decoding instead of leaving the empty
		// default.
		setStrKeyword(_is.readString(1, true));
		if (cache_vTypes == null) {
			cache_vTypes = new ArrayList();
			int _tmp = 0;
			cache_vTypes.add(Integer.valueOf(_tmp));
		}
		setVTypes((ArrayList)_is.read(cache_vTypes, 2, true));
		// The defaults, such as 100 here, are passed as fallbacks. With the required flag set, a
		// missing tag 3 to 6 fails decoding rather than falling back.
		setIRadius(_is.read(this.iRadius, 3, true));
		setIBeginPos(_is.read(this.iBeginPos, 4, true));
		setIReqNum(_is.read(this.iReqNum, 5, true));
		setISortMethod(_is.read(this.iSortMethod, 6, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vLBSKeyData, "vLBSKeyData");
		_ds.display(this.strKeyword, "strKeyword");
		_ds.display(this.vTypes, "vTypes");
		_ds.display(this.iRadius, "iRadius");
		_ds.display(this.iBeginPos, "iBeginPos");
		_ds.display(this.iReqNum, "iReqNum");
		_ds.display(this.iSortMethod, "iSortMethod");
	}
}
