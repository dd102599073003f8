/*
 * Holds one CSDropCircle in a public field that callers can read or replace.
 */
package GardaNix;

public final class CSDropCircleHolder
{
	public CSDropCircle value;

	public CSDropCircleHolder()
	{
	}

	public CSDropCircleHolder(CSDropCircle value)
	{
		this.value = value;
	}

}
