/*
 * Holds one CSGetBindAccount in a public field, letting a callee replace the caller's value.
 */
package GardaNix;

/// 取各类绑定账号

public final class CSGetBindAccountHolder
{
    public CSGetBindAccountHolder()
    {        
    }
    
    public CSGetBindAccountHolder(CSGetBindAccount value)
    {
        this.value = value;
    }
    
    public CSGetBindAccount value;
}
