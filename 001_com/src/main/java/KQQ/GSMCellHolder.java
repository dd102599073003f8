/*
 * Wraps one GSMCell from the cannon package in a public, reassignable field.
 */
package KQQ;

import cannon.GSMCell;

public final class GSMCellHolder
{
    public GSMCell value;

    public GSMCellHolder()
    {
    }

    public GSMCellHolder(GSMCell value)
    {
        this.value = value;
    }
}
