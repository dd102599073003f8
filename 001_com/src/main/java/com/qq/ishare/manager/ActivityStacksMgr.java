/*
 * Keeps a stack of copies of activity launch intents, used to go back to an earlier screen. Each
 * screen pushes its own intent. backToPrevious drops the top entry, which is taken to be the
 * current screen, and relaunches the one below it with an "isBack" extra.
 */
package com.qq.ishare.manager;

import android.app.Activity;
import android.content.Intent;

import com.qq.ishare.R;

import java.util.ArrayList;

public class ActivityStacksMgr 
{

	private ArrayList<Intent> intentStack;

	
	public ActivityStacksMgr()
	{
		intentStack = new ArrayList<Intent>();
	}

	public Intent pop()
	{
		if(intentStack.size()>0) {
			return intentStack.remove(intentStack.size() - 1);
		}
		return null;
	}
	
	

	
	public void push(Activity activity)
	{
		// A clone is stored, so later changes to the activity's own intent do not alter the stack.
		Intent temIntent = (Intent)activity.getIntent().clone();
		
		if (temIntent != null) {
			intentStack.add(temIntent);
		}
	}
	
	public Intent peek()
	{
		if(intentStack.size()>0) {
			return intentStack.get(intentStack.size() - 1);
		}
		return null;
	}
	
	
	public boolean backToPrevious(Activity activity)
	{
		
		boolean res = true;
		// Example: with [A, B] while on B, this pops B, then A, and restarts A. With only one
		// entry, that entry is still removed and false is returned.
		pop();
		Intent temphIntent = pop();
		if(temphIntent != null){
			temphIntent.putExtra("isBack", true);
			activity.startActivity(temphIntent);
			activity.finish();
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		else
		{
			res = false;
		}
		return res;	
	
	}
	
	public void clear()
	{
		intentStack.clear();
	}
	
}
