/*
 * Mutable box around one UserIdInfo, letting a caller receive a struct through a parameter.
 */
package GardaNix;

public final class UserIdInfoHolder
{
	public UserIdInfo value;

	public UserIdInfoHolder()
	{
	}

	public UserIdInfoHolder(UserIdInfo value)
	{
		this.value = value;
	}
}
