/*
 * Wraps one mutable CSGetPicById reference that callers read or replace.
 */
package GardaNix;

public final class CSGetPicByIdHolder
{
	public CSGetPicById value;

	public CSGetPicByIdHolder()
	{
	}

	public CSGetPicByIdHolder(CSGetPicById value)
	{
		this.value = value;
	}
}
