package com.qq.ishare.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qq.ishare.adapter.ShareLBSAdapter;
import com.qq.ishare.model.ISharePOIInfo;

/**
 * Returns the tapped place to the caller. It reads the row's ViewHolder tag and the ISharePOIInfo
 * tagged on its name view. It puts that place in the result intent under "ISharePOIInfo" with
 * RESULT_OK and finishes ShareLBSActivity.
 */
class LbsItemClickListener implements AdapterView.OnItemClickListener {

    final ShareLBSActivity activity;

    LbsItemClickListener(ShareLBSActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShareLBSAdapter.ViewHolder vh = (ShareLBSAdapter.ViewHolder) view.getTag();
        // If a row has no holder, no name view or no POI tag, the tap does nothing and the screen
        // stays open.
        if (vh != null && vh.nameText != null) {
            ISharePOIInfo poi = (ISharePOIInfo) vh.nameText.getTag();
            if (poi != null) {
                Intent intent = new Intent();
                intent.putExtra("ISharePOIInfo", poi);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

}
