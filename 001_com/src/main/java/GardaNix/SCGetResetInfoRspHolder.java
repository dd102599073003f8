/*
 * Wraps one SCGetResetInfoRsp in a public mutable field for passing around.
 */
package GardaNix;

public final class SCGetResetInfoRspHolder
{
	public SCGetResetInfoRsp value;
	public SCGetResetInfoRspHolder()
	{
	}
	public SCGetResetInfoRspHolder(SCGetResetInfoRsp value)
	{
		this.value = value;
	}
}
