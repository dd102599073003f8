/*
 * Adapts a list of GalleryFolderInfo to list rows, each with a caption and a thumbnail. Every row
 * asks the shared ImageLoader for a cached bitmap under the task key. On a miss it shows a
 * placeholder and queues a Task instead. attach and release bracket the loader's worker thread and
 * the placeholder bitmap. The initialized flag makes repeated calls to either one harmless.
 */
package com.qq.ishare.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;

import java.util.List;

public class IShareGalleryAdapter extends BaseAdapter 
{
    /**
     * Loader capacity passed to ImageLoader, shared by every instance of this adapter.
     */
    private static int cacheSize = 8;
    ImageLoader imageLoader;
    private List<GalleryFolderInfo> folders;
    ListView listView;
    private int thumbWidth = 0;
    private int thumbHeight = 0;
    private LayoutInflater inflater;
    private int layoutId;
    
    private Bitmap placeholderBitmap; 
    
    private boolean initialized;
    /**
     * Thumbnails are requested at this fraction of the folder thumbnail dimension.
     */
    private float scale = 0.6f;
    
    /**
     * Given to the loader in the constructor as its callback handler.
     */
    private Handler handler = new ThumbnailHandler(this);
    
    /**
     * Uses the folder title when it is non-empty, else the path; returns null for a null folder or
     * when both are empty.
     */
    private String pickUrl(GalleryFolderInfo folder)
    {
        String url = null;
        if(null!=folder)
        {
            if(!folder.getTitle().equals(""))
                url = folder.getTitle();
            else if(!folder.getPath().equals(""))
                url = folder.getPath();
        }
        return url;
    }
    
    public GalleryFolderInfo getFolder(int i)
    {
        return folders.get(i);
    }
    
    /**
     * Stops the loader, which also empties its queue and cache, and recycles the placeholder.
     * After this, getView needs attach to run again.
     */
    public void release()
    {
        if(this.initialized)
        {
            this.imageLoader.stop();
            if(null!=this.placeholderBitmap)
            {
                this.placeholderBitmap.recycle();
                this.placeholderBitmap = null;
            }
            this.listView = null;
            this.initialized = false;
        }
    }
    
    /**
     * Starts the loader thread and decodes the placeholder only when not yet attached, so onStart
     * may call it every time.
     */
    public void attach(ListView listView)
    {
        if(!this.initialized)
        {
            this.imageLoader.startLoader();    
            this.listView = listView;
            this.placeholderBitmap = BitmapFactory.decodeResource(
                    IShareApplication.getInstance().getResources(), 
                    R.drawable.ishare_photoalbum_placeholder);
            this.initialized = true;
        }
    }
    
    public IShareGalleryAdapter(Context context, int layoutId, 
            List<GalleryFolderInfo> folders,
            ListView listView)
    {        
        // For example, a dimension of 100px gives (int)(0.6*100) = 60. The cast truncates, so
        // 101px also gives 60.
        this.thumbWidth = (int)(scale*context.getResources().getDimension(R.dimen.ishare_folder_thumbnail_dimen));
        this.thumbHeight = (int)(scale*context.getResources().getDimension(R.dimen.ishare_folder_thumbnail_dimen));
        this.inflater 
            = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutId = layoutId;        
        this.folders = folders;
        this.listView = listView;
        this.imageLoader = new ImageLoader(cacheSize);    
        this.imageLoader.setHandler(handler);
        // Attaching here means the loader thread runs as soon as the adapter exists.
        this.attach(listView);    
    }
        
    public void setFolders(List<GalleryFolderInfo> folders)
    {
        this.folders = folders;
    }
    
    @Override
    public int getCount() 
    {
        return folders.size();
    }

    @Override
    public Object getItem(int i) 
    {
        return getFolder(i);
    }

    @Override
    public long getItemId(int i) 
    {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        View v = convertView;  
        if(null==v)
            v = this.inflater.inflate(this.layoutId, null);       
        
        GalleryFolderInfo folder = this.getFolder(position);        
        
        TextView tv = (TextView)v.findViewById(R.id.folderCount);
        // Shows the cover text with the count inside full-width parentheses, e.g. "Camera（12）".
        tv.setText(folder.getCover()+"（"+String.valueOf(folder.getCount())+"）");
        ImageView thumbnail = (ImageView)v.findViewById(R.id.folderThumbnail);
        
        String url = pickUrl(folder);
        // The key joins the URL and the requested size, so the same image at another size is a
        // separate cache entry.
        Task task = new Task(url,position,this.thumbWidth,this.thumbHeight);
        Bitmap bmp = imageLoader.getBitmap(task.key);
        // A cached bitmap that has already been recycled counts as a miss.
        if(null!=bmp
                &&!bmp.isRecycled())
        {
            thumbnail.setImageBitmap(bmp);
        }
        else
        {   
            thumbnail.setImageBitmap(this.placeholderBitmap);
            // addTask ignores keys that are already pending or cached, so redrawing a row does not
            // queue it twice.
            this.imageLoader.addTask(task);
        }        
        return v;
    }        
}
