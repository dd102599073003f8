/*
 * Holds one CSCreateCircle in a public field that callers can read or replace.
 */
package GardaNix;

public final class CSCreateCircleHolder
{
	public CSCreateCircle value;

	public CSCreateCircleHolder()
	{
	}

	public CSCreateCircleHolder(CSCreateCircle value)
	{
		this.value = value;
	}

}
