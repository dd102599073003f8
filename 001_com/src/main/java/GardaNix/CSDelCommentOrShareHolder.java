/*
 * Holds one CSDelCommentOrShare in a public field that callers can read or replace.
 */
package GardaNix;

public final class CSDelCommentOrShareHolder
{
	public CSDelCommentOrShare value;

	public CSDelCommentOrShareHolder()
	{
	}

	public CSDelCommentOrShareHolder(CSDelCommentOrShare value)
	{
		this.value = value;
	}

}
