/*
 * Holds one CSGetCommentPage in a public field so a callee can swap in another value.
 */
package GardaNix;

public final class CSGetCommentPageHolder
{
    public CSGetCommentPageHolder()
    {        
    }
    
    public CSGetCommentPageHolder(CSGetCommentPage value)
    {
        this.value = value;
    }
    
    public CSGetCommentPage value;
}
