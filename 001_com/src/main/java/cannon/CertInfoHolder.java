/*
 * Public mutable box for one CertInfo; it starts null without an argument.
 */
package cannon;

public final class CertInfoHolder
{
    public CertInfo value;

    public CertInfoHolder()
    {
    }

    public CertInfoHolder(CertInfo the_value)
    {
        value = the_value;
    }

}
