/*
 * Handles a tap on the third photo thumbnail of a feed by launching the gallery with all of the
 * feed's photos and a start index of 2. The clicked view must carry the feed detail under
 * tag_feed, and the click is dropped for a non-zero type, a null feed or a marked feed.
 */
package com.qq.ishare.adapter;

import android.content.Intent;
import android.view.View;

import com.qq.ishare.R;
import com.qq.ishare.gallery.GalleryActivity;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.ISharePhotoInfo;

import java.util.ArrayList;

class FeedPhoto2ClickListener implements View.OnClickListener {

    final HomeFeedAdapter adapter;

    FeedPhoto2ClickListener(HomeFeedAdapter adapter) {
            this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
            IShareFeedDetailInfo o = (IShareFeedDetailInfo) v.getTag(R.id.tag_feed);
            if (o.type != 0 || o.feed == null) {
                    return;
            }
            if(adapter.isFeedMarked(o.feed.id))
                    return;
            Intent in = new Intent(adapter.context,
                            GalleryActivity.class);
            // picMd5, pathes and uuids are parallel, so position k in each list describes the
            // feed's k-th photo.
            ArrayList<String> picMd5 = new ArrayList<String>();
            ArrayList<String> pathes = new ArrayList<String>();
            long [] uuids = new long [o.feed.photos.size()];
            int i=0;
            for(ISharePhotoInfo photo : o.feed.photos){
                    picMd5.add(photo.md5Id);
                    pathes.add(photo.url);
                    uuids[i++] = o.feed.user.uuid;
            }
            in.putStringArrayListExtra("picMd5", picMd5);
            in.putStringArrayListExtra("pathes", pathes);
            in.putExtra("luuids", uuids);
            // With photos A, B, C, D the gallery opens on C.
            in.putExtra("index", 2);
            adapter.context.startActivity(in);
    }
}
