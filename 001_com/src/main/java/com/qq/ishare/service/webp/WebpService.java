/*
 * Android service that hands every binder client the same WebpServiceImpl, created together with
 * the service. The lifecycle overrides only log and defer to the base class.
 */
package com.qq.ishare.service.webp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.qq.ishare.utility.Log;

public class WebpService extends Service {
    /**
     * There is one instance per service, so all bound clients share it and its synchronized
     * encoding.
     */
    private final IWebpService.Stub binder = new WebpServiceImpl(this);

    @Override
    public IBinder onBind(Intent intent) {
        Log.logVerbose("WebpService", "onBind");
        return this.binder;
    }

    @Override
    public void onCreate() {
        Log.logVerbose("WebpService", "onCreate");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Log.logVerbose("WebpService", "onDestroy");
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.logVerbose("WebpService", "onUnbind");
        return super.onUnbind(intent);
    }
}
