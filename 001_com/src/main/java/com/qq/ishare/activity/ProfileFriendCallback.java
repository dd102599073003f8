/*
 * Friend-manager callback for ProfileActivity: it turns invite results into UI changes and
 * restores the friend buttons after a failed invite. It also passes loaded user state to the
 * activity and shows an error dialog for failed requests.
 */
package com.qq.ishare.activity;

import android.view.View;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareUserInfo;

class ProfileFriendCallback extends FriendCallback.Stub {
	final ProfileActivity activity;

	ProfileFriendCallback(ProfileActivity activity) {
		super();
		this.activity = activity;
	}

    /**
     * action 1 and 3 with state 2 open the feed view and load the first page; action 2 shows the
     * awaiting-validation status. Every open profile hears each result, so one for another user
     * is left to that user's screen.
     */
    @Override
    public void onFriendInvited(int resultCode, int action, IShareUserInfo userInfo) {
        // Reading activity.userInfo.uuid requires the activity's userInfo to be set; a null
        // userInfo from the callback passes this check and is then handled per action.
        if (userInfo != null && userInfo.uuid != activity.userInfo.uuid) {
            return;
        }
        // Loading is dismissed for any result aimed at this profile, including actions the switch
        // ignores.
        activity.dismissLoading();
        switch (action) {
            case 1:
                // Only a user now in state 2 gets the feed view: the state panel hides, the title
                // bar changes and the first page (0, 0L) is requested.
                if (userInfo != null && userInfo.state == 2) {
					activity.feedLayout.setVisibility(View.VISIBLE);
					activity.stateLayout.setVisibility(View.GONE);
					activity.titleButton.setBackgroundResource(R.drawable.blogs_titlebar);
					IShareApplication.getInstance().getFeedManager().getPersonalFeeds(activity.userInfo.uuid, 0, 0L);
					activity.enableParentSlide();
                }
                break;
            case 2:
                if (userInfo != null) {
                    activity.addFriendButton.setVisibility(View.GONE);
                    activity.acceptButton.setVisibility(View.GONE);
                    activity.rejectButton.setVisibility(View.GONE);
                    
                    activity.statusText.setVisibility(View.VISIBLE);
                    activity.statusText.setText(R.string.request_validation);
                }
                break;
            case 3:
                if (userInfo != null) {
                    // State 2 takes the same feed-view path as action 1 and leaves the switch; any
                    // other state hides the three buttons and shows statusText with whatever text
                    // it already holds.
                    if (userInfo.state == 2) {
						activity.feedLayout.setVisibility(View.VISIBLE);
						activity.stateLayout.setVisibility(View.GONE);
						activity.titleButton.setBackgroundResource(R.drawable.blogs_titlebar);
						IShareApplication.getInstance().getFeedManager().getPersonalFeeds(activity.userInfo.uuid, 0, 0L);
						activity.enableParentSlide();
						break;
                    }
					activity.addFriendButton.setVisibility(View.GONE);
					activity.acceptButton.setVisibility(View.GONE);
					activity.rejectButton.setVisibility(View.GONE);

					activity.statusText.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
		}
	}
	@Override
    public void onInviteFriendFailed(int errorCode, int action, String response) {
		activity.dismissLoading();
		// Each button is restored only if it is visible and was switched off by its click handler:
		// add-friend through clickability, accept and reject through their enabled state.
		if (activity.addFriendButton != null && activity.addFriendButton.getVisibility() == View.VISIBLE && !activity.addFriendButton.isClickable()) {
			activity.addFriendButton.setClickable(true);
		}
		
		if (activity.acceptButton != null && activity.acceptButton.getVisibility() == View.VISIBLE && !activity.acceptButton.isEnabled()) {
			activity.acceptButton.setEnabled(true);
		}
		
		if (activity.rejectButton != null && activity.rejectButton.getVisibility() == View.VISIBLE && !activity.rejectButton.isEnabled()) {
			activity.rejectButton.setEnabled(true);
		}
	}

    @Override
    public void onUserStateLoaded(IShareUserInfo userInfo) {
        activity.updateUserInfo(userInfo);
        
    }

    @Override
    public void onRequestFailed(Long userId, int code, String response) {
        activity.showErrorDialog(userId, code, response);
    }
	


}
