/*
 * Enum-style picture format type with three constants, JPG, PNG and GIF, each carrying an int
 * value and a label. Each constant registers itself in a private array, which both convert methods
 * search.
 */
package GardaNix;

/**
 * 图片格式
 */
public final class VerifyPic_TYPE
{

	public static final int _JPG = 0;
	public static final int _PNG = 1;
	public static final int _GIF = 2;

	/**
	 * Must be declared before the constants, because static initialisers run top to bottom and
	 * each constructor stores itself into this array, which would still be null if it came later.
	 */
	private static VerifyPic_TYPE[] values = new VerifyPic_TYPE[3];

	public static final VerifyPic_TYPE JPG = new VerifyPic_TYPE(_JPG, 0, "JPG");
	public static final VerifyPic_TYPE PNG = new VerifyPic_TYPE(_PNG, 1, "PNG");
	public static final VerifyPic_TYPE GIF = new VerifyPic_TYPE(_GIF, 2, "GIF");

	/**
	 * Linear search by numeric value: convert(2) returns GIF. An unknown value returns null, after
	 * tripping the assertion when assertions are enabled.
	 */
	public static VerifyPic_TYPE convert(int value)
	{
		for (int i = 0; i < values.length; i++)
		{
			if (values[i].value() == value)
			{
				return values[i];
			}
		}
		assert false;
		return null;
	}

	/**
	 * return the value as integer
	 */
	public int value()
	{
		return value;
	}

	/**
	 * return the value as string
	 */
	public String toString()
	{
		return label;
	}

	/**
	 * Matches the label exactly and case-sensitively, so "PNG" finds PNG but "png" returns null.
	 */
	public static VerifyPic_TYPE convert(String name)
	{
		for (int i = 0; i < values.length; i++)
		{
			if (values[i].toString().equals(name))
			{
				return values[i];
			}
		}
		assert false;
		return null;
	}

	private VerifyPic_TYPE(int index, int value, String strLabel)
	{
		label = strLabel;
		this.value = value;
		values[index] = this;
	}

	private String label = new String();
	private int value;
}
