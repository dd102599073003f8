/*
 * Wraps one mutable CSGetPoiFromSoso reference that callers read or replace.
 */
package GardaNix;

public final class CSGetPoiFromSosoHolder
{
	public CSGetPoiFromSoso value;

	public CSGetPoiFromSosoHolder()
	{
	}

	public CSGetPoiFromSosoHolder(CSGetPoiFromSoso value)
	{
		this.value = value;
	}
}
