/*
 * Holds one CSGetIPList in a public field for pass-by-reference use.
 */
package GardaNix;

public final class CSGetIPListHolder
{
    public CSGetIPListHolder()
    {        
    }
    
    public CSGetIPListHolder(CSGetIPList value)
    {
        this.value = value;
    }
    
    public CSGetIPList value;
}
