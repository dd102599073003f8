/*
 * Holds the URL and the loading and loaded flags for one image view, starting as an empty URL with
 * both flags false.
 */
package com.qq.ishare.gallery;

public class ImageViewState 
{                   
    public String url = "";
    public boolean loading = false;
    public boolean loaded = false;
    
    public ImageViewState()
    {
        
    }
}
