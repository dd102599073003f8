/*
 * Runnable that jumps the profile list to its first row; listView must be non-null when it runs.
 */
package com.qq.ishare.activity;

class MyProfileScrollToTopTask implements Runnable {
	final MyProfileActivity activity;
	
	MyProfileScrollToTopTask(MyProfileActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
        activity.listView.setSelection(0);
    }
}
