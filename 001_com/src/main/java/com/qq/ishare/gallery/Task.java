/*
 * Describes one thumbnail request: the source URL, the item position and the requested width and
 * height. Its key joins the URL and the size.
 */
package com.qq.ishare.gallery;

public class Task 
{
    public String key;
    public String url;    
    public int position;
    public int width;
    public int height;
    
    public Task(String url,int position,int width,int height)
    {
        // For example, "a.jpg" at 138 by 138 gives "a.jpg-138*138"; a null URL becomes
        // "null-138*138" by string concatenation.
        key = url+"-"+width+"*"+height;
        this.url = url;
        this.position = position;
        this.width = width;
        this.height = height;
    }
}
