/*
 * Opens the map screen for the feed's place. It passes the feed's location and the GPS latitude
 * and longitude under the extras location, lat and lon. The feed and its gps field must be
 * non-null at click time, because neither is checked.
 */
package com.qq.ishare.activity;

import android.content.Intent;
import android.view.View;

import com.qq.ishare.lbs.datastruct.GPSDataStruct;
import com.qq.ishare.model.IShareFeedInfo;

class FeedDetailLocationClickListener implements View.OnClickListener {

	final FeedDetailActivity activity;
	final IShareFeedInfo feedInfo;
	
	FeedDetailLocationClickListener(FeedDetailActivity activity, IShareFeedInfo info) {
		super();
		
		this.activity = activity;
		feedInfo = info;
	}
	
	@Override
	public void onClick(View view) {
		GPSDataStruct gpsInfo = feedInfo.gps;
		Intent intent = new Intent(activity, ShowLBSActivity.class);
		intent.putExtra("location", feedInfo.location);
		intent.putExtra("lat", gpsInfo.getLatitude());
		intent.putExtra("lon", gpsInfo.getLongitude());
		activity.startActivity(intent);
	}
}
