/*
 * Keeps a single process-wide AuthImpl that hands out listeners. The login listener is looked up
 * from RMConnectCenter on every request. The verify listener is a new object on each call, and its
 * failure path logs out through that same center.
 */
package com.meltavex.mobile.rmsdk.coreimpl.auth;

import android.content.Context;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;

/**
 * Hands the login logic the listeners of the shared RMConnectCenter.
 */
public class AuthImpl {

    private static AuthImpl gAuthImpl;

    private final Context mContext;

    private AuthImpl(Context context) {
        mContext = context;
    }

    public static AuthImpl getInstance(Context context) {
        if (gAuthImpl == null) {
            // The first context is kept, and contexts passed to later calls are ignored.
            gAuthImpl = new AuthImpl(context);
        }
        return gAuthImpl;
    }

    public RMConnectCenter.LoginListener getLoginListener() {
        return RMConnectCenter.getInstance(mContext).getLoginListener();
    }

    /**
     * A login that the server no longer accepts is dropped.
     */
    public RMConnectCenter.AuthVerifyListener getAuthVerifyListener() {
        return new RMConnectCenter.AuthVerifyListener() {

            public void onAuthVerifySuccess() {
            }

            public void onAuthVerifyFailed() {
                RMConnectCenter.getInstance(mContext).logout();
            }
        };
    }
}
