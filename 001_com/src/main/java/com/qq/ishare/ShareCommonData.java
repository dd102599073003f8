/*
 * Holds the text and the image paths and URIs taken from an incoming share until something reads
 * them back; nothing is copied or checked on the way in.
 */
package com.qq.ishare;

import android.net.Uri;

import java.util.ArrayList;

/**
 * The text and images of a send intent, kept until the share screen takes them.
 */
public class ShareCommonData {
	private String text = null;
	private ArrayList<String> imagePaths = new ArrayList<String>();
	private ArrayList<Uri> imageUris = new ArrayList<Uri>();

	public void addImagePath(String path) {
		imagePaths.add(path);
	}

	public void addImageUri(Uri uri) {
		imageUris.add(uri);
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public int getImageCount() {
		return imagePaths.size();
	}

	public String getImagePath(int index) {
		return imagePaths.get(index);
	}

	/**
	 * True only when the text is null or of length zero and no image path was added; added URIs do
	 * not count here.
	 */
	public boolean isEmpty() {
		return (text == null || text.length() == 0) && imagePaths.isEmpty();
	}
}
