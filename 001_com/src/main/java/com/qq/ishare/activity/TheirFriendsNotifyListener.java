/*
 * Handles adapter events for TheirFriendsActivity. Only id 8, a friend item click, acts, and the
 * two-argument onNotify does nothing. A click finishes the parent activity and then opens a
 * profile. If the clicked user's uuid equals selfId it opens MyProfileActivity with the menu-entry
 * flag. Otherwise it opens ProfileMainActivity with that user.
 */
package com.qq.ishare.activity;

import android.content.Intent;

import com.qq.ishare.adapter.FriendInfoData;
import com.qq.ishare.adapter.NotifyListener;

/**
 * 监听Adapter中可能触发的事件
 * Adapter中ArrayList变化事件暂不由该Listener监听
 */
class TheirFriendsNotifyListener implements NotifyListener {
    final TheirFriendsActivity activity;

    TheirFriendsNotifyListener(TheirFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNotify(int id, Object param) {
        switch (id) {
            case 8:
                // a friend item was clicked
                FriendInfoData.NormalFriendInfo data = (FriendInfoData.NormalFriendInfo) param;
                if (data != null) {
                    activity.getParent().finish();
                    // A null user does not match selfId, so it falls to ProfileMainActivity and is
                    // passed as a null extra.
                    if (data.getUser() != null && data.getUser().uuid == activity.selfId) {
                        Intent intent = new Intent(activity.context, MyProfileActivity.class);
                        intent.putExtra(MyProfileActivity.EXTRA_USER_INFO, data.getUser());
                        intent.putExtra(MyProfileActivity.EXTRA_MENU_ENTRY, true);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity.context, ProfileMainActivity.class);
                        intent.putExtra(ProfileMainActivity.EXTRA_USER_INFO, data.getUser());
                        activity.startActivity(intent);
                    }
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onNotify(int id, Object param0, Object param1) {

    }

}
