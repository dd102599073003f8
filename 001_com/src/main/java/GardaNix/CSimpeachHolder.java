/*
 * Wraps one CSimpeach in a public field that callers can read or replace.
 */
package GardaNix;

public final class CSimpeachHolder
{

	public CSimpeach value;

	public CSimpeachHolder()
	{
	}

	public CSimpeachHolder(CSimpeach value)
	{
		this.value = value;
	}
}
