/*
 * Holds one public, mutable ProfUsrQryReq reference, null unless given to the constructor.
 */
package KQQ;

/**
 * Holder类 : ProfUsrQryReq
 */
public final class ProfUsrQryReqHolder
{
    public ProfUsrQryReq value;

    public ProfUsrQryReqHolder() 
    {
    }

    public ProfUsrQryReqHolder(ProfUsrQryReq value)
    {
        this.value = value;
    }
}
