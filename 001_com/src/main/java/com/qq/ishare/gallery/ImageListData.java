/*
 * Groups a Vector of TaskInfo with an enabled flag that starts true; isEnabled reads that flag.
 */
package com.qq.ishare.gallery;

import java.util.Vector;

public class ImageListData 
{
    public Vector<TaskInfo> tasks;
    public boolean enabled;
    
    public ImageListData()
    {
        // Vector synchronizes its methods, so one instance may be shared between threads.
        tasks = new Vector<TaskInfo>();
        enabled = true;
    }
    
    public boolean isEnabled()
    {
        return this.enabled;
    }
}
