package GardaNix;

/**
 * Mutable box for handing a UserInfoSvr back through a parameter; value starts null.
 */
public final class UserInfoSvrHolder
{
	public UserInfoSvr value;

	public UserInfoSvrHolder()
	{
	}

	public UserInfoSvrHolder(UserInfoSvr value)
	{
		this.value = value;
	}
}
