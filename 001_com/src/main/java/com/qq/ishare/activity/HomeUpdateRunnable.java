/*
 * Task that requests weather data and then refreshes notifications, in that order, each time it
 * runs.
 */
package com.qq.ishare.activity;

class HomeUpdateRunnable implements Runnable {

	final HomeActivity activity;
	
	HomeUpdateRunnable(HomeActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.lbsManager.requestWeather();
		activity.notificationMgr.refresh();
	}

}
