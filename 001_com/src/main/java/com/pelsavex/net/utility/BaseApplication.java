/*
 * Base Application for the network layer. It stores itself as the static context in onCreate and
 * owns a single-threaded executor for responses. Both helper-callback getters return the one held
 * by NetManagerImpl.
 */
package com.pelsavex.net.utility;

import android.app.Application;
import android.content.Context;

import com.pelsavex.net.kernel.NetManagerImpl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络层所需的应用程序：提供上下文、处理响应的线程池和应用的回调。
 * 子类在onCreate中先调用super.onCreate()，再调用NetManagerImpl.init(this, helperCallbacker)。
 */
public class BaseApplication extends Application {
    private static Context context;

    // 响应在此线程池中逐个处理，保持到达顺序
    private final ExecutorService callbackerThreadPool = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getContext() returns null before the first onCreate.
        context = this;
    }

    public static Context getContext() {
        return context;
    }

    public static HelperCallbacker getApplicationHelperCallbacker() {
        return NetManagerImpl.getHelperCallbacker();
    }

    public ExecutorService getCallbackerThreadPool() {
        return callbackerThreadPool;
    }

    public HelperCallbacker getHelpCallbacker() {
        return NetManagerImpl.getHelperCallbacker();
    }
}
