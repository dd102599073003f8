/*
 * Logs in through an optional account-manager class that is reached only by reflection. It also
 * handles an activity result that matches the stored request code. login builds the manager from
 * the caller's Activity, client id and scopes, and passes it a dynamic proxy that implements the
 * manager's LoginCallback interface. login returns true only when the manager's login call reports
 * true. Both success paths, the proxy callback and onActivityResult, end in onLoginSuccess, which
 * stores a UserInfo in RMConnectCenter, sends an action log, then verifies on a background thread
 * before it notifies the listener on the main looper.
 */
package com.meltavex.mobile.rmsdk.oauthimpl.auth.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.base.UserInfo;
import com.meltavex.mobile.rmsdk.core.utils.LocalizationUtil;
import com.meltavex.mobile.rmsdk.coreimpl.auth.internal.BecomeFanRequest;
import com.meltavex.mobile.rmsdk.coreimpl.auth.internal.LoginLogic;
import com.meltavex.mobile.rmsdk.oauthimpl.auth.LogoutBroadCastDispactcher;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 单点登陆,只负责拉起hdRenren.
 *
 */
public class SSO {
    private static final String TAG = "SSO";
    /**
     * Gates LOGD: while false, no debug lines are written, including the ones that print access
     * tokens.
     */
    private static final boolean DEBUG = false;
    protected static final String SSO_PACKAGE_NAME = "com.meltavex.mobile.android";
    protected static final String SSO_CLASS_NAME = "com.meltavex.mobile.android.sso.SSO_WelcomeScreen";

    // APP登陆的appid 密钥 用户id
    protected static final String INTENT_REQUEST_KEY_APPID = "appid";
    protected static final String INTENT_REQUEST_KEY_SECRETKEY = "secretkey";
    // 调用方Info 包含APPID 密钥等 json序列化后做字符串发给HD
    public static final String INTENT_REQUEST_KEY_APIKEY = "apikey";

    // 授权
    public static final String INTENT_REQUEST_KEY_SCOPES= "scopes";

    // 读权限
    public static final String INTENT_REQUEST_KEY_READ_ONLY = "read_only";

    // access_token
    public static final String INTENT_REQUEST_KEY_ACCESS_TOKEN = "access_token";

     //切换用户
    public static final String INTENT_REQUEST_KEY_SWITH_USER = "switch_user";


    // 授权的页面
    protected static final String INTENT_RESPONSE_KEY_PAGEID = "page_id";
    /**
     * Must be an Activity for login to try anything. It also supplies the main looper for listener
     * posts and the class loader for the callback proxy.
     */
    private Context mContext;
    private String mClientSecretKey;
    /**
     * Set by login or setRequestCode and compared in onActivityResult. It is saved and restored
     * with instance state, so a recreated object still recognises its result.
     */
    private int mRequestCode;
    /**
     * May be null; every place that reports to it checks for null first.
     */
    private RMConnectCenter.LoginListener mLoginListener;

    LocalizationUtil localizationUtil;
    private LoginLogic mLoginLogic;
    /**
     * Set only by login. logout calls the manager's logout only when this is non-null.
     */
    private Object mRenrenAccountManagerInstance;
    /**
     * Looked up with Class.forName; when the class is absent, login and isEnabled return false and
     * getAccounts returns null.
     */
    private static final String AM_CLS_NAME = "com.meltavex.renren_account_management.RenrenAccountManager";
    /**
     * Action-log keys chosen in onLoginSuccess: HTF4SSO for the proxy callback path, HTF4NON_SSO
     * for the onActivityResult path.
     */
    private static final String HTF4SSO = "18501";
    private static final String HTF4NON_SSO = "18502";

    /**
     * Leaves mLoginLogic and localizationUtil null; only the two-argument constructor sets them.
     */
    public SSO(Context context) {
        mContext = context;
    }

    public SSO(Context context, LoginLogic loginLogic) {
        mContext = context;
        mLoginLogic = loginLogic;
        localizationUtil = LocalizationUtil.getInstance(mContext);
    }


    public int getRequestCode() {
        return mRequestCode;
    }

    public void setRequestCode(int requestCode) {
        this.mRequestCode = requestCode;
    }

    public void setLoginListener(RMConnectCenter.LoginListener loginListener) {
        this.mLoginListener = loginListener;
    }


    /**
     * 开始进行单点登陆 试着拉起wdRenren
     *
     * @return true 拉起wdRenren (也可能无法响应 但只要拉起 不管无法响应都先return true) false 无法拉起
     * wdRenren
     */
    public boolean login(int requestCode, String clientId, String secretKey, String scopes) {
        // Stored before any reflection, so onActivityResult can still match this code even when
        // the manager path below returns false.
        mRequestCode = requestCode;
        // Only an Activity context is tried, because the manager constructor takes an Activity;
        // any other context returns false at once.
        if (mContext instanceof Activity) {
            try {
                // Each lookup below throws a checked exception if a class or method is missing;
                // every catch falls through to return false.
                Class<?> accountManagerCls = Class.forName(AM_CLS_NAME);
                Class<?> loginCallBackCls = Class.forName(AM_CLS_NAME + "$LoginCallback");
                Class<?> loginErrorCls = Class.forName(AM_CLS_NAME + "$LoginError");
                Constructor<?> amConstructor = accountManagerCls.getConstructor(new Class[]{Activity.class, String.class, String.class});
                Method amLoginMethod = accountManagerCls.getMethod("login", loginCallBackCls);
                Method amGetAccessTokenMethod = accountManagerCls.getMethod("getAccessToken");
                Method amGetScopeMethod = accountManagerCls.getMethod("getScope");
                Method loginSuccessMethod = loginCallBackCls.getMethod("loginSuccess", boolean.class);
                Method loginFailMethod = loginCallBackCls.getMethod("loginFail", loginErrorCls);
                // Arguments follow the (Activity, String, String) signature looked up above: the
                // context, the client id and the scopes.
                mRenrenAccountManagerInstance = amConstructor.newInstance(mContext, clientId, scopes);
                // Final copies let the anonymous handler below refer to the reflected methods.
                final Method finalGetAccessTokenMethod = amGetAccessTokenMethod;
                final Method finalGetSocpeMethod = amGetScopeMethod;
                final Method finalLoginSuccessMethod = loginSuccessMethod;
                final Method finalLoginFailMethod = loginFailMethod;
                // Every call the manager makes on the callback proxy lands here. Methods are
                // matched by equals against the reflected loginSuccess and loginFail, and any
                // other method just returns null.
                InvocationHandler callbackHandler = new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.equals(finalLoginSuccessMethod)) {
                            LOGD("[SSO] login success");
                            Boolean isFromHD = false;
                            // isFromHD stays false unless exactly one argument arrives.
                            if (args != null && args.length == 1) {
                                isFromHD = (Boolean) args[0];
                                LOGD("[SSO] : isFromHD" + isFromHD);
                            }
                            // Token and scope are read back from the manager instance after
                            // success, not from the callback arguments.
                            String accessToken = (String) finalGetAccessTokenMethod.invoke(mRenrenAccountManagerInstance);
                            String scope = (String) finalGetSocpeMethod.invoke(mRenrenAccountManagerInstance);
                            LOGD("[account manager]: accessToken:" + accessToken + ", scopes:" + scope);
                            // isFromSSO true selects HTF4SSO and makes the background thread
                            // record isFromHD through LogoutBroadCastDispactcher.
                            onLoginSuccess(accessToken, scope, true, isFromHD);
                        } else if (method.equals(finalLoginFailMethod)) {
                            LOGD("[SSO] login failed");
                            if (args != null && args.length == 1) {
                            }

                            // A failed login is reported to the listener as a cancel. It is posted
                            // to the main looper so the listener runs on that thread, whatever
                            // thread the manager calls back on.
                            if (mLoginListener != null) {
                                Handler handler = new Handler(mContext.getMainLooper());
                                handler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        mLoginListener.onLoginCanceled();
                                    }
                                });
                            }
                        }
                        return null;
                    }
                };

                // The proxy uses the context's class loader and implements only the LoginCallback
                // interface that was loaded by name.
                Object amCallBackInstance = Proxy.newProxyInstance(mContext.getClassLoader(),
                        new Class[]{loginCallBackCls},
                        callbackHandler);
                Object loginResult = amLoginMethod.invoke(mRenrenAccountManagerInstance, amCallBackInstance);
                // Only a Boolean true result returns true; false, null or any other type falls
                // through to return false.
                if (loginResult instanceof Boolean) {
                    LOGD("[SSO] : invoke result" + loginResult);
                    if ((Boolean) loginResult)
                        return true;
                }
            } catch (ClassNotFoundException e) {
                Log.e(TAG, e.getMessage());
                e.printStackTrace();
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
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void logout() {
        try {
            if (mRenrenAccountManagerInstance != null) {
                Method loginMethod = mRenrenAccountManagerInstance.getClass().getMethod("logout");
                loginMethod.invoke(mRenrenAccountManagerInstance);
            }
            // Sent whether or not a manager instance exists, but it is skipped when the reflective
            // call throws, because the exception jumps past it.
            LogoutBroadCastDispactcher.logout(mContext); // broadcast... logout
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

    /**
     * 处理来自wdRenren的返回值
     *
     * @return true 如果登陆成功 false 不处理
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        LOGD("[[SSO]] =======on activity result========");
        LOGD("[[SSO]] =====request code = " + requestCode + " result code = " + resultCode + " data = " + data);
        boolean loginSuccess = false;
        // Results for any other request code are ignored and return false.
        if (requestCode == mRequestCode) {// 拉起wdRenren的页面requestCode消息
            LOGD("[[SSO]] result ok");
            switch (resultCode) {
                // A cancel notifies the listener but still returns false.
                case Activity.RESULT_CANCELED:
                    if (null != mLoginListener) {
                        mLoginListener.onLoginCanceled();
                    }
                    break;
                case Activity.RESULT_OK:
                    // With RESULT_OK but null data, nothing is reported and false is returned.
                    // Otherwise the token and scope come from the extras named by the request-key
                    // constants.
                    if (null != data) {
                        String accessToken = data.getStringExtra(SSO.INTENT_REQUEST_KEY_ACCESS_TOKEN);
                        String scope = data.getStringExtra(SSO.INTENT_REQUEST_KEY_SCOPES);
                        // isFromSSO false selects HTF4NON_SSO and skips setLoginFromHD.
                        onLoginSuccess(accessToken, scope, false, false);
                        loginSuccess = true;
                    }
                    break;
                default:
                    break;
            }

        }

        return loginSuccess;

     }

    /**
     * Shared success path: it stores the credentials at once on the caller's thread, logs where
     * the login came from, then finishes the rest off that thread.
     */
    void onLoginSuccess(String accessToken, String scope, boolean isFromSSO, boolean isFromHD) {
        LOGD("accessToken:" + accessToken + ", scope:" + scope);
        UserInfo userInfo = new UserInfo();
        userInfo.setAccessToken(accessToken);
        userInfo.setScope(scope);

        final RMConnectCenter center = RMConnectCenter.getInstance(mContext);
        // Login time is recorded before the user info is set, so both are in place before the
        // background verify starts.
        center.getAppInfo().setSDKStartTime(System.currentTimeMillis()); // 记录用户登录时间
        center.setUserInfo(userInfo);

        sendActionLog(isFromSSO ? HTF4SSO : HTF4NON_SSO);
        // verify and updateErrorMsgList run on a plain new thread, so the caller's thread is not
        // held while they complete. The listener is told only after both return.
        new Thread() {

            @Override
            public void run() {
                center.verify();
                center.updateErrorMsgList();
                if(isFromSSO) {
                    LogoutBroadCastDispactcher.setLoginFromHD(mContext, isFromHD); // broadcast..
                }
                // Posting back to the main looper runs onLoginSuccess on that thread. A listener
                // that is null at that moment gets nothing.
                Handler handler = new Handler(mContext.getMainLooper());
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (mLoginListener != null) {
                            mLoginListener.onLoginSuccess();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Static, so the static lookup methods could share it; DEBUG false makes every call a no-op.
     */
    private static final void LOGD(String msg) {
        if (DEBUG)
            Log.d(TAG, msg);
    }

    /**
     * Builds a one-entry JSON object keyed by the from code; for example, from = HTF4SSO gives
     * {"18501":1}. This is sent together with the fixed version, terminal and fromId values.
     */
    private void sendActionLog(String from) {
        String version = "0.0.5";
        String termimal = "Android";
        String data = "{\"" + from + "\":1}";
        String fromId = "9600201";

        ActionLogRequest aLR =
                new ActionLogRequest.Builder(data, fromId, termimal, version)
                        .create();
        // The null second argument means no handler is given for this request.
        RMConnectCenter.getInstance(mContext).request(aLR, null);
    }


    private void becomFan() {
        try {
            RMConnectCenter center = RMConnectCenter.getInstance(mContext);
            GetAppInfoRequest appInfoReq = new GetAppInfoRequest.Builder().create();
            GetAppInfoResponse response = center.request(appInfoReq);
            long pageId = response.getPageId();
            LOGD("[[SSO]] =======becomeFan========" + pageId);
            if (response == null || pageId == 0) return;

            BecomeFanRequest becomeFanReq = new BecomeFanRequest.Builder(pageId).create();
            center.request(becomeFanReq);
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds a throwaway manager from RMConnectCenter's api key and requested scopes, passing ctx
     * where the constructor expects an Activity. Any failure, including a non-Activity ctx
     * rejected by newInstance, is caught and yields false.
     */
    public static boolean isEnabled(Context ctx) {
        boolean hasAccountManager = false;
        try {
            Class<?> accountManagerCls = Class.forName(AM_CLS_NAME);
            Constructor<?> amConstructor = accountManagerCls.getConstructor(new Class[]{Activity.class, String.class, String.class});
            RMConnectCenter c = RMConnectCenter.getInstance(ctx);
            String clientId = c.getApiKey();
            String scopes = c.getRequestAccessScopes();
            Object amInst = amConstructor.newInstance(ctx, clientId, scopes);
            Method amMethod = accountManagerCls.getMethod("hasAccountManager");
            Object result = amMethod.invoke(amInst);
            // A result that is not a Boolean leaves the answer false.
            if (result instanceof Boolean) {
                hasAccountManager = (Boolean) result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasAccountManager;
    }

    /**
     * Constructs the manager the same way as isEnabled. It returns the manager's account array, or
     * null when the class is absent, any step throws, or the result is not a String array.
     */
    public static String[] getAccounts(Context ctx) {
        try {
            Class<?> accountManagerCls = Class.forName(AM_CLS_NAME);
            Constructor<?> amConstructor = accountManagerCls.getConstructor(new Class[]{Activity.class, String.class, String.class});
            RMConnectCenter c = RMConnectCenter.getInstance(ctx);
            String clientId = c.getApiKey();
            String scopes = c.getRequestAccessScopes();
            Object amInst = amConstructor.newInstance(ctx, clientId, scopes);
            Method amMethod = accountManagerCls.getMethod("getSSOAccounts");
            Object result = amMethod.invoke(amInst);
            // instanceof is already false for null, so this check alone decides the cast.
            if (result != null && result instanceof String[]) {
                return (String[]) result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * savedInstanceState must be non-null; a missing requestCode key restores 0, and a missing
     * secret key restores null.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        mClientSecretKey = savedInstanceState.getString("clientSecretKey");
        mRequestCode = savedInstanceState.getInt("requestCode");
    }

    /**
     * Writes both fields under the same keys onRestoreInstanceState reads, so the request code
     * survives activity recreation.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("clientSecretKey", mClientSecretKey);
        outState.putInt("requestCode", mRequestCode);
    }

}
