/*
 * Opens the gallery for every photo of a profile feed entry. The entry is stored in the clicked
 * view's tag under R.id.refer_feed_item.
 */
package com.qq.ishare.adapter;

import android.content.Intent;
import android.view.View;

import com.qq.ishare.R;
import com.qq.ishare.gallery.GalleryActivity;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.ISharePhotoInfo;

import java.util.ArrayList;

class PhotoClickListener implements View.OnClickListener {
    final ProfileFeedAdapter adapter;

    PhotoClickListener(ProfileFeedAdapter aAdapter) {
        super();
        adapter = aAdapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an IShareFeedDetailInfo. Unlike the home-feed photo handler, this one
        // applies no type or mark check before launching.
        IShareFeedDetailInfo information = (IShareFeedDetailInfo) v.getTag(R.id.refer_feed_item);
        Intent intent = new Intent(adapter.context, GalleryActivity.class);
        ArrayList<String> md5 = new ArrayList<String>();
        ArrayList<String> paths = new ArrayList<String>();
        // The md5 ids, urls and uuids are filled in step, one entry per photo, and every uuid is
        // the feed owner's. The entry must have a feed with a photo list or this line throws.
        long luuids[] = new long[information.feed.photos.size()];
        int counter = 0;
        for (ISharePhotoInfo photo : information.feed.photos) {
            md5.add(photo.md5Id);
            paths.add(photo.url);
            luuids[counter++] = information.feed.user.uuid;
        }
        intent.putStringArrayListExtra("picMd5", md5);
        intent.putStringArrayListExtra("pathes", paths);
        intent.putExtra("luuids", luuids);
        // 以被点击视图的 id 作为起始图片序号
        intent.putExtra("index", v.getId());
        adapter.context.startActivity(intent);
    }

}
