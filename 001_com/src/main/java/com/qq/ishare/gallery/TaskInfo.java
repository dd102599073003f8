/*
 * Pairs a URL and a target size with a weak reference to the ImageView that should show the image.
 */
package com.qq.ishare.gallery;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class TaskInfo 
{
    public String url;
    /**
     * The weak reference does not keep the view alive, so get() may return null once the view is
     * gone.
     */
    public WeakReference<ImageView> imageRef;
    public int width;
    public int height;
    
    public TaskInfo()
    {
        
    }
}
