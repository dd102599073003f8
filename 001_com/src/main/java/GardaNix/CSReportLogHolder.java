/*
 * Boxes one CSReportLog in a public mutable field; the empty constructor leaves it null.
 */
package GardaNix;

public final class CSReportLogHolder {
	public CSReportLog value;
	public CSReportLogHolder () 
	{

	}
	public CSReportLogHolder (CSReportLog value)
	{
		this.value = value;
	}
}
