/*
 * Wraps one mutable CSGetPoi reference that callers read or replace.
 */
package GardaNix;

public final class CSGetPoiHolder
{
	public CSGetPoi value;

	public CSGetPoiHolder()
	{
	}

	public CSGetPoiHolder(CSGetPoi value)
	{
		this.value = value;
	}
}
