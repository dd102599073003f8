/*
 * Receives friend-manager results for CircleAddOrDelMemberActivity, which creates circles, adds or
 * removes members, and deletes circles. Handlers close the progress dialog when it exists, and
 * most re-enable confirmView, which CircleConfirmClickListener disables while a request is
 * pending. Circle creation takes two steps: the listener sets creatingCircle and requests the
 * circle list, then onCirclesLoaded checks the circle count before calling createCircle.
 */
package com.qq.ishare.activity;

import android.app.Activity;
import android.content.Intent;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomToast;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareCircleInfo;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

class CircleAddOrDelMemberCallback extends FriendCallback.Stub {
	final CircleAddOrDelMemberActivity activity;

	CircleAddOrDelMemberCallback(CircleAddOrDelMemberActivity activity) {
		super();
		this.activity = activity;
	}
	
	/**
	 * A deleted circle closes the screen with RESULT_OK and type "circle", whichever circle it was.
	 * The confirm button is re-enabled before finishing.
	 */
	@Override
	public void onCircleDeleted(int circleId)
	{
		if(activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		activity.confirmView.setClickable(true);
		Intent intent = new Intent();
		intent.putExtra("type", "circle");
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
		
	/**
	 * 处理圈子操作结果, code为1、3、4时结束界面
	 */
	@Override
	public void onCircleChanged(int code, IShareCircleInfo circleInfo) {
		if(activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}

		Intent intent;
		switch(code)
		{
		case 1:
		case 3:
		case 4:
			intent = new Intent();
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
			break;
		default:
			break;
		}
		// confirmView is re-enabled for every code, including after finish() for codes 1, 3 and 4.
		activity.confirmView.setClickable(true);
	}
	
	@Override
	public void onRequestFailed(Long userId, int errorCode, String errString) {
		if(activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		
		if(errorCode == -2) {
			CustomToast.showMessageResource(R.string.request_network_down_error, 2);
		} else {
			CustomToast.showMessage("获取好友列表失败,请稍后重试", 2);
		}
		Log.logInfo("BaseActivity",
				"OnGetFriendFailed:" + errString
						+ "(error code:" + errorCode + ")");
		activity.confirmView.setClickable(true);
	}
	
	/**
	 * 处理获得的好友信息列表
	 */
	@Override
	public void onFriendListLoaded(Long userId,
			ArrayList<IShareUserInfo> friendList) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		// A null or empty list only shows a toast. Otherwise, excludeExistingMembers removes
		// members already in the circle before showMembers displays the rest.
		if (friendList != null && !friendList.isEmpty()) {
			activity.showMembers(activity.excludeExistingMembers(friendList));
		} else {

			CustomToast.showMessage("您的好友数为空，请尽快添加好友",
					2);
		}
		activity.confirmView.setClickable(true);
	}
	
	/**
	 * 处理获得的圈子列表, 创建圈子时圈子数未达上限则创建
	 */
	@Override
	public void onCirclesLoaded(ArrayList<IShareCircleInfo> circleList) {
		// creatingCircle marks a list load requested by the create button. The flag is cleared in
		// both branches, so a later list load takes the else path.
		if(activity.creatingCircle)
		{
			// Creation goes ahead only with at most 18 existing circles: 18 passes, while 19 shows
			// circle_num_limit. On the create path neither the progress dialog nor confirmView is
			// reset here.
			if(circleList.size() < 19)
			{
				// The name comes from the launch intent's "name" extra. selectedIds was filled by
				// CircleConfirmClickListener just before it requested the list.
				activity.friendManager.createCircle(activity.launchIntent.getStringExtra("name"), activity.selectedIds);
			}
			else 
			{
				if(activity.progressDialog != null) {
					activity.progressDialog.dismiss();
				}
				CustomToast.showMessage(activity.getString(R.string.circle_num_limit), 2);
			}
			activity.creatingCircle = false;
		}
		else
		{
			if(activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			activity.confirmView.setClickable(true);
		}
	}	
	
	@Override
	public void onCircleChangeFailed(int code, int errorCode, String errString) {
		if(activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		
		// alertDialog is the deletion confirmation built by CircleConfirmClickListener; it is
		// closed along with the progress dialog.
		if(activity.alertDialog != null) {
			activity.alertDialog.dismiss();
		}
		
		if(errorCode == -2) {
			CustomToast.showMessageResource(R.string.request_network_down_error, 2);
		} else {
			CustomToast.showMessage("圈子操作失败,请稍后重试", 2);
		}
		Log.logInfo("BaseActivity", "OnCircleMgrFailed (" + code + "):" + errString + "(error code:" + errorCode + ")");
		activity.confirmView.setClickable(true);
	}

	/**
	 * 获取圈子列表失败
	 */
	@Override
	public void onCircleListFailed(int errorCode, String errString) {
		if(activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		Log.logInfo("BaseActivity", "OnGetCircleListFailed:" + errString + "(error code:" + errorCode + ")");
		if(errorCode == -2) {
			CustomToast.showMessageResource(R.string.request_network_down_error, 2);
		} 
		// -2 always shows the network toast. The generic failure toast appears only while
		// creating, so outside creation a non-network failure is only logged.
		if(activity.creatingCircle) {
			if(errorCode != -2) {
				CustomToast.showMessage("添加圈子失败,请稍后重试", 2);
			}
			activity.creatingCircle = false;
		}
		activity.confirmView.setClickable(true);
	}
		
	@Override
	public void onDeleteCircleFailed(int groupId, int errorCode, String errString)
	{
		if(activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		
		// Closes the deletion confirmation as well, so a failed delete returns to the member list
		// with confirmView clickable again.
		if(activity.alertDialog != null) {
			activity.alertDialog.dismiss();
		}
		if(errorCode == -2) {
			CustomToast.showMessageResource(R.string.request_network_down_error, 2);
		} else {
			CustomToast.showMessage("删除圈子失败,请稍后重试", 2);
		}
		Log.logInfo("BaseActivity", "OnDropCircleFailed:" + errString + "(error code:" + errorCode + ")");
		activity.confirmView.setClickable(true);
	}
}
