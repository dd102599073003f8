/*
 * Wraps one SCGetSameFriendRsp in a public mutable field for passing around.
 */
package GardaNix;

public final class SCGetSameFriendRspHolder
{
	public SCGetSameFriendRsp value;
	public SCGetSameFriendRspHolder()
	{
	}
	public SCGetSameFriendRspHolder(SCGetSameFriendRsp value)
	{
		this.value = value;
	}
}
