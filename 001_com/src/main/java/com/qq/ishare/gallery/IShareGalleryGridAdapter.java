/*
 * Backs a three-column grid of IShareImageInfo items, each with a thumbnail and a check mark.
 * Thumbnails come from a shared ImageLoader keyed by URL and size. A cache miss shows a
 * placeholder and queues a task, except during a fling. When scrolling stops, onScrollStateChanged
 * drops the old queue and queues three page-sized ranges around the visible items. The visible
 * range goes first in each order except a non-reverse fling at the top or bottom, which queues the
 * bottom-most range first. Selection state lives on the items themselves, and countChecked and
 * getCheckedImages read it back. attach and release bracket the loader thread and the three
 * decoded bitmaps.
 */
package com.qq.ishare.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.utility.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class IShareGalleryGridAdapter extends BaseAdapter
{
    /**
     * Sets both the item width in the constructor and the row size used by preloadRange.
     */
    private static int COLUMN_COUNT = 3;
    
    GridView gridView;
    ImageLoader imageLoader;
    private List<IShareImageInfo> images;
    private int thumbSize;
    private int itemSize;
    private Context context;
    
    private LayoutInflater inflater;
    private int layoutId;
    private boolean initialized;
    /**
     * Updated by onScrollStateChanged; getView reads it to skip queueing during a fling.
     */
    private int scrollState = 0;
    private Bitmap placeholderBitmap;
    private Bitmap checkedBitmap;
    private Bitmap uncheckedBitmap;
    /**
     * Holds the number of visible items, not a pixel height; zero until the first onScroll with
     * items on screen, and used as the page size for preloading.
     */
    private int rowHeight = 0;
    private Handler handler = new ThumbnailUpdateHandler(this);
    
    /**
     * Forces x into a..b; clamp(-3, 0, 9) is 0 and clamp(12, 0, 9) is 9. When b is below a, as
     * with b = -1 for an empty list, the result is b.
     */
    private int clamp(int x, int a, int b)
    {
        if(x<a)
            x = a;
        if(x>b)
            x = b;
        return x;
    }
    
    /**
     * Prefers the thumbnail URL and falls back to the full URL; returns null for a null item or
     * when both are empty.
     */
    private String pickUrl(IShareImageInfo pictureImageInfo)
    {
        String url = null;
        if(null!=pictureImageInfo)
        {
            if(!pictureImageInfo.getThumbUrl().equals(""))
                url = pictureImageInfo.getThumbUrl();
            else if(!pictureImageInfo.getUrl().equals(""))
                url = pictureImageInfo.getUrl();
        }
        return url;
    }
    
    /**
     * Queues items left through right inclusive, in ascending order; when right is less than left,
     * nothing is queued.
     */
    private void loadRange(int left,int right)
    {
        int start = left;
        int end = right;
        for(int i = start; i<=end; i++)
        {
            IShareImageInfo pictureImageInfo = this.getImage(i);
            String url = pickUrl(pictureImageInfo);
            Task task = new Task(url,i,this.thumbSize,this.thumbSize);            
            imageLoader.addTask(task);            
        }        
    }
    
    /**
     * Sets the check icon of the given item view. Views without an ImageView with id check are
     * left unchanged.
     */
    private void updateCheckState(View view,boolean selected)
    {        
        if(null!=view)
        {
            View checkView = view.findViewById(R.id.check);            
            if(null!=checkView)
            {
                if(checkView instanceof ImageView)
                {
                    ImageView checkImageView = (ImageView)checkView;
                    checkImageView.setImageBitmap(selected
                            ?this.checkedBitmap:this.uncheckedBitmap);
                }
            }
        }
    }
    
    // Queues the range row by row, starting with the last row of the range
    private void preloadRange(int left,int right)
    {
        int start = left;
        int end = right;
        // A partial last row counts too: for the range 9..16, eight items make two full rows and
        // a last row of two items.
        for(int i = (end-start+COLUMN_COUNT)/COLUMN_COUNT; i>0 && start>=0; i--)
        {
            // With start 9 and end 16 this queues 15..16, then 12..14, then 9..11. Rows are
            // counted from start, not from grid columns, and an empty range (end < start) or a
            // negative start queues nothing.
            int top = start+(i-1)*COLUMN_COUNT;
            int bottom = Math.min(top+COLUMN_COUNT-1, end);
            for(int j = top; j<=bottom; j++)
            {
                IShareImageInfo pictureImageInfo = this.getImage(j);
                String url = pickUrl(pictureImageInfo);
                Task task = new Task(url,j,this.thumbSize,this.thumbSize);            
                imageLoader.addTask(task);            
            }                      
        }
    }
        
    /**
     * Marks the item checked and writes the same object back into the list, then updates the
     * visible check icon.
     */
    public void selectItem(int i, View v)
    {
        IShareImageInfo pictureImageInfo = this.images.get(i);
        pictureImageInfo.setChecked(true);
        this.images.set(i, pictureImageInfo);
        this.updateCheckState(v, true);
    }
    
    /**
     * Recycles all three decoded bitmaps after stopping the loader. getView then needs attach
     * before it can show a placeholder or check icons.
     */
    public void release()
    {
        if(this.initialized)
        {
            this.imageLoader.stop();
            if(null!=this.checkedBitmap)
            {
                this.checkedBitmap.recycle();
                this.checkedBitmap = null;
            }
            if(null!=this.uncheckedBitmap)
            {
                this.uncheckedBitmap.recycle();
                this.uncheckedBitmap = null;
            }
            if(null!=this.placeholderBitmap)
            {
                this.placeholderBitmap.recycle();
                this.placeholderBitmap = null;
            }
            this.gridView = null;
            this.initialized = false;
        }
    }
    
    /**
     * Queues the first count items, or every item when the list is shorter.
     */
    public void preloadFirst(int count)
    {
        int maxCount = Math.min(count, this.getCount());
        for(int i = 0; i<maxCount; i++)
        {
            IShareImageInfo pictureImageInfo = this.getImage(i);
            String url = pickUrl(pictureImageInfo);
            Task task = new Task(url,i,this.thumbSize,this.thumbSize);            
            imageLoader.addTask(task);            
        }
    }
    
    /**
     * Does nothing while attached; otherwise it restarts the loader thread and decodes the check,
     * uncheck and placeholder bitmaps again.
     */
    public void attach(GridView gridView)
    {
        if(!this.initialized)
        {
            this.imageLoader.startLoader();    
            this.gridView = gridView;
            this.checkedBitmap = BitmapFactory.decodeResource(
                    IShareApplication.getInstance().getResources(), 
                    R.drawable.ishare_check);
            this.uncheckedBitmap = BitmapFactory.decodeResource(
                    IShareApplication.getInstance().getResources(), 
                    R.drawable.ishare_uncheck);            
            this.placeholderBitmap = BitmapFactory.decodeResource(
                    IShareApplication.getInstance().getResources(), 
                    R.drawable.ishare_default_image);
            this.initialized = true;
        }
    }
    
    public IShareGalleryGridAdapter(Context context, int layoutId, 
            List<IShareImageInfo> images,
            GridView gridView)
    {
        this.setContext(context);
        this.inflater 
            = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutId = layoutId;
        this.images = images;
        // Each item is one third of the screen width less 10px; a 720px screen gives 230px items
        // and (int)(0.6*230) = 138px thumbnails.
        this.itemSize = PhoneUtil.getScreenWidth(IShareApplication.getInstance().getApplicationContext())/COLUMN_COUNT - 10;
        this.thumbSize = (int)(itemSize*0.6f);
        this.gridView = gridView;
        // Room for three screens of items: a 1000px grid with 230px items gives ceil(4.35) = 5
        // rows, times 3 screens, times 3 columns, for 45. A grid that has not been laid out yet
        // has height 0, which gives 0.
        int cacheSize = (int)(Math.ceil((double)gridView.getHeight()/itemSize))
                    *3*COLUMN_COUNT;
        this.imageLoader = new ImageLoader(cacheSize);
        this.imageLoader.setHandler(handler);
        this.attach(gridView);        
        // Queues the first items at once, so the opening screen starts loading before any scroll
        // event.
        this.preloadFirst(cacheSize);
    }
        
    public void setContext(Context context)
    {
        this.context = context;
    }
    
    public void setImages(List<IShareImageInfo> images)
    {
        this.images = images;
    }
    
    /**
     * Walks the whole list on every call, so the cost grows with the number of images.
     */
    public int countChecked()
    {
        int count = 0;
        for(IShareImageInfo pci : this.images)
        {
            if(pci.isChecked())
                count +=1;
        }
        return count;
    }
    
    public IShareImageInfo getImage(int i)
    {        
        return images.get(i);
    }
    
    public void deselectItem(int i,View v)
    {
        IShareImageInfo pictureImageInfo = this.images.get(i);
        pictureImageInfo.setChecked(false);
        this.images.set(i, pictureImageInfo);
        this.updateCheckState(v, false);
    }
    
    /**
     * Returns a new list of checked items in grid order; it is empty when nothing is checked.
     */
    public ArrayList<IShareImageInfo> getCheckedImages()
    {
        ArrayList<IShareImageInfo> checked = new ArrayList<IShareImageInfo>();
        for(IShareImageInfo pci : this.images)
        {
            if(pci.isChecked())
            {
                checked.add(pci);
            }
        }
        return checked;
    }
    
    /**
     * The first call that reports visible items fixes the page size and resizes the cache to three
     * pages; e.g. 12 visible items give a cache of 36. The value is not updated after that.
     */
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount)
    {
        if(this.rowHeight==0)
        {
            this.rowHeight = visibleItemCount;
            imageLoader.setCacheSize(this.rowHeight*3);
        }
    }
    
    /**
     * Work happens only when scrolling comes to rest. Other states just record the state so
     * getView can skip queueing.
     */
    public void onScrollStateChanged(AbsListView view, int scrollState, boolean reverseFling)
    {
        this.setScrollState(scrollState);
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
        {   
            int first = view.getFirstVisiblePosition();
            int last = view.getLastVisiblePosition();
            
            int count = this.getCount();
            int topLeft;
            int topRight;
            int midLeft;
            int midRight;
            int lowerLeft;
            int lowerRight;
            
            // Split into three page-sized ranges around the visible items
            if(first==0)
            {   
                midLeft = last+1;
                midRight = midLeft + rowHeight - 1;
                lowerLeft = midRight + 1;
                lowerRight = lowerLeft + rowHeight - 1;
                topLeft = first;
                topRight = last;
            }
            else if(last==count-1)
            {
                midRight = first - 1;
                midLeft = midRight - rowHeight + 1;
                topRight = midLeft - 1;
                topLeft = topRight - rowHeight + 1;
                lowerLeft = first;
                lowerRight = last;
            }
            else
            {   
                topRight = first - 1;
                topLeft = topRight - rowHeight + 1;
                lowerLeft = last + 1;
                lowerRight = lowerLeft + rowHeight - 1;
                midLeft = first;
                midRight = last;
            }
            
            // Keeps every bound a valid index; with 40 items the lower range 36..47 becomes
            // 36..39.
            topLeft = this.clamp(topLeft, 0, count-1);
            topRight = this.clamp(topRight, 0, count-1);
            midLeft = this.clamp(midLeft, 0, count-1);
            midRight = this.clamp(midRight, 0, count-1);
            lowerLeft = this.clamp(lowerLeft, 0, count-1);
            lowerRight = this.clamp(lowerRight, 0, count-1);
            
            // Drops tasks queued before the scroll, so the new order applies; cached bitmaps are
            // kept.
            imageLoader.clearQueue();
            
            // A reverse fling loads item by item; otherwise rows are preloaded with the last
            // row first.
            if(reverseFling)
            {   
                // Every branch here queues the visible range first, then the nearer pages.
                if(first==0)
                {   
                    this.loadRange(topLeft, topRight);
                    this.loadRange(midLeft, midRight);
                    this.loadRange(lowerLeft, lowerRight);
                }
                else if(last==count-1)
                {
                    this.loadRange(lowerLeft, lowerRight);
                    this.loadRange(midLeft, midRight);
                    this.loadRange(topLeft, topRight);
                }
                else
                { 
                    this.loadRange(midLeft, midRight);
                    this.loadRange(lowerLeft, lowerRight);
                    this.loadRange(topLeft, topRight);
                }
            }
            else
            {
                // At the top or bottom the ranges are queued from the far end of the list inward;
                // in the middle the order is visible, above, then below. Within each range,
                // preloadRange queues the last row first.
                if(first==0)
                {   
                    this.preloadRange(topLeft, topRight);
                    this.preloadRange(midLeft, midRight);
                    this.preloadRange(lowerLeft, lowerRight);
                }
                else if(last==count-1)
                {
                    this.preloadRange(lowerLeft, lowerRight);
                    this.preloadRange(midLeft, midRight);
                    this.preloadRange(topLeft, topRight);
                }
                else
                { 
                    this.preloadRange(midLeft, midRight);
                    this.preloadRange(topLeft, topRight);
                    this.preloadRange(lowerLeft, lowerRight);
                }
            }
        } 
    }
    
    /**
     * Reads the flag straight from the item; pos must be a valid index.
     */
    public boolean isChecked(int pos)
    {
        return this.images.get(pos).isChecked();
    }
    
    public void setScrollState(int scrollState)
    {
        this.scrollState = scrollState;
    }

    @Override
    public int getCount() 
    {
        return images.size();
    }

    @Override
    public Object getItem(int i) 
    {
        return getImage(i);
    }

    @Override
    public long getItemId(int i) 
    {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        View view = convertView;        
        if(null==view)
        {
            view = this.inflater.inflate(this.layoutId, null);            
            // Layout params are set only on new views; recycled views keep the square size they
            // already have.
            view.setLayoutParams(new GridView.LayoutParams(this.itemSize,this.itemSize));
        }
        
        IShareImageInfo pictureImageInfo = this.getImage(position);
        // Recycled views may show another item's check state, so the icon is set again on every
        // bind.
        this.updateCheckState(view, pictureImageInfo.isChecked());
        
        ImageView imageView = (ImageView)view.findViewById(R.id.thumbnail);        
        
        String url = pickUrl(pictureImageInfo);
        
        Task task = new Task(url,position,this.thumbSize,this.thumbSize);
        Bitmap bmp = imageLoader.getBitmap(task.key);
        if(null!=bmp
                &&!bmp.isRecycled())
        {
            imageView.setImageBitmap(bmp);
        }
        else
        {
            imageView.setImageBitmap(this.placeholderBitmap);
            // During a fling only the placeholder is shown. The visible items are queued when the
            // scroll goes idle.
            if(this.scrollState!=AbsListView.OnScrollListener.SCROLL_STATE_FLING)
            {
                imageLoader.addTask(task);
            }
        }
        return view;
    } 
}
