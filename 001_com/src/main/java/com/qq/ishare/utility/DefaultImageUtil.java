/*
 * Maps an index to a bundled default image by pairing each drawable resource with the hash string
 * at the same position in a parallel array.
 */
package com.qq.ishare.utility;

import com.qq.ishare.R;

public class DefaultImageUtil {

    /**
     * Entry i belongs to imageResIds[i], so both arrays must keep the same length and order.
     */
    private static final String[] imageHashes = new String[] {
            "cdd81c4c135c9637c01fadc54d20f5fa",
            "61370957389616136f6fb2f9b8fe92cd",
            "41e336baf31c77848c9a7b59e9042e19",
    };

    private static final int[] imageResIds = new int[]{
            R.drawable.collaware,
            R.drawable.guidance7,
            R.drawable.guidance8

    };

    public static int getImageCount() {
        return imageResIds.length;
    }

    public static String getImageHash(int diffrenceFromDefaultImage) {
        int index = diffrenceFromDefaultImage;
        // An out-of-range index gives an empty string here, while getImageResId returns 0 only for
        // indexes at or past the end.
        if (index < 0 || index >= imageHashes.length) {
            return "";
        }
        return imageHashes[index];
    }

    public static int getImageResId(int diffrenceFromDefaultImage) {
        int index = diffrenceFromDefaultImage;
        if (index >= imageResIds.length) {
            return 0;
        }
        return imageResIds[index];
    }

    /**
     * Returns the internal array reference itself, so a caller's changes affect every later
     * lookup.
     */
    public static int[] getImageResIds() {
        return imageResIds;
    }
}
