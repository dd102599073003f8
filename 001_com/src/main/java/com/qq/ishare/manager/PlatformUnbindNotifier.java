/*
 * Reports a successful share. call first flushes the application's report manager, if one exists,
 * and then calls onShareSucceeded for the stored platform.
 */
package com.qq.ishare.manager;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.OpenPlatformCallback;

/**
 * The Class PlatformUnbindNotifier.
 */
class PlatformUnbindNotifier implements CallbackHelper.Caller<OpenPlatformCallback> {

    /**
     * The platform.
     */
    final int platform;

    /**
     * The manager.
     */
    final OpenPlatformMgr manager;

    /**
     * 
     * @param platform
     */
    PlatformUnbindNotifier(OpenPlatformMgr manager, int platform) {
        this.manager = manager;
        this.platform = platform;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(OpenPlatformCallback cb) {
        // The report manager is looked up on each call, so the flush repeats for every callback
        // this notifier is applied to.
        final ReportManager report = IShareApplication.getInstance().getReportManager();
        // The null check skips the flush when the application has no report manager. The success
        // callback runs either way.
        if (report != null)
            report.flush();

        cb.onShareSucceeded(platform);
    }
}
