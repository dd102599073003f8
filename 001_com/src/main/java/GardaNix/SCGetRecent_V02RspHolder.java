/*
 * Wraps one SCGetRecent_V02Rsp in a public mutable field for passing around.
 */
package GardaNix;

public final class SCGetRecent_V02RspHolder
{
	public SCGetRecent_V02Rsp value;
	public SCGetRecent_V02RspHolder()
	{
	}
	public SCGetRecent_V02RspHolder(SCGetRecent_V02Rsp value)
	{
		this.value = value;
	}
}
