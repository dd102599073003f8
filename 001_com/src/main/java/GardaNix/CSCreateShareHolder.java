/*
 * Holds one CSCreateShare in a public field that callers can read or replace.
 */
package GardaNix;

public final class CSCreateShareHolder
{
	public CSCreateShare value;

	public CSCreateShareHolder()
	{
	}

	public CSCreateShareHolder(CSCreateShare value)
	{
		this.value = value;
	}

}
