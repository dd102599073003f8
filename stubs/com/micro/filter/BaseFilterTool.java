// Stand-in for the outside photo-filter library's filter tool (com.micro.filter.BaseFilterTool): one filter, a 4x5 colour matrix applied to every pixel of a bitmap.
package com.micro.filter;

import android.graphics.Bitmap;

public class BaseFilterTool {

	private final float[] matrix;

	public BaseFilterTool(float[] matrix) {
		this.matrix = matrix;
	}

	/** Returns a new bitmap: src with the colour matrix applied to each pixel. */
	public Bitmap apply(Bitmap src) {
		Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		int[] px = new int[src.getWidth() * src.getHeight()];
		src.getPixels(px, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		float[] m = matrix;
		for (int i = 0; i < px.length; i++) {
			int c = px[i];
			int a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
			px[i] = (clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]) << 24)
					| (clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]) << 16)
					| (clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]) << 8)
					| clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
		}
		out.setPixels(px, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		return out;
	}

	private static int clamp(float v) {
		return v < 0 ? 0 : (v > 255 ? 255 : (int) v);
	}
}
