/*
 * Wraps one mutable CSGetMyShares reference that callers read or replace.
 */
package GardaNix;

public final class CSGetMySharesHolder
{
	public CSGetMyShares value;

	public CSGetMySharesHolder()
	{
	}

	public CSGetMySharesHolder(CSGetMyShares value)
	{
		this.value = value;
	}
}
