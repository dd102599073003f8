/*
 * Task that requests home feeds with the arguments 0 and 0L each time it runs.
 */
package com.qq.ishare.activity;

class HomeRefreshRunnable implements Runnable {

	final HomeActivity activity;
	
	HomeRefreshRunnable(HomeActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.feedManager.getHomeFeeds(0, 0L);		
	}

}
