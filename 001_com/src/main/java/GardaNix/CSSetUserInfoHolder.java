package GardaNix;

/**
 * Boxes one CSSetUserInfo in a public mutable field; the empty constructor leaves it null.
 */
public final class CSSetUserInfoHolder {
	public CSSetUserInfo value;
	public CSSetUserInfoHolder () 
	{

	}
	public CSSetUserInfoHolder (CSSetUserInfo value)
	{
		this.value = value;
	}
}
