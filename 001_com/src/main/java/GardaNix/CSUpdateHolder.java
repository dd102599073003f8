package GardaNix;

/**
 * Boxes one CSUpdate in a public mutable field; the empty constructor leaves it null.
 */
public final class CSUpdateHolder {
	public CSUpdate value;
	public CSUpdateHolder () 
	{

	}
	public CSUpdateHolder (CSUpdate value)
	{
		this.value = value;
	}
}
