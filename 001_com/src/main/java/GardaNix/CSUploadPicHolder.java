/*
 * Wraps one CSUploadPic in a public field that callers can read or replace.
 */
package GardaNix;

public final class CSUploadPicHolder
{

	public CSUploadPic value;

	public CSUploadPicHolder()
	{
	}

	public CSUploadPicHolder(CSUploadPic value)
	{
		this.value = value;
	}
}
