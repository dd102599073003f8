/*
 * Hosts the image grid for one bucket, whose id and image count arrive as intent extras. It wires
 * click, scroll and touch listeners and a title bar with close and confirm buttons, then starts a
 * LoadImagesTask. The adapter and progressDialog fields are not set in this class. The lifecycle
 * methods act on them only when present: stopping releases the adapter and cancels an unfinished
 * load, and starting reattaches the adapter. A RESULT_OK for request code 1001 is passed back to
 * the caller, and the activity closes.
 */
package com.qq.ishare.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.Toast;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.component.TitleButton;
import com.qq.ishare.utility.Log;

public class IShareGalleryGridActivity extends Activity 
{
    IShareGalleryGridAdapter adapter;
    GridView gridView = null;
    TitleButton titleButton = null;
    CustomProgressDialog progressDialog;
    Toast toast;
    /**
     * Defaults to 1 when the count extra is missing; the title is formatted with this value.
     */
    int imageCount = 1;
    float scrollDistance = 0;
    String bucketId;
    String title;
    private LoadImagesTask loadTask;    
    /**
     * Nothing in this class reads this flag.
     */
    boolean loadOnScroll = true;
    Intent intent = null;
    
    private void initViews()
    {
        Intent intent = getIntent();
        // Extra keys must match exactly what the launching screen puts in the intent.
        bucketId = intent.getStringExtra("com.tencent.gallery.QQGallery.bucketid");
        imageCount = intent.getIntExtra("com.tencent.gallery.QQGallery.countid", 1);
        
        gridView = (GridView)findViewById(R.id.mediaGrid);
        gridView.setOnItemClickListener(new GridItemClickListener(this));
        gridView.setOnScrollListener(new GridScrollListener(this));
        gridView.setOnTouchListener(new GridTouchListener(this));
        
        titleButton = (TitleButton)findViewById(R.id.grid_title_view);
        title = this.getResources().getString(
                R.string.ishare_grid_view_title_text);
        // The title string resource is a format pattern that takes the image count as its only
        // argument.
        titleButton.setTitleText(
                String.format(title, imageCount));
        titleButton.setLeftButtonClickListener(new CloseClickListener(this));
        titleButton.setRightButtonClickListener(new ConfirmClickListener(this));        
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data)
    {
        Log.logDebug("IShareGalleryGridActivity","onActivityResult requestCode=" +requestCode
                +";resultCode="+resultCode+";data="+data);        
        // Same request code as the folder screen; any other result leaves the grid open.
        if(1001==requestCode && Activity.RESULT_OK == resultCode)
        {            
            this.setResult(resultCode, data);
            this.finish();
        }         
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because initViews looks views up by id.
        setContentView(R.layout.ishare_grid_layout);
        
        intent = getIntent();        
        Log.logInfo("IShareGalleryGridActivity","onCreate");
        initViews();            
        loadTask = new LoadImagesTask(this);
        loadTask.execute(new Void[0]);
    }
    
    @Override
    protected void onDestroy() 
    {
        Log.logInfo("IShareGalleryGridActivity","onDestroy");
        super.onDestroy();
        // Detaches the adapter so the grid drops its item views once the activity is destroyed.
        gridView.setAdapter(null);
        if(this.progressDialog!=null&&this.progressDialog.isShowing())
        {
            this.progressDialog.dismiss();
        }
    }
    
    @Override
    protected void onStart()
    {
        Log.logInfo("IShareGalleryGridActivity","onStart");
        super.onStart();
        // A load task cancelled by onStop is not restarted here; only an existing adapter is
        // reattached and redrawn.
        if(this.adapter!=null)
        {
            this.adapter.attach(this.gridView);
            this.adapter.notifyDataSetChanged();
        }
    }
    
    @Override
    protected void onStop()
    {        
        Log.logInfo("IShareGalleryGridActivity","onStop");
        super.onStop();
        // Stops the loader thread, empties its queue and cache, and recycles the adapter's
        // bitmaps.
        if(this.adapter!=null)
            this.adapter.release();
        // Cancelling with true also interrupts a load still in progress.
        if(this.loadTask!=null&&!this.loadTask.isCancelled())
            this.loadTask.cancel(true);
    }
}
