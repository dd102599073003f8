/*
 * Mutable holder for a cell tower identity: country and network codes, area code and cell id. Each
 * field reads -1 until it is set.
 */
package com.qq.ishare.lbs.datastruct;

public class CellDataStruct 
{
	/**
	 * -1 means not set; the same default applies to all four fields.
	 */
	private int mcc = -1;
	private int mnc = -1;
	private int lac = -1;
	private int cellId = -1;
	
	public int getMcc() {
		return mcc;
	}
	public void setMcc(int mcc) {
		this.mcc = mcc;
	}
	public int getMnc() {
		return mnc;
	}
	public void setMnc(int mnc) {
		this.mnc = mnc;
	}
	public int getLac() {
		return lac;
	}
	public void setLac(int lac) {
		this.lac = lac;
	}
	public int getCellId() {
		return cellId;
	}
	public void setCellId(int cellId) {
		this.cellId = cellId;
	}
	
}
