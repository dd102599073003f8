/*
 * Opens the location screen for a clicked location text. It passes the text shown and, when the
 * view's tag holds GPS data, its latitude and longitude.
 */
package com.qq.ishare.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.qq.ishare.activity.ShowLBSActivity;
import com.qq.ishare.lbs.datastruct.GPSDataStruct;

class TextClickListener implements View.OnClickListener {
    final ProfileFeedAdapter adapter;

    TextClickListener(ProfileFeedAdapter aAdapter) {
        super();
        adapter = aAdapter;
    }

    @Override
    public void onClick(View v) {
        GPSDataStruct data = (GPSDataStruct) v.getTag();
        Intent intent = new Intent(adapter.context, ShowLBSActivity.class);
        // The clicked view must be a TextView. Without a GPSDataStruct tag, only the location text
        // extra is sent.
        intent.putExtra("location", ((TextView) v).getText());
        if (data != null) {
            intent.putExtra("lat", data.getLatitude());
            intent.putExtra("lon", data.getLongitude());
        }
        adapter.context.startActivity(intent);
    }

}
