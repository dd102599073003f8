/*
 * Wraps one CSUploadQQRelation in a public field that callers can read or replace.
 */
package GardaNix;

public final class CSUploadQQRelationHolder
{

	public CSUploadQQRelation value;

	public CSUploadQQRelationHolder()
	{
	}

	public CSUploadQQRelationHolder(CSUploadQQRelation value)
	{
		this.value = value;
	}
}
