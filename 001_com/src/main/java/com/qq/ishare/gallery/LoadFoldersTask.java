/*
 * Builds the folder list for the folder screen off the main thread and then shows it. onPreExecute
 * opens a loading dialog. doInBackground walks every external image row in MediaStore and groups
 * the rows into GalleryFolderInfo entries by bucket name and id. onPostExecute hands the list to
 * the activity's adapter, toggles the empty-state container and dismisses the dialog. The task
 * shares the activity's adapter, listView, containerLayout and progressDialog fields, so listView
 * and containerLayout must be set up before it finishes.
 */
package com.qq.ishare.gallery;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//后台加载文件夹
class LoadFoldersTask extends AsyncTask {

    LoadFoldersTask(IShareGalleryActivity qqgallery) {
        activity = qqgallery;
    }

    // 加载文件夹列表
    protected List<GalleryFolderInfo> loadFolders(Void params[]) {
        // Returns an empty list, never null, when the MediaStore query yields no cursor. Order
        // follows the first existing image row of each bucket in the cursor.
        ArrayList folders = new ArrayList();
        ContentResolver resolver = activity.getContentResolver();
        Cursor cursor = resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
                null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String bucketName = cursor
                        .getString(cursor
                                .getColumnIndexOrThrow("bucket_display_name"));
                String bucketId = cursor.getString(cursor
                        .getColumnIndexOrThrow("bucket_id"));

                // 过滤重复的项
                boolean added = false;// 默认为未添加
                // Each row is compared with every folder found so far; a match needs both the
                // bucket display name (stored in cover) and the bucket id (stored in dir), and
                // adds 1 to that folder's count.
                int index = 0;
                for (Iterator iterator = folders.iterator(); iterator
                        .hasNext(); index++) {
                    GalleryFolderInfo folder = (GalleryFolderInfo) iterator
                            .next();
                    if (folder.getCover().equals(bucketName)
                            && folder.getDir().equals(bucketId)) {
                        // 已经添加了且数量+1
                        folder.setCount(folder.getCount() + 1);
                        folders.set(index, folder);
                        added = true;
                    }

                }

                if (added)
                    continue;
                // 文件夹尚未添加：取原图路径及其缩略图路径
                String id = cursor
                        .getString(cursor.getColumnIndexOrThrow("_id"));
                String data = cursor
                        .getString(cursor.getColumnIndexOrThrow("_data"));
                File file = new File(data);
                // A row whose file is missing creates no folder. A bucket's folder is therefore
                // created from its first existing file, and its count covers that row plus every
                // later row of the bucket, whether or not those later files exist.
                if (file.exists()) {
                    Cursor thumbCursor = resolver.query(
                            MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                            null, "image_id=?", new String[] { id }, null);

                    // The thumbnail path stays empty when there is no thumbnail cursor, no
                    // matching row, a blank path or a missing file. title therefore holds either
                    // an existing thumbnail path or an empty string.
                    String urlData = "";
                    if (thumbCursor != null) {
                        if (thumbCursor.moveToNext()) {
                            urlData = thumbCursor.getString(thumbCursor
                                    .getColumnIndexOrThrow("_data"));
                        }
                        // The thumbnail cursor is closed right after its single read, once per new
                        // folder.
                        thumbCursor.close();

                        if (StringUtil.isBlank(urlData)
                                || !new File(urlData).exists()) {
                            urlData = "";
                        }
                    }

                    // Count starts at 1 for the row that created the folder. cover stores the
                    // bucket name, path the original image, title the thumbnail and dir the bucket
                    // id, which FolderItemClickListener later sends to the grid.
                    GalleryFolderInfo folder = new GalleryFolderInfo();
                    folder.setCount(1);
                    folder.setCover(bucketName);
                    folder.setPath(data);
                    folder.setTitle(urlData);
                    folder.setDir(bucketId);
                    folders.add(folder);

                    Log.logDebug("buck", "id=" + bucketId + ";name=" + bucketName
                            + ";orgImage=" + data);
                }
            }
            // The main cursor is closed once, after all rows have been grouped.
            cursor.close();
        }
        return folders;
    }

    // 显示文件夹
    protected void showFolders(List<GalleryFolderInfo> list) {
        // The adapter is created on the first run and reused afterwards, so a later run replaces
        // its folders instead of building a new adapter.
        if (activity.adapter == null)
            activity.adapter = new IShareGalleryAdapter(activity,
                    R.layout.ishare_gallery_item_folder, list, activity.listView);
        else
            activity.adapter.setFolders(list);

        // 没有文件夹
        if (list == null || list.isEmpty()) {
            // containerLayout serves as the empty state: it is shown when no folder was found and
            // hidden otherwise, while the list view is shown in both cases.
            activity.containerLayout.setVisibility(View.VISIBLE);
        } else {
            activity.containerLayout.setVisibility(View.GONE);
        }
        activity.listView.setVisibility(View.VISIBLE);
        activity.listView.setAdapter(activity.adapter);

        // The dialog is dismissed only while it is still showing, so a dialog already closed
        // elsewhere is left alone.
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
    }

    /**
     * Bridges the raw AsyncTask types: the Object array is cast to Void[], and onPostExecute casts
     * the result back to List.
     */
    @Override
    protected Object doInBackground(Object params[]) {
        return loadFolders((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showFolders((List) result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before the scan and stores the dialog on the activity, so that
        // showFolders can dismiss it.
        activity.progressDialog = CustomProgressDialog.createFromResource(
                activity, R.string.lOADING);
        activity.progressDialog.show();
    }

    final IShareGalleryActivity activity;
}
