/*
 * Loads the image list of the activity's selected media bucket off the UI thread and shows it in
 * the grid. onPreExecute shows a loading dialog. doInBackground queries MediaStore for images
 * whose bucket_id matches, keeps only files that still exist on disk, and looks up each one's
 * thumbnail path. onPostExecute creates or refills the grid adapter, shows the grid and dismisses
 * the dialog. It reads and writes fields of the owning activity directly, and as an AsyncTask it
 * must be executed from the UI thread.
 */
package com.qq.ishare.gallery;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.utility.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class LoadImagesTask extends AsyncTask
{

    LoadImagesTask(IShareGalleryGridActivity ishare)
    {
        super();
        activity = ishare;
    }

    // Collects the existing images of the selected bucket together with their thumbnail paths.
    protected List queryImages(Void params[])
    {
        List arraylist = new ArrayList();
        ContentResolver contentresolver = activity.getContentResolver();
        Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String selection = (new StringBuilder()).append("bucket_id").append("=").append(activity.bucketId).toString();
        // A null projection returns all columns, and with no sort order given, rows come in the
        // provider's default order.
        Cursor cursor = contentresolver.query(imagesUri, null, selection, null, null);
        if (cursor != null)
        {
            while (cursor.moveToNext()) 
            {
                int i = cursor.getColumnIndexOrThrow("_id");
                String imageId = cursor.getString(i);
                int j = cursor.getColumnIndexOrThrow("_data");
                String imagePath = cursor.getString(j);
                File file = new File(imagePath);
                // Rows whose file is gone from disk are skipped, so the list can be shorter than
                // the cursor.
                if (file.exists())
                {
                    Uri uri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
                    String thumbSelection = (new StringBuilder()).append("image_id=").append("?").toString();
                    String selectionArgs[] = new String[1];
                    selectionArgs[0] = imageId;
                    String thumbPath;
                    // Each surviving image costs one more query; the first matching thumbnail row
                    // wins.
                    Cursor thumbCursor = contentresolver.query(uri, null, thumbSelection, selectionArgs, null);
                    if (thumbCursor != null)
                    {
                        if (thumbCursor.moveToNext())
                        {
                            int k = thumbCursor.getColumnIndexOrThrow("_data");
                            String data = thumbCursor.getString(k);
                            thumbPath = data;
                        } else
                        {
                            thumbPath = "";
                        }
                        thumbCursor.close();
                        // An empty string is stored as the thumbnail path in three cases: no
                        // thumbnail row exists, the thumbnail cursor is null, or the stored
                        // thumbnail file no longer exists.
                        if (StringUtil.isBlank(thumbPath) || !(new File(thumbPath)).exists())
                        {
                            thumbPath = "";
                        }
                    } else
                    {
                        thumbPath = "";
                    }
                    // Each entry pairs the original file path with the thumbnail path, which may
                    // be empty.
                    IShareImageInfo ishareimageinfo = new IShareImageInfo();
                    ishareimageinfo.setThumbUrl(thumbPath);
                    ishareimageinfo.setUrl(imagePath);
                    arraylist.add(ishareimageinfo);
                }
            }
            cursor.close();
        }
        
        return arraylist;
    }

    protected Object doInBackground(Object params[])
    {
        return queryImages((Void[])params);
    }

    protected void onPostExecute(Object obj)
    {
        showImages((List)obj);
    }

    protected void onPreExecute()
    {
        activity.progressDialog = CustomProgressDialog.createFromResource(activity, R.string.lOADING);
        activity.progressDialog.show();
    }

    protected void showImages(List list)
    {
        // The adapter is created on the first run and reused afterwards; later runs only replace
        // its image list.
        if(activity.adapter == null){
        	activity.adapter = new IShareGalleryGridAdapter(activity, R.layout.ishare_gallery_item_image, list, activity.gridView);
        } else {
        	activity.adapter.setImages(list);
        }
        activity.gridView.setVisibility(View.VISIBLE);
        activity.gridView.setAdapter(activity.adapter);
        
        // The dialog field is shared with the activity, so it is checked for null and for still
        // showing before dismissing.
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
        {
            activity.progressDialog.dismiss();
        }
    }

    final IShareGalleryGridActivity activity;
}
