package com.qq.ishare.activity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable wrapper so the path list can travel as the "ImageArray" extra both into and out of
 * ImageFlipActivity.
 */
public class ImageFlipActivity$ImageList implements Serializable {
	public ArrayList<String> images = null;
}
