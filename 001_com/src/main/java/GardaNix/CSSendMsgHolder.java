package GardaNix;

/**
 * Boxes one CSSendMsg in a public mutable field; the empty constructor leaves it null.
 */
public final class CSSendMsgHolder {
	public CSSendMsg value;
	public CSSendMsgHolder () 
	{

	}
	public CSSendMsgHolder (CSSendMsg value)
	{
		this.value = value;
	}
}
