/*
 * Defines upload outcome codes as fixed instances, each pairing a numeric code (0 for success,
 * negative for errors) with its name. The two convert methods map a code or a name back to its
 * instance.
 */
package GardaNix;

public final class UploadResultType {
    public final static int _URT_OK = 0;
    public final static int _URT_InnerError = -1;
    public final static int _URT_PieceSizeError = -2;
    public final static int _URT_PicSizeError = -3;
    public final static int _URT_CheckError = -4;

    /**
     * Indexed by declaration position 0 to 4, not by code. It is declared before the instances so
     * that it already exists when each constructor stores itself.
     */
    private static UploadResultType[] values = new UploadResultType[5];

    public final static UploadResultType URT_OK = new UploadResultType(0, _URT_OK, "URT_OK");
    public final static UploadResultType URT_InnerError = new UploadResultType(1, _URT_InnerError, "URT_InnerError");
    public final static UploadResultType URT_PieceSizeError = new UploadResultType(2, _URT_PieceSizeError, "URT_PieceSizeError");
    public final static UploadResultType URT_PicSizeError = new UploadResultType(3, _URT_PicSizeError, "URT_PicSizeError");
    public final static UploadResultType URT_CheckError = new UploadResultType(4, _URT_CheckError, "URT_CheckError");

    /**
     * Scans the five instances in order; convert(-2) returns URT_PieceSizeError, and an unmatched
     * code returns null when assertions are disabled.
     */
    public static UploadResultType convert(int value) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].value() == value) {
                return values[i];
            }
        }
        assert false;
        return null;
    }

    /**
     * Matches case-sensitively against each instance's name; convert("URT_OK") returns URT_OK, and
     * an unmatched name returns null when assertions are disabled.
     */
    public static UploadResultType convert(String name) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        assert false;
        return null;
    }

    public int value() {
        return this.value;
    }

    public String toString() {
        return this.name;
    }

    /**
     * Registers the new instance in values at its index, so each of the five static instances
     * fills its own slot.
     */
    private UploadResultType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    private String name = new String();
    private int value;
}
