/*
 * Click handler for a group row that starts AddMultiFriendsActivity for that group.
 */
package com.qq.ishare.adapter;

import android.content.Intent;
import android.view.View;

import com.qq.ishare.activity.AddFriendsActivity;
import com.qq.ishare.activity.AddMultiFriendsActivity;
import com.qq.ishare.adapter.FriendInfoData.AddQQGroupInfo;

class GroupClickListener implements View.OnClickListener {
    final AddQQGroupAdapter adapter;
    final AddQQGroupInfo info;

    GroupClickListener(AddQQGroupAdapter aAdapter, AddQQGroupInfo userInfo) {
        super();
        adapter = aAdapter;
        info = userInfo;
    }

    @Override
    public void onClick(View v) {
        // A null info launches nothing. The group id and the count travel as extras under the key
        // names defined on AddFriendsActivity, so the started screen must read the same keys.
        if (info != null) {
            Intent intent = new Intent(adapter.context, AddMultiFriendsActivity.class);
            intent.putExtra(AddFriendsActivity.qqGroupInfoKey, info.getGroupId());
            intent.putExtra(AddFriendsActivity.qqGroupUserNumKey, info.getCount());
            adapter.context.startActivity(intent);
        }
    }

}
