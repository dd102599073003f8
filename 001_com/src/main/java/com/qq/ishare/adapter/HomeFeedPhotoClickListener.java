/*
 * Opens the gallery for all photos of a home-feed entry. The entry is read from the clicked view's
 * tag stored under R.id.tag_feed.
 */
package com.qq.ishare.adapter;

import android.content.Intent;
import android.view.View;

import com.qq.ishare.R;
import com.qq.ishare.gallery.GalleryActivity;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.ISharePhotoInfo;

import java.util.ArrayList;

class HomeFeedPhotoClickListener implements View.OnClickListener {
    final HomeFeedAdapter adapter;

    HomeFeedPhotoClickListener(HomeFeedAdapter aAdapter) {
        super();
        adapter = aAdapter;
    }

    @Override
    public void onClick(View v) {
        IShareFeedDetailInfo detailInfo = (IShareFeedDetailInfo) v.getTag(R.id.tag_feed);
        // Only type 0 entries that have a feed the adapter has not marked are opened; any other
        // click does nothing.
        if (detailInfo.type == 0 && detailInfo.feed != null
                && !adapter.isFeedMarked(detailInfo.feed.id)) {
            Intent intent = new Intent(adapter.context, GalleryActivity.class);
            ArrayList<String> md5 = new ArrayList<String>();
            ArrayList<String> paths = new ArrayList<String>();
            // The three extras are parallel lists holding, at each index, a photo's md5 id, its
            // url and the feed owner's uuid. For a feed with 3 photos, all three have length 3 and
            // every uuid is the same value.
            long luuids[] = new long[detailInfo.feed.photos.size()];
            int counter = 0;
            for (ISharePhotoInfo photo : detailInfo.feed.photos) {
                md5.add(photo.md5Id);
                paths.add(photo.url);
                luuids[counter++] = detailInfo.feed.user.uuid;
            }
            intent.putStringArrayListExtra("picMd5", md5);
            intent.putStringArrayListExtra("pathes", paths);
            intent.putExtra("luuids", luuids);
            // This handler always starts the gallery at the first photo.
            intent.putExtra("index", 0);
            adapter.context.startActivity(intent);
        }
    }

}
