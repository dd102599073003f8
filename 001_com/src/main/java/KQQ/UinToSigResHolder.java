/*
 * Holds one public, mutable UinToSigRes reference, null unless given to the constructor.
 */
package KQQ;

/**
 * Holder类 : UinToSigRes
 */
public final class UinToSigResHolder
{
    public UinToSigRes value;

    public UinToSigResHolder() 
    {
    }

    public UinToSigResHolder(UinToSigRes value)
    {
        this.value = value;
    }
}
