/*
 * Immutable record of a texture name and a pixel size; the size lets a renderer keep the photo's
 * aspect ratio, since an ES 2.0 texture cannot be queried for its size.
 */
package com.qq.ishare.photoeditor;

/**
 * A photo uploaded as a GL texture, with its size in pixels.
 */
public class PhotoInfo {

	private final int texture;
	private final int width;
	private final int height;

	public PhotoInfo(int texture, int width, int height) {
		this.texture = texture;
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getTexture() {
		return texture;
	}
}
