/*
 * TimerTask that, each time the timer runs it, logs under lbsManager.tag and then asks lbsManager
 * to refresh the weather.
 */
package com.qq.ishare.manager;

import com.qq.ishare.utility.Log;

import java.util.TimerTask;

class WeatherUpdateTask extends TimerTask {
    final LBSManager lbsManager;
    
    WeatherUpdateTask(LBSManager manager) {
        lbsManager = manager;
    }

    @Override
    public void run() {
        Log.logInfo(lbsManager.tag, "getWeatherTask come in!");
        lbsManager.refreshWeather();
    } 

}
