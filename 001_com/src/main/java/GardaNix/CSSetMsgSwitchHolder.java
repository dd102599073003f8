package GardaNix;

/**
 * Boxes one CSSetMsgSwitch in a public mutable field; the empty constructor leaves it null.
 */
public final class CSSetMsgSwitchHolder {
	public CSSetMsgSwitch value;
	public CSSetMsgSwitchHolder () 
	{

	}
	public CSSetMsgSwitchHolder (CSSetMsgSwitch value)
	{
		this.value = value;
	}
}
