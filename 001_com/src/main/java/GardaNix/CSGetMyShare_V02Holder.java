/*
 * Wraps one mutable CSGetMyShare_V02 reference that callers read or replace.
 */
package GardaNix;

public final class CSGetMyShare_V02Holder
{
	public CSGetMyShare_V02 value;

	public CSGetMyShare_V02Holder()
	{
	}

	public CSGetMyShare_V02Holder(CSGetMyShare_V02 value)
	{
		this.value = value;
	}
}
