/*
 * Loads asset images into bitmaps and drawables, builds pressed and normal state lists from an
 * image and its _pressed sibling, and sets the JVM proxy properties from the system's default
 * proxy.
 */
package com.meltavex.mobile.rmsdk.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;

import java.io.InputStream;

/**
 * SDK 的图片取自 assets，名字可不带 .png。按钮的按下状态取同名加 _pressed 的图片。
 */
public class ViewUtils {

	/**
	 * 图片不存在时返回 null。
	 */
	public static Bitmap loadBitmapFromAsset(Context context, String name) {
		// Tries the exact name, then name.png: "btn" tries btn then btn.png, while "btn.png" is
		// tried once.
		String[] names = name.endsWith(".png") ? new String[] { name } : new String[] { name, name + ".png" };
		for (String file : names) {
			try {
				InputStream in = context.getAssets().open(file);
				// A failure to open moves on to the next name; decodeStream returns null for
				// undecodable data rather than throwing, and that null is returned at once.
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				return bitmap;
			} catch (Exception e) {
				// try the next name
			}
		}
		return null;
	}

	public static Drawable loadNinePatchDrawableFromAsset(Context context, String name) {
		Bitmap bitmap = loadBitmapFromAsset(context, name);
		if (bitmap == null) {
			return null;
		}
		byte[] chunk = bitmap.getNinePatchChunk();
		// A bitmap whose nine-patch chunk survived decoding is stretched as a nine-patch with zero
		// padding; anything else becomes a plain BitmapDrawable.
		if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
			return new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), null);
		}
		return new BitmapDrawable(context.getResources(), bitmap);
	}

	public static StateListDrawable loadStateButton(Context context, String name) {
		Bitmap normal = loadBitmapFromAsset(context, name);
		Bitmap pressed = loadBitmapFromAsset(context, name + "_pressed");
		// A missing image leaves out its state, so with no _pressed image the button looks the
		// same when pressed.
		return stateList(pressed == null ? null : new BitmapDrawable(context.getResources(), pressed),
				normal == null ? null : new BitmapDrawable(context.getResources(), normal));
	}

	public static StateListDrawable loadNinePatchStateButton(Context context, String name) {
		return stateList(loadNinePatchDrawableFromAsset(context, name + "_pressed"),
				loadNinePatchDrawableFromAsset(context, name));
	}

	private static StateListDrawable stateList(Drawable pressed, Drawable normal) {
		StateListDrawable states = new StateListDrawable();
		// The pressed state goes in before the empty state set, because a StateListDrawable takes
		// the first matching entry and the empty set matches every state.
		if (pressed != null) {
			states.addState(new int[] { android.R.attr.state_pressed }, pressed);
		}
		if (normal != null) {
			states.addState(new int[] {}, normal);
		}
		return states;
	}

	/**
	 * 走 WAP 代理的网络上，让 SDK 的连接经代理访问。
	 */
	public static void enableWebViewProxy(Context context) {
		String host = android.net.Proxy.getDefaultHost();
		int port = android.net.Proxy.getDefaultPort();
		// With no default proxy the properties are cleared, so later HttpURLConnection calls
		// connect directly.
		if (host != null && port > 0) {
			System.setProperty("http.proxyHost", host);
			System.setProperty("http.proxyPort", String.valueOf(port));
		} else {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}
}
