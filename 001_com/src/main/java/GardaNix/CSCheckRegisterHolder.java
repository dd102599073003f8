/*
 * Holds one CSCheckRegister in a public field that callers can read or replace.
 */
package GardaNix;

public final class CSCheckRegisterHolder
{
	public CSCheckRegister value;

	public CSCheckRegisterHolder()
	{
	}

	public CSCheckRegisterHolder(CSCheckRegister value)
	{
		this.value = value;
	}

}
