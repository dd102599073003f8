/*
 * Click handler for the add-friend list header that starts AddQQGroupActivity.
 */
package com.qq.ishare.adapter;

import android.content.Intent;
import android.view.View;

import com.qq.ishare.activity.AddQQGroupActivity;
import com.qq.ishare.utility.Log;

class HeaderClickListener implements View.OnClickListener {
    final AddFriendAdapter adapter;

    HeaderClickListener(AddFriendAdapter aFriendAdapter) {
        super();
        adapter = aFriendAdapter;
    }

    @Override
    public void onClick(View v) {
        Log.logDebug("TAG", "mAddQQFriends click");
        // The header is made unclickable before the launch so repeated taps cannot start several
        // copies. Nothing in this class makes it clickable again.
        v.setClickable(false);

        Intent intent = new Intent(adapter.context, AddQQGroupActivity.class);
        adapter.context.startActivity(intent);
    }
}
