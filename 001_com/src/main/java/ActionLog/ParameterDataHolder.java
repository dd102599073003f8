/*
 * Wraps one ParameterData in a public mutable field, null until assigned.
 */
package ActionLog;

public final class ParameterDataHolder
{
    public ParameterDataHolder() { }

    public ParameterDataHolder(ParameterData value)
    {
        this.value = value;
    }

    public ParameterData value;
}
