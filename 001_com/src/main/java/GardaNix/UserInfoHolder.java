/*
 * Mutable box around one UserInfo, letting a caller receive a profile through a parameter.
 */
package GardaNix;

public final class UserInfoHolder
{
	public UserInfo value;

	public UserInfoHolder()
	{
	}

	public UserInfoHolder(UserInfo value)
	{
		this.value = value;
	}
}
