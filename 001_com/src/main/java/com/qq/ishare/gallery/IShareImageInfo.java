/*
 * Holds one grid image: a full URL, a thumbnail URL and whether the user has checked it. The
 * adapter reads the URLs to choose what to load and keeps selection in the checked flag.
 */
package com.qq.ishare.gallery;

public class IShareImageInfo 
{
    private String url;   
    private String thumbUrl;
    private boolean checked;
    
    public IShareImageInfo()
    {       
        // Empty strings instead of nulls let the adapter's equals("") checks run on items that
        // never had a URL set.
        checked = false;
        url = "";
        thumbUrl = "";
    }
    
    public void setUrl(String url)
    {
        this.url = url;
    }
    
    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }
    
    public boolean isChecked()
    {
        return this.checked;
    }
    
    public String getUrl() 
    {
        return url;
    }

    public void setThumbUrl(String thumbUrl) 
    {
        this.thumbUrl = thumbUrl;
    }

    public String getThumbUrl() 
    {
        return thumbUrl;
    }
}
