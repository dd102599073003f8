/*
 * Public mutable box for one ClientQzoneApp; it starts null without an argument.
 */
package cannon;

public final class ClientQzoneAppHolder
{
    public ClientQzoneApp value;

    public ClientQzoneAppHolder()
    {
    }

    public ClientQzoneAppHolder(ClientQzoneApp the_value)
    {
        value = the_value;
    }

}
