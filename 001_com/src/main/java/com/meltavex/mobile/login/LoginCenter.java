/*
 * Sets up and drives login through the connect center. init registers a session listener, the
 * client credentials and the OAuth scopes, writes a project key to the environment helper, then
 * sends one client count statistics request. login and logout look up methods of RMConnectCenter
 * by name through reflection, call them only when the login state calls for it, and log or print
 * any reflection failure without passing it on. The three time fields are sent with the statistics
 * request and replaced by the response's update time.
 */
package com.meltavex.mobile.login;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.meltavex.mobile.rmsdk.async.ResponseListener;
import com.meltavex.mobile.rmsdk.core.PrivilegeUtil;
import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.exception.RRException;
import com.meltavex.mobile.rmsdk.core.utils.EnvironmentUtil;
import com.meltavex.mobile.rmsdk.news.GetClientCountRequest;
import com.meltavex.mobile.rmsdk.news.GetClientCountResponse;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 *  授权管理类。
 */
public class LoginCenter {

    /**
     * 授权监听器
     */
    public interface SessionListener extends RMConnectCenter.LoginListener {

        /**
         * 注销完成的回调接口。
         */
        public void onLogoutCompleted();

    }

    /**
     * Project key written to the environment helper in init.
     */
    private static final String LOGIN_KEY = "11";

    /**
     * While false, LOGD writes nothing.
     */
    private static final boolean DEBUG = false;

    private RMConnectCenter center;

    private static final String TAG = "LoginCenter";

    /**
     * All three times start at zero, so the first statistics request from a new instance sends
     * zero for each of them.
     */
    private long feedServerTime = 0;

    private long pageServerTime = 0;

    private long lastInqueryTime = 0;

    private void LOGD(String contents) {
        if (DEBUG) {
            Log.d("LoginCenter", contents);
        }

    }

    EnvironmentUtil env;

    public LoginCenter(Context cxt) {
        this.center = RMConnectCenter.getInstance(cxt);
        env = EnvironmentUtil.getInstance(cxt);
    }

    public void init(SessionListener listener, PrivilegeUtil.PRIVILEGE_TYPE[] privileges, String apiKey,
            String appSecret, String appId) {
        // The listener is registered before the OAuth request is set up, so any login that follows
        // reports back to it.
        this.center.setLoginListener(listener);
        this.center.setClientInfo(apiKey, appSecret, appId);
        // A null privilege array is passed on as null rather than as an empty list.
        this.center.initOAuthRequest(PrivilegeUtil.getPrivileageScopes(privileges == null ? null : Arrays
                .asList(privileges)), false, true);
        env.setProjectKey(LOGIN_KEY);
        doStat();
    }

    public void login(Activity activity) {
        // The public entry point always requests a login without user switching.
        login(activity, false);
    }

    /**
     * 登录接口
     * @param activity 需要登录场景的Activity
     * @param switchable 是否可切换用户
     */
    @SuppressWarnings("unchecked")
    private void login(Activity activity, boolean switchable) {
        // Does nothing when a user is already logged in.
        if (!center.hasLogin()) {
            // 通过反射调用RMConnectCenter的非公开登录方法
            try {
                Class ConnectCenterClass = Class.forName("com.meltavex.mobile.rmsdk.core.RMConnectCenter");
                // getDeclaredMethod finds the login method even when it is not public, and
                // setAccessible then allows the call; the boolean is boxed for invoke and unboxed
                // for the target.
                Method loginMethod = ConnectCenterClass.getDeclaredMethod("login", new Class[]{Activity.class, Boolean.TYPE});
                loginMethod.setAccessible(true);
                loginMethod.invoke(center, new Object[]{activity, switchable});
            } catch (ClassNotFoundException e) {
                Log.e(TAG, e.getMessage());
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 登出接口
     */
    @SuppressWarnings("unchecked")
    public void logout() {
        // Does nothing when no user is logged in, so a second logout call has no effect.
        if (center.hasLogin()) {
            // 通过反射调用RMConnectCenter的非公开登出方法
            try {
                Class ConnectCenterClass = Class.forName("com.meltavex.mobile.rmsdk.core.RMConnectCenter");
                Method logoutMethod = ConnectCenterClass.getDeclaredMethod("logout", new Class[]{});
                logoutMethod.setAccessible(true);
                logoutMethod.invoke(center, new Object[]{});
            } catch (ClassNotFoundException e) {
                Log.e(TAG, e.getMessage());
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only init calls this. The result arrives through the listener: a null response leaves the
     * times unchanged, and errors are only logged when DEBUG is on.
     */
    private void doStat() {
        LOGD("doStat begin");
        GetClientCountRequest request = new GetClientCountRequest.Builder(feedServerTime,
                pageServerTime, lastInqueryTime).create();
        this.center.request(request, new ResponseListener<GetClientCountResponse>() {

            @Override
            public void onComplete(GetClientCountResponse response) {
                if (response != null) {
                    // All three times take the same update time from the response.
                    feedServerTime = response.getUpdateTime();
                    pageServerTime = response.getUpdateTime();
                    lastInqueryTime = response.getUpdateTime();
                    LOGD(response.toString());
                }
            }

            @Override
            public void onRRException(RRException e) {
                LOGD(e.getMessage());
            }
        });
    }
}
