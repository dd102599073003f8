/*
 * Hosts the folder list: it builds the list view, then starts a LoadFoldersTask in onCreate. The
 * adapter and progressDialog fields are never assigned in this class, so onStart, onStop and
 * onDestroy act on them only once they have been set. Stopping releases the adapter's loader and
 * cancels an unfinished load. Starting again reattaches the adapter, or starts a fresh load if the
 * earlier one was cancelled. A result of RESULT_OK for request code 1001 is passed back to this
 * activity's caller, and the activity closes.
 */
package com.qq.ishare.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.utility.Log;

public class IShareGalleryActivity extends Activity 
{
    ListView listView = null;
    LinearLayout containerLayout = null;
    IShareGalleryAdapter adapter;    
    CustomProgressDialog progressDialog;
    private LoadFoldersTask loadTask;
    /**
     * Request code matched in onActivityResult; the grid screen checks for the same literal 1001.
     */
    private final int requestCode = 1001;
    Intent intent = null;
    
    private void initViews()
    {
        setContentView(R.layout.ishare_folder_view);
        containerLayout = (LinearLayout)findViewById(R.id.image_container);
        listView = (ListView)findViewById(R.id.folderList);        
        // The click listener gets this activity, so it can reach the adapter and fields from
        // clicks.
        listView.setOnItemClickListener(new FolderItemClickListener(this));        
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data)
    {
        Log.logDebug("IShareGalleryActivity","onActivityResult requestCode=" +requestCode
                +";resultCode="+resultCode
                +";data="+data);
        // Only a successful result for this request code ends the screen; cancels and other codes
        // leave it open.
        if(this.requestCode==requestCode && Activity.RESULT_OK == resultCode)
        {       
            this.setResult(resultCode, data);
            this.finish();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);        
        intent = getIntent();
        initViews();
        loadTask = new LoadFoldersTask(this);
        // An AsyncTask instance can run only once, so every load in this class uses a new
        // LoadFoldersTask.
        loadTask.execute(new Void[0]);
    }
    
    @Override
    protected void onDestroy() 
    {
        Log.logInfo("IShareGalleryActivity","onDestroy");
        super.onDestroy();
        // Detaching the adapter lets the list drop its rows after the activity is gone.
        listView.setAdapter(null);
        if(this.progressDialog!=null&&this.progressDialog.isShowing())
        {
            this.progressDialog.dismiss();
        }
    }
    
    @Override
    protected void onStart()
    {
        Log.logInfo("IShareGalleryActivity","onStart");
        super.onStart();
        // onStop released the adapter, so attach restarts its loader and reloads the placeholder
        // before the rows are redrawn.
        if(this.adapter!=null)
        {
            this.adapter.attach(this.listView);
            this.adapter.notifyDataSetChanged();
        }
        else if(this.loadTask!=null&&this.loadTask.isCancelled())
        {
            // The load was cancelled by onStop before any adapter existed, so any leftover dialog
            // is closed and loading starts over with a new task.
            if(this.progressDialog!=null&&this.progressDialog.isShowing())
                this.progressDialog.dismiss();
            loadTask = new LoadFoldersTask(this);
            loadTask.execute(new Void[0]);
        }
    }
    
    @Override
    protected void onStop()
    {
        Log.logInfo("IShareGalleryActivity","onStop");
        super.onStop();
        // Stops the loader thread and clears the cache and placeholder; onStart must call attach
        // before getView runs again.
        if(this.adapter!=null)
            this.adapter.release();
        // Cancelling with true also interrupts a load that is running.
        if(this.loadTask!=null&&!this.loadTask.isCancelled())
            this.loadTask.cancel(true);
   }
}
