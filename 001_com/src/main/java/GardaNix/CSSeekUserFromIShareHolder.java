/*
 * Boxes one CSSeekUserFromIShare in a public mutable field; the empty constructor leaves it null.
 */
package GardaNix;

public final class CSSeekUserFromIShareHolder {
	public CSSeekUserFromIShare value;
	public CSSeekUserFromIShareHolder () 
	{

	}
	public CSSeekUserFromIShareHolder (CSSeekUserFromIShare value)
	{
		this.value = value;
	}
}
