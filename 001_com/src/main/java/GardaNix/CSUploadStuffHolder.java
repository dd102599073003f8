/*
 * Wraps one CSUploadStuff in a public field that callers can read or replace.
 */
package GardaNix;

public final class CSUploadStuffHolder
{

	public CSUploadStuff value;

	public CSUploadStuffHolder()
	{
	}

	public CSUploadStuffHolder(CSUploadStuff value)
	{
		this.value = value;
	}
}
