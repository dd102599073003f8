package com.qq.ishare.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The WebP codec that WebpService encodes uploads and decodes downloads with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebpUtilTest {

	@Test
	public void bitmapRoundTripsThroughWebp() {
		Bitmap src = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		src.eraseColor(Color.RED);
		for (int x = 20; x < 40; x++) {
			for (int y = 0; y < 30; y++) {
				src.setPixel(x, y, Color.BLUE);
			}
		}
		byte[] webp = WebpUtil.encodeWebp(src, false, 80f);
		assertEquals("RIFF", new String(webp, 0, 4));
		assertEquals("WEBP", new String(webp, 8, 4));

		Bitmap back = WebpUtil.decodeWebp(webp, false);
		assertNotNull(back);
		assertEquals(40, back.getWidth());
		assertEquals(30, back.getHeight());
		assertColorNear(Color.RED, back.getPixel(5, 15));
		assertColorNear(Color.BLUE, back.getPixel(35, 15));
	}

	@Test
	public void undecodableDataGivesNull() {
		assertNull(WebpUtil.decodeWebp(null, false));
		assertNull(WebpUtil.decodeWebp(new byte[] {1, 2, 3, 4}, false));
	}

	private static void assertColorNear(int expected, int actual) {
		assertEquals(Color.red(expected), Color.red(actual), 24);
		assertEquals(Color.green(expected), Color.green(actual), 24);
		assertEquals(Color.blue(expected), Color.blue(actual), 24);
	}
}
