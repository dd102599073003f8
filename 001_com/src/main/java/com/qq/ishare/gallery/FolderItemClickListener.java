/*
 * Opens the image grid for a folder tapped in the folder list. It forwards the folder's bucket id,
 * the allowed image count (default 1) and the crop-mode flag (default true), both read from the
 * folder activity's launching intent.
 */
package com.qq.ishare.gallery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

// 文件夹列表的点击事件
class FolderItemClickListener implements AdapterView.OnItemClickListener {

    FolderItemClickListener(IShareGalleryActivity qqgallery) {
        activity = qqgallery;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        GalleryFolderInfo bucketinfo = activity.adapter.getFolder(i);
        // When the adapter returns null for this position, the tap is ignored; otherwise the grid
        // starts under request code 1001, so its result returns to the folder activity.
        if (bucketinfo != null) {
            Intent intent = new Intent(activity,
                    IShareGalleryGridActivity.class);
            intent.putExtra("com.tencent.gallery.QQGallery.bucketid",
                    bucketinfo.getDir());
            intent.putExtra("com.tencent.gallery.QQGallery.countid", activity
                    .intent.getIntExtra("com.qq.ishare.ui.gallery.count",
                            1));
            intent.putExtra("com.qq.ishare.photoeditor.iscropmode",
                    activity.intent.getBooleanExtra(
                            "com.qq.ishare.photoeditor.iscropmode", true));
            activity.startActivityForResult(intent,
                    1001);
        }
    }

    final IShareGalleryActivity activity;
}
