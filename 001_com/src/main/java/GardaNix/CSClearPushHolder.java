/*
 * Holds one CSClearPush in a public field that callers can read or replace.
 */
package GardaNix;

public final class CSClearPushHolder
{
	public CSClearPush value;

	public CSClearPushHolder()
	{
	}

	public CSClearPushHolder(CSClearPush value)
	{
		this.value = value;
	}

}
