/*
 * Wraps one CSUploadUserPic in a public field that callers can read or replace.
 */
package GardaNix;

public final class CSUploadUserPicHolder
{

	public CSUploadUserPic value;

	public CSUploadUserPicHolder()
	{
	}

	public CSUploadUserPicHolder(CSUploadUserPic value)
	{
		this.value = value;
	}
}
