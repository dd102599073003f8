package GardaNix;

/**
 * Mutable holder so a CSGetCommentList can be passed and replaced like an out-parameter.
 */
public final class CSGetCommentListHolder
{
    public CSGetCommentListHolder()
    {        
    }
    
    public CSGetCommentListHolder(CSGetCommentList value)
    {
        this.value = value;
    }
    
    public CSGetCommentList value;
}
