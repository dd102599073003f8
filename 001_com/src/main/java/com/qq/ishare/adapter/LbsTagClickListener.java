/*
 * Opens ShowLBSActivity for a tapped location tag, reading a LbsTagInfo from the view's plain tag
 * and sending its name and coordinates as extras.
 */
package com.qq.ishare.adapter;

import android.content.Intent;
import android.view.View;

import com.qq.ishare.activity.ShowLBSActivity;

class LbsTagClickListener implements View.OnClickListener {
	
	final HomeFeedAdapter adapter;

	LbsTagClickListener(HomeFeedAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		HomeFeedAdapter.LbsTagInfo info = (HomeFeedAdapter.LbsTagInfo) v.getTag();
		Intent i = new Intent(adapter.context,
				ShowLBSActivity.class);
		i.putExtra("location", info.name);
		// tagX is sent as the latitude and tagY as the longitude.
		i.putExtra("lat", info.tagX);
		i.putExtra("lon", info.tagY);
		adapter.context.startActivity(i);
		
	}

}
