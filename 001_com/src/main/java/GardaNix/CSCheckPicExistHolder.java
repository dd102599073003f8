/*
 * Holds one CSCheckPicExist in a public field that callers can read or replace.
 */
package GardaNix;

public final class CSCheckPicExistHolder
{
	public CSCheckPicExist value;

	public CSCheckPicExistHolder()
	{
	}

	public CSCheckPicExistHolder(CSCheckPicExist value)
	{
		this.value = value;
	}

}
