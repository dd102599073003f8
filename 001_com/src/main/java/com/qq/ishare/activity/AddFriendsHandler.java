/*
 * Refreshes the activity's list adapter when message 0 arrives, provided both the adapter and the
 * list view exist; other message codes are ignored.
 */
package com.qq.ishare.activity;

import android.os.Handler;
import android.os.Message;

class AddFriendsHandler extends Handler
{
	final AddFriendsActivity activity;
	
	AddFriendsHandler(AddFriendsActivity addFriendsActivity)
	{
		activity = addFriendsActivity;
	}
	
	@Override
    public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 0:
			if ((activity.adapter != null) && (activity.listView != null))
			{
				activity.adapter.notifyDataSetChanged();
			}
			break;
		}
	}

}
