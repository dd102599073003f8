/*
 * Boxes one CSRemoveFriend in a public mutable field; the empty constructor leaves it null.
 */
package GardaNix;

public final class CSRemoveFriendHolder {
	public CSRemoveFriend value;
	public CSRemoveFriendHolder () 
	{

	}
	public CSRemoveFriendHolder (CSRemoveFriend value)
	{
		this.value = value;
	}
}
