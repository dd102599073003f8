/*
 * Holds one CSGetCircleList in a public field so a callee can hand back a replacement.
 */
package GardaNix;

public final class CSGetCircleListHolder
{
    public CSGetCircleListHolder()
    {        
    }
    
    public CSGetCircleListHolder(CSGetCircleList value)
    {
        this.value = value;
    }
    
    public CSGetCircleList value;
}
