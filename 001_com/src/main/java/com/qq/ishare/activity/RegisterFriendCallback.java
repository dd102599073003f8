/*
 * Friend-manager callback used once registration ends: whether recommendations load or fail, it
 * leaves RegisterActivity. It goes to AddFriendsActivity when there are recommended users and to
 * HomeActivity otherwise.
 */
package com.qq.ishare.activity;

import android.content.Intent;

import com.qq.ishare.adapter.FriendInfoData;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareUserInfo;

import java.util.ArrayList;

class RegisterFriendCallback extends FriendCallback.Stub{
	final RegisterActivity activity;
	
	RegisterFriendCallback(RegisterActivity activity){
		super();
		this.activity = activity;
	}
    @Override
    public void onRecommendFriendsLoaded(ArrayList<IShareUserInfo> recommendedUsers,
            ArrayList<IShareUserInfo> invitedUsers,
            ArrayList<IShareUserInfo> invitingUsers) {
        activity.dismissProgress();
        // The callback unregisters itself, so later friend events do not reach the activity being
        // closed.
        activity.friendManager.getCallbackHelper().unregister(activity.friendCallback);
        // Recommendations are shown only when recommendedUsers has entries; otherwise the user goes
        // straight to HomeActivity.
        if (recommendedUsers != null && recommendedUsers.size() > 0) {
            // All three lists are bundled and passed to AddFriendsActivity under recommendDataKey,
            // with isRecommend set to true.
            FriendInfoData.RecommendFriendData recommendFriendData = new FriendInfoData.RecommendFriendData();
            recommendFriendData.invitedUsers = invitedUsers;
            recommendFriendData.invitingUsers = invitingUsers;
            recommendFriendData.recommendedUsers = recommendedUsers;
            Intent intent = new Intent(activity, AddFriendsActivity.class);
            intent.putExtra("isRecommend", true);
            intent.putExtra(AddFriendsActivity.recommendDataKey, recommendFriendData);
            activity.startActivity(intent);
         }
         else{
            Intent intent = new Intent(activity, HomeActivity.class);
            activity.startActivity(intent);
         }
        // Finished after either start, so going back from the next screen does not return to
        // registration.
        activity.finish();
    }
    

    /**
     * A failure skips recommendations and goes straight to HomeActivity, closing registration.
     */
    @Override
    public void onRecommendFriendsFailed(int code, String response) {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
        
    }

}
