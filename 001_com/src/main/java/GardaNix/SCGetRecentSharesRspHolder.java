/*
 * Wraps one SCGetRecentSharesRsp in a public mutable field for passing around.
 */
package GardaNix;

public final class SCGetRecentSharesRspHolder
{
	public SCGetRecentSharesRsp value;
	public SCGetRecentSharesRspHolder()
	{
	}
	public SCGetRecentSharesRspHolder(SCGetRecentSharesRsp value)
	{
		this.value = value;
	}
}
