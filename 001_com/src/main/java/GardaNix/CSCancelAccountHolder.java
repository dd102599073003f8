/*
 * Holds one CSCancelAccount in a public field that callers can read or replace.
 */
package GardaNix;

public final class CSCancelAccountHolder
{
	public CSCancelAccount value;

	public CSCancelAccountHolder()
	{
	}

	public CSCancelAccountHolder(CSCancelAccount value)
	{
		this.value = value;
	}

}
