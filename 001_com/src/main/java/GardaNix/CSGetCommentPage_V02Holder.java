/*
 * Holds one CSGetCommentPage_V02 in a public field, so a callee can replace the caller's instance.
 */
package GardaNix;

public final class CSGetCommentPage_V02Holder
{
    public CSGetCommentPage_V02Holder()
    {        
    }
    
    public CSGetCommentPage_V02Holder(CSGetCommentPage_V02 value)
    {
        this.value = value;
    }
    
    public CSGetCommentPage_V02 value;
}
