/*
 * Holds one photo with selection and download flags, both initially false.
 */
package com.qq.ishare.adapter;

import com.qq.ishare.model.ISharePhotoInfo;

public class PhotoData
{
	public ISharePhotoInfo photo = null;
	public boolean isSelected = false;
	public boolean isDownloaded = false;
	
}
