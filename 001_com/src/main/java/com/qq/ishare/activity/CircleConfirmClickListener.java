/*
 * Handles the confirm button of CircleAddOrDelMemberActivity. It first rebuilds selectedIds from
 * selectedStates, whose indexes match members. It then acts on activity.type: creating a circle,
 * adding members to the circle from the "CircleInfoToUI" extra, or removing members. The create
 * and add paths enforce the 100-member limit before calling friendManager; the remove path asks
 * for confirmation in alertDialog.
 */
package com.qq.ishare.activity;

import android.view.View;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomToast;
import com.qq.ishare.model.IShareCircleInfo;

class CircleConfirmClickListener implements View.OnClickListener {
	final CircleAddOrDelMemberActivity activity;

	CircleConfirmClickListener(CircleAddOrDelMemberActivity activity) {
		this.activity = activity;		
	}
	
	@Override
	public void onClick(View v) {
		int size = activity.members.size();
		activity.selectedIds.clear();
		for(int i = 0; i < size; i++)
		{
			if(activity.selectedStates.get(i))
			{
				activity.selectedIds.add(activity.members.get(i).uuid);
			}
		}
		
		IShareCircleInfo shareInfo = (IShareCircleInfo)activity.launchIntent.getSerializableExtra(
				"CircleInfoToUI");
		
		if(activity.type.equals("CreateCircleActivity"))
		{
			// Create accepts 1 to 100 selections; for example, 101 selections show the limit
			// toast.
			if (activity.selectedIds == null || activity.selectedIds.size() == 0)
			{
				CustomToast.showMessage("不能创建空圈子,请添加圈子好友", 2);						
			}
			else if (activity.selectedIds.size() > 100)
			{
				CustomToast.showMessage("圈子人数上限100人，只能添加100名好友", 2);				
			}
			else
			{
				// The circle is not created here. getCircleList is requested with creatingCircle
				// set, and the callback's onCirclesLoaded creates the circle only if the circle
				// count allows it.
				activity.creatingCircle = true;
				activity.confirmView.setClickable(false);							
				activity.friendManager.getCircleList();
				activity.progressDialog.setCancelable(false);
				activity.progressDialog.setMessage("创建圈子ing...");
				activity.progressDialog.show();
			}
		}
		else if(activity.type.equals("CircleManagerActivity-Add")){
			if(activity.selectedIds == null || activity.selectedIds.size() == 0){																					
				CustomToast.showMessage("您还未选择任何好友，请选择好友", 2);						
			}
			else if (shareInfo.members.size() + activity.selectedIds.size() > 100)
			{
				// Example: 95 current members plus 10 selected is 105, which is over 100, so
				// canAdd is 5. With 100 or more current members, canAdd is 0 or less and the
				// circle-full message shows instead.
				int canAdd = 100 - shareInfo.members.size();
				if (canAdd > 0)
				{
					CustomToast.showMessage("圈子人数上限100人，只能添加" + canAdd + "名好友", 2);												
				}
				else
				{
					CustomToast.showMessage("圈子人数已达上限，不能再添加！", 2);
				}							
			}
			else{
				activity.confirmView.setClickable(false);							
				// shareInfo.id is cast to int for the request.
				activity.friendManager.addCircleMembers((int) shareInfo.id, activity.selectedIds);
				activity.progressDialog.setMessage("添加圈子成员ing...");
				activity.progressDialog.show();
			}
		}else if(activity.type.equals("CircleManagerActivity-Del")){
			if(activity.selectedIds == null || activity.selectedIds.size() == 0){
				CustomToast.showMessage("您还未选择任何好友，请选择好友", 2);						
			}
			else if(activity.members.size() <= activity.selectedIds.size())
			{
				activity.alertDialog.setTitle(R.string.hint);
				activity.alertDialog.setMessage(String.format(activity.getResources().getString(R.string.circle_delete_dismiss), shareInfo.name));
				activity.alertDialog.setPositiveButton(R.string.share_todo, new CircleDeleteConfirmListener(this, shareInfo));
				activity.alertDialog.setNegativeButton(R.string.share_cancel, new CircleDeleteCancelListener(this));
				activity.alertDialog.show();
			}
			else if(activity.members.size() > activity.selectedIds.size())
			{
				activity.alertDialog.setTitle(R.string.hint);
				activity.alertDialog.setMessage(String.format(activity.getResources().getString(R.string.circle_delete_dialog), shareInfo.name));
				activity.alertDialog.setPositiveButton(R.string.share_todo, new ShareInfoClickListener(this, shareInfo));
				activity.alertDialog.setNegativeButton(R.string.share_cancel, new DismissClickListener(this));
				activity.alertDialog.show();
			}				
		}
	}	
}
