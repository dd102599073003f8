/*
 * Holds one SCGetMyShare_V02Rsp in a public field that callers can reassign.
 */
package GardaNix;

public final class SCGetMyShare_V02RspHolder
{
    public SCGetMyShare_V02Rsp value;

    public SCGetMyShare_V02RspHolder()
    {
    }

    public SCGetMyShare_V02RspHolder(SCGetMyShare_V02Rsp value)
    {
        this.value = value;
    }
}
