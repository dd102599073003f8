package com.qq.ishare.adapter;

import android.view.View;

import com.qq.ishare.adapter.FriendInfoData.SelectFriendHolder;
import com.qq.ishare.adapter.FriendInfoData.SelectFriendInfo;
import com.qq.ishare.utility.Log;

/**
 * Toggles selection of one row in the friend-select list. It flips the adapter's checked state at
 * the stored position, swaps the check and arrow icons to match, then notifies the adapter's
 * listener.
 */
class RowClickListener implements View.OnClickListener {
    final SelectFriendAdapter adapter;
    final SelectFriendInfo mInfo;
    final int position;
    final SelectFriendHolder holder;

    RowClickListener(SelectFriendAdapter aAdapter, SelectFriendInfo info, int listPos,
            SelectFriendHolder holder) {
        super();
        adapter = aAdapter;
        mInfo = info;
        position = listPos;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The branch is chosen by the row info's selected flag, and the new state is written
        // through adapter.setItemChecked at the stored position. A selected row shows the check
        // icon and an unselected row shows the arrow.
        if (mInfo.isSelected()) {
            Log.logDebug("SelectFriendAdapter", "selectImage CLICK");
            adapter.setItemChecked(position, false);
            holder.checkImage.setVisibility(View.GONE);
            holder.arrowImage.setVisibility(View.VISIBLE);
            holder.checkImage.postInvalidate();
            holder.arrowImage.postInvalidate();
        } else {
            Log.logDebug("SelectFriendAdapter", "unSelectImage CLICK");
            adapter.setItemChecked(position, true);
            holder.checkImage.setVisibility(View.VISIBLE);
            holder.arrowImage.setVisibility(View.GONE);
            holder.checkImage.postInvalidate();
            holder.arrowImage.postInvalidate();

        }
        // Code 5 with null is sent after either branch, so the listener hears every toggle.
        adapter.listener.onNotify(5, null);
    }

}
