/*
 * Runs 30 seconds after the listener sends a current-position request. If gpsState is still 0, it
 * reports REQUEST_ERROR and puts gpsState back to 2. In every case it cancels and drops the
 * owner's timer, so the next timeout gets a new one.
 */
package com.qq.ishare.lbs;

import com.qq.ishare.lbs.interfaces.IGPSNotifyListener;

import java.util.TimerTask;

 class GpsTimeoutTask extends TimerTask
{

    GpsTimeoutTask(LbsNotificationListener lbsnotificationlistener)
    {
        super();
        notifier = lbsnotificationlistener;
    }

    public void run()
    {
        if(notifier.owner.gpsState == 0)
        {
            notifier.owner.gpsState = 2;
            notifier.owner.notifyGpsInfo(IGPSNotifyListener.GetLBSInfoResult.REQUEST_ERROR, null);
        }
        notifier.owner.timeoutTimer.cancel();
        notifier.owner.timeoutTimer = null;
    }

    final LbsNotificationListener notifier;
}
