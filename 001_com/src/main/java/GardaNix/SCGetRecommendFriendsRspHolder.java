/*
 * Wraps one SCGetRecommendFriendsRsp in a public mutable field so it can be passed by reference.
 */
package GardaNix;

public final class SCGetRecommendFriendsRspHolder
{
	public SCGetRecommendFriendsRsp value;
	public SCGetRecommendFriendsRspHolder()
	{
	}
	public SCGetRecommendFriendsRspHolder(SCGetRecommendFriendsRsp value)
	{
		this.value = value;
	}
}
