/*
 * Runs the SDK's login flow in two modes: with a login screen inside an Activity, or headless
 * against a plain Context. In screen mode, onStart either reuses cached app details or schedules
 * an app.getInfo load through mHandler, and the result switches the layout to the login form with
 * the app's name, description and icon. Button presses start a LoginTask that calls
 * loginByUsernameAndPassword on a worker thread. A successful login or verify passes the server's
 * response to updateLoginInfoByResponse, which decrypts the secret and ticket with a key from
 * getEncryKey and stores a UserInfo in RMConnectCenter. Single sign-on, logout and saved state are
 * handed to SSO.
 */
package com.meltavex.mobile.rmsdk.coreimpl.auth.internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.meltavex.mobile.rmsdk.async.ResponseListener;
import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.annotations.NoSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;
import com.meltavex.mobile.rmsdk.core.base.RequestEntity;
import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.base.UserInfo;
import com.meltavex.mobile.rmsdk.core.exception.RRException;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;
import com.meltavex.mobile.rmsdk.core.utils.EnvironmentUtil;
import com.meltavex.mobile.rmsdk.core.utils.LocalizationUtil;
import com.meltavex.mobile.rmsdk.core.utils.ToastUtils;
import com.meltavex.mobile.rmsdk.coreimpl.auth.AuthImpl;
import com.meltavex.mobile.rmsdk.coreimpl.auth.InternalAuthInterface;
import com.meltavex.mobile.rmsdk.coreimpl.utils.StringUtils;

/**
 * RenrenAPI登录逻辑
 */
public class LoginLogic implements RMConnectCenter.LoginListener, InternalAuthInterface {

    private static final String TAG = "LoginActivity";

    /**
     * Message codes for mHandler's what field. Only RELOAD_LOGIN_INFO and START_LOAD_APPINFO start
     * work; the other two are accepted and ignored.
     */
    private static final int START_LOAD_APPINFO = 1;
    private static final int SWITCH_TO_LOGIN_LAYOUT = 0;

    private static final int RELOAD_LOGIN_INFO = -1;

    private static final int SWITCH_TO_LOADING_ERROR = 2;

    /**
     * The app's own listeners, taken from AuthImpl in init; every success or cancel here is passed
     * on to mLoginListener.
     */
    private RMConnectCenter.LoginListener mLoginListener;
    private RMConnectCenter.AuthVerifyListener mAuthVerifyListener;

    private Context mContext;
    private LoginLayout mLoginLayout;

    private boolean mLoginSuccess;
    private AlertDialog mLoginDialog;
    private ProgressDialog mProgressDialog;
    private SSO mSSO;

    /**
     * Cached app details from the last app.getInfo load. onStart reuses them only when all four
     * are set and mPageId is nonzero.
     */
    private String mAppName;
    private String mAppContent;
    private Bitmap mAppIcon;
    private String mAppHeaderUrl;
    private long mPageId;

    /**
     * True when the launching Intent asked for registration; in that mode, app-info results never
     * switch the layout.
     */
    private boolean mIsRegiste;

    private RMConnectCenter mCenter;
    LocalizationUtil localizationUtil;

    /**
     * When set, it receives every login failure as a code and message, and the fallback toast is
     * not shown.
     */
    private InternalLoginInterface mInternalLoginInterface;

    private LoadAppInfoTask mLoadAppInfo;

    /**
     * The layout must exist before init runs, because init only wires the button listener and
     * mHandler into a non-null layout; the view is attached last.
     */
    public void initLayout(Activity context) {
        Intent intent = context.getIntent();
        mIsRegiste = intent.getBooleanExtra("registe", false);
        mLoginLayout = new LoginLayout(context, mIsRegiste);
        init(context);
        context.setContentView(mLoginLayout);
    }

    /**
     * Headless setup: only the context, connect center and localization are prepared, so SSO,
     * dialogs and listeners stay null until init or a lazy SSO creation.
     */
    public void initWithoutLayout(Context context) {
        mContext = context;
        mCenter = RMConnectCenter.getInstance(mContext);

        localizationUtil = LocalizationUtil.getInstance(mContext);
    }

    /**
     * Builds the progress dialog, SSO and listener links in this order. The dialog text needs
     * localizationUtil, and SSO gets the app's login listener directly rather than this object.
     */
    public void init(Activity context) {
        mContext = context;

        localizationUtil = LocalizationUtil.getInstance(mContext);
        if (localizationUtil == null)
            System.out.println("localization is null");
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage(localizationUtil.getString("login_logging"));

        mSSO = new SSO(context, this);

        AuthImpl mImpl = AuthImpl.getInstance(context.getApplicationContext());

        mLoginListener = mImpl.getLoginListener();

        mAuthVerifyListener = mImpl.getAuthVerifyListener();

        mSSO.setLoginListener(mLoginListener);

        mCenter = RMConnectCenter.getInstance(context);

        if (mLoginLayout != null) {
            mLoginLayout.setLoginListener(this);

            mLoginLayout.setHandler(mHandler);

            setUpListeners();
        }
    }

    /**
     * Checks whether a login already exists by sending a login-info request keyed by the device's
     * unique id. The request and its result are handled on the calling thread, and the toast is
     * posted with runOnUiThread. It returns true only when a response arrives; a null response
     * returns false without calling either verify callback.
     */
    public boolean verify() {
        GetLoginInfoRequest getLoginRequest = new GetLoginInfoRequest.Builder(
                EnvironmentUtil.getInstance(mContext).getUniqId()).create();
        if (getLoginRequest != null) {

            try {
                GetLoginInfoResponse mResponse = mCenter
                        .request(getLoginRequest);
                // The key comes from the request's own basic params and is derived only after the
                // request has finished; it later decrypts the response's secret and ticket.
                byte[] mTemp = getEncryKey(getLoginRequest.getRequestEntity().getBasicParams());
                if (mResponse != null) {
                    this.updateLoginInfoByResponse(mResponse, mTemp);

                    if (mAuthVerifyListener != null)
                        mAuthVerifyListener.onAuthVerifySuccess();

                    return true;
                }
            } catch (RRException e) {
                e.printStackTrace();
                switch (e.getErrorCode()) {

                // Error codes -2 and -1 only show the network-connection toast, and only when the
                // context is an Activity. They do not report onAuthVerifyFailed.
                case -2:
                case -1:

                    if (mContext instanceof Activity) {
                        ((Activity) mContext).runOnUiThread( new Runnable() {
                            public void run() {
                                if (localizationUtil == null)
                                    localizationUtil = LocalizationUtil.getInstance(mContext);
                                ToastUtils.getInstance(mContext).showTips(
                                        localizationUtil.getString("network_connection_error")); }} );}
                            break;

                // Any other error code counts as a failed verification.
                default:

                    LOGD("[[getLoginInfoBackground]]" + " try to invoke <<onAuthVerifyFailed>>");

                    if (mAuthVerifyListener != null) mAuthVerifyListener.onAuthVerifyFailed();
                    
                    break;
                }
            }
        }
        return false;
    }

    /**
     * Called as this object's LoginListener. It forwards to the app, drops cached app info and the
     * layout reference, then closes the hosting Activity if there is one.
     */
    @Override
    public void onLoginSuccess() {

        if (mLoginListener != null)
            mLoginListener.onLoginSuccess();
        
        this.clearAppInfo();

        if (mContext instanceof Activity)
            ((Activity) mContext).finish();
    }

    @Override
    public void onLoginCanceled() {

        if (mLoginListener != null) mLoginListener.onLoginCanceled();

        this.clearAppInfo();

        if (mContext instanceof Activity)
            ((Activity) mContext).finish();
    }

    /**
     * Always false here, so START_LOAD_APPINFO messages always start a load.
     */
    protected boolean currentIsLoginLayout() {

        return false;
    }

    /**
     * Stores the app details and shows the form without an icon first. It then fetches the icon on
     * a low-priority thread when none is cached or when there is no layout; otherwise it reuses
     * the cached bitmap at once.
     */
    protected void switchToLoginLayout(final String appName, final String appContent,
            final String appHeaderUrl, final long pageId) {

        mAppName = appName;
        mAppContent = appContent;
        mPageId = pageId;

        if (mLoginLayout != null) {
            mLoginLayout.switchToLoginLayout(appName, appContent, null);
        }

        // After this step, mAppHeaderUrl always holds appHeaderUrl; the background fetch reads the
        // field, not the parameter.
        if (mAppHeaderUrl == null || !mAppHeaderUrl.equals(appHeaderUrl)) {
            mAppHeaderUrl = appHeaderUrl;
        }

        if (mAppIcon == null || mLoginLayout == null) {

            try {

                Thread thread = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        byte[] mTemp = null;
                        try {
                            if (!TextUtils.isEmpty(mAppHeaderUrl))
                                mTemp = mCenter.getResource(byte[].class, mAppHeaderUrl, "GET",
                                        null);
                            
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (mTemp != null) {
                            try {

                                mAppIcon = BitmapFactory.decodeByteArray(mTemp, 0, mTemp.length);
                                if (mAppIcon != null) {
                                    // Decoding happens on the worker thread, but setAppIcon is
                                    // posted to the main looper so the view is touched only on the
                                    // UI thread. The layout is re-checked there because
                                    // clearAppInfo may have set it to null by then.
                                    Handler handler = new Handler(mContext.getMainLooper());
                                    handler.post(new Runnable() {
                                        public void run() {
                                            if (mLoginLayout != null)
                                                mLoginLayout.setAppIcon(mAppIcon);
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                });
                thread.setPriority(Thread.MIN_PRIORITY);
                thread.start();
            }

            catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            mLoginLayout.setAppIcon(mAppIcon);
        }

    }

    protected void switchToLoadingError() {

        if (mLoginLayout != null) {
            mLoginLayout.swtichLoginError();
        }
    }

    /**
     * Resets the cached details so the next onStart reloads them. mAppIcon is kept, and dropping
     * mLoginLayout makes later layout calls no-ops.
     */
    protected void clearAppInfo() {

        mAppName = null;
        mAppContent = null;

        mAppHeaderUrl = null;
        mPageId = 0;

        mLoginLayout = null;
    }

    /**
     * Requests the fan relationship for the app's page after a login. A pageId of 0 skips it. The
     * call is asynchronous, and both its outcome and any thrown exception are only logged or
     * ignored.
     */
    protected void becomeFan(final long pageId) {

        if (pageId != 0) {
            try {
                BecomeFanRequest request = new BecomeFanRequest.Builder(pageId).create();

                mCenter.request(request, new ResponseListener<BecomeFanResponse>() {

                    public void onRRException(RRException e) {
                        LOGD("[[Become fan exception]]" + e.toString());
                    }

                    public void onComplete(BecomeFanResponse response) {
                        if (response != null)
                            LOGD("[[Become fan success]]" + response.toString());

                    }
                });

            } catch (Exception e) {

            }
        }
    }

    private void setUpListeners() {

        if (mLoginLayout == null) {
            return;
        }

        Button mButton = mLoginLayout.getLoginButton();

        // log in button
        if (mButton != null) {
            // Reads trimmed account and password text, shows the progress dialog and runs a new
            // LoginTask with the password already passed through StringUtils.MD5Encode. A new task
            // is built on every click because an AsyncTask can run only once.
            View.OnClickListener mClickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mLoginLayout.getAccountET() == null || mLoginLayout.getPasswordET() == null) {
                        return;
                    }
                    String username = mLoginLayout.getAccountET().getText().toString().trim();
                    String password = mLoginLayout.getPasswordET().getText().toString().trim();
                    if (mProgressDialog != null)
                        mProgressDialog.show();
                    LoginTask mTask = new LoginTask();
                    mTask.execute(username, StringUtils.MD5Encode(password));

                }
            };
            mButton.setOnClickListener(mClickListener);
        }

    }

    /**
     * Synchronous login for callers without the form: it hashes the password, notifies
     * mLoginListener and finishes the Activity on success. Both declared exceptions are caught
     * here and give false, and unlike onLoginSuccess it leaves the cached app info in place.
     */
    public boolean loginWithUsernameAndPassword(String username, String password)
            throws NumberFormatException, RRException {
        try {

            boolean state = loginByUsernameAndPassword(username, StringUtils.MD5Encode(password));
            if (state) {
                if (mLoginListener != null) {
                    mLoginListener.onLoginSuccess();
                }

                if (mContext instanceof Activity)
                    ((Activity) mContext).finish();
            }

            return state;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (RRException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Shared login core, called from a LoginTask worker or directly. The password arrives already
     * hashed. It returns mLoginSuccess, which is true only when a response came back. Every
     * failure is reported first to mInternalLoginInterface, otherwise as a toast on an Activity,
     * and otherwise not at all.
     */
    private boolean loginByUsernameAndPassword(String username, String password)
            throws NumberFormatException, RRException {
        LOGD("[[loginByUsernameAndPassword]]" + " username = " + username + " password : "
                + password);
        if (localizationUtil == null)
            localizationUtil = LocalizationUtil.getInstance(mContext);
        // Reset on each attempt so a failure after an earlier success still returns false.
        mLoginSuccess = false;

        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            LoginRequest request = new LoginRequest.Builder(username, password,
                    EnvironmentUtil.getInstance(mContext).getUniqId()).create();
            byte[] mTemp = null;

            RequestEntity mEntity = request.getRequestEntity();
            // The password is re-encrypted only when the built request carries a caII_id
            // parameter. Without it, mTemp stays null and the response's secret and ticket are
            // later stored as received.
            if (mEntity.getBasicParams().containsKey("caII_id")) {

                mTemp = getEncryKey(mEntity.getBasicParams());

                String uPassword = mEntity.getBasicParams().getString("password");
                if (!TextUtils.isEmpty(uPassword)) {
                    // The plain hashed value is removed and then stored again in
                    // EncryptUtils.Encrypt form with the derived key, so the request sends only
                    // the encrypted value.
                    mEntity.getBasicParams().remove("password");
                    try {
                        mEntity.getBasicParams().putString("password",
                                EncryptUtils.Encrypt(uPassword, mTemp));
                        LOGD("[[gitSig]]" + " new password = "
                                + mEntity.getBasicParams().getString(("password")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            try {
                LoginResponse mResponse = mCenter.request(request);
                if (mResponse != null) {
                    LOGD("[[LOGIN]]" + mResponse.toString());
                    // Stores the user info before becomeFan, so the fan request runs with the new
                    // session. mPageId is 0 if app info was never loaded, and then no fan request
                    // is sent.
                    this.updateLoginInfoByResponse(mResponse, mTemp);
                    becomeFan(mPageId);
                    mLoginSuccess = true;
                } else if (mInternalLoginInterface != null) {
                    mInternalLoginInterface.onLoginFailed(0,
                            localizationUtil.getString("login_failed_retry_later"));
                } else if (mContext instanceof Activity) {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtils.getInstance(mContext).showTips(
                                    localizationUtil.getString("login_failed_retry_later"));
                        }
                    });
                }

            } catch (RRException e) {
                e.printStackTrace();
                final String errorMsg;
                // Prefers the user-facing message and falls back to the developer message when the
                // user one is empty.
                if (TextUtils.isEmpty(e.getUserExceptionMsg()))
                    errorMsg = e.getDeveloperExceptionMsg();
                else
                    errorMsg = e.getUserExceptionMsg();
                if (mInternalLoginInterface != null) {
                    mInternalLoginInterface.onLoginFailed(e.getErrorCode(), errorMsg);
                } else if (mContext instanceof Activity) {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtils.getInstance(mContext).showTips(errorMsg);
                        }
                    });
                }

            }

            if (mLoginSuccess && (mLoginDialog != null)) {
                mLoginDialog.dismiss();
                mLoginDialog = null;
            }
        } else {
            // An empty username or password never reaches the network and is reported with the
            // same failure precedence, using code 0.
            if (mInternalLoginInterface != null) {
                mInternalLoginInterface.onLoginFailed(0, localizationUtil
                        .getString("user_name_or_password_not_null_message"));
            } else if (mContext instanceof Activity) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        ToastUtils.getInstance(mContext).showTips(
                                localizationUtil.getString("user_name_or_password_not_null_message"));
                    }
                });
            }
        }

        return mLoginSuccess;
    }

    /**
     * Derives the encryption key from caII_id and the app secret. The last character of caII_id
     * must be a digit d; the key base is the last 10-d characters of the app secret followed by
     * caII_id, and the result is the MD5 bytes of its UTF-8 form. For example, a caII_id ending in
     * 3 takes the secret's last 7 characters. A non-digit last character throws
     * NumberFormatException before the try block, and a secret shorter than 10-d characters makes
     * substring throw.
     */
    private byte[] getEncryKey(Bundle params) {
        String caII_id = params.getString("caII_id");
        byte[] mTemp = null;

        int length = 10
                - Integer.valueOf(caII_id.substring(caII_id.length() - 1));
        LOGD("[[gitSig]]" + " length = " + length + " caII_id = " + caII_id + " last int = "
                + caII_id.substring(caII_id.length() - 1));

        String appKey = mCenter.getAppInfo().getAppSecret();
        String keyStr = appKey.substring(appKey.length() - length) + caII_id;

        try {

            mTemp = EncryptUtils.getMD5DataBytes(keyStr.getBytes("UTF-8"));

            // LOGD has an empty body, so this long string is built but never written anywhere.
            LOGD("[[gitSig]]" + " length = " + length
                    + " caII_id = " + caII_id + " last int = "
                    + caII_id.substring(caII_id.length() - 1) + " app secret Key = "
                    + appKey + " base = " + keyStr + " mTemp = " + mTemp
                    + " key length = " + mTemp.length
                    + " AES byte key = " + EncryptUtils.byte2hex(mTemp)
                    + " AES String key = "
                    + EncryptUtils.getMD5Data(keyStr.getBytes("UTF-8"))
                    + " AES String key convert byte = "
                    + EncryptUtils.byte2hex(EncryptUtils
                            .HexStringToHexByte(EncryptUtils
                                    .getMD5Data(keyStr.getBytes("UTF-8")))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    
        return mTemp;
    }

    /**
     * Background login started by the button. It expects exactly two params: the username and the
     * hashed password. Any other count, or a caught exception, returns false.
     */
    class LoginTask extends AsyncTask<String, String, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {

            if (params != null && params.length == 2) {
                try {
                    return loginByUsernameAndPassword(params[0], params[1]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (RRException e) {
                    e.printStackTrace();
                }
            }

            return false;
        }

        /**
         * Runs on the UI thread: it always closes the progress dialog and, only on success,
         * notifies the app and finishes the Activity. Failures were already reported inside
         * loginByUsernameAndPassword.
         */
        protected void onPostExecute(Boolean result) {

            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.cancel();

            if (result) {

                if (mLoginListener != null) {
                    mLoginListener.onLoginSuccess();
                }

                if (mContext instanceof Activity)
                    ((Activity) mContext).finish();
            }
        }
    }

    /**
     * Builds a fresh LoadAppInfoTask each time because an AsyncTask can execute once. Its
     * callbacks update the cached fields even in registration mode but change the layout only
     * outside it.
     */
    private void makeLoadAppTask() {

        mLoadAppInfo = new LoadAppInfoTask();

        mLoadAppInfo.setAppInfoListener(new AppInfoLoadListener() {

            @Override
            public void onLoadAppInfoSuccess(String appName, String display, String headerUrl,
                    long pageId) {

                mAppName = appName;
                mAppContent = display;
                mAppHeaderUrl = headerUrl;
                mPageId = pageId;

                if (!mIsRegiste) {

                    switchToLoginLayout(mAppName, mAppContent, mAppHeaderUrl, mPageId);
                }
            }

            @Override
            public void onLoadAppInfoFailed() {
                if (!mIsRegiste) {

                    switchToLoadingError();
                }
            }

        });
    }

    /**
     * Takes the session fields from either response type, decrypts secret and ticket when a key is
     * given, and replaces the center's UserInfo. For any other ResponseBase type mUId stays null,
     * so Long.parseLong throws NumberFormatException.
     */
    protected void updateLoginInfoByResponse(ResponseBase mResponse, byte[] mTemp) {

        if (mResponse != null) {

            LOGD("[[login]] " + mResponse.toString());
            String encrySecret = null;
            String encryTicket = null;

            String mUId = null;
            String mSessionKey = null;
            String mUserName = null;
            String mHeadUrl = null;

            long serverTime = 0;

            if (mResponse instanceof LoginResponse) {
                LoginResponse mRp = (LoginResponse) mResponse;

                encrySecret = mRp.getSecretKey();
                encryTicket = mRp.getTicket();
                // The numeric uid is turned into a string here and parsed back into a long for
                // UserInfo below.
                mUId = mRp.getUid() + "";
                mSessionKey = mRp.getSessionKey();
                mUserName = mRp.getUserName();
                mHeadUrl = mRp.getHeadUrl();
                serverTime = mRp.getNow();

            } else if (mResponse instanceof GetLoginInfoResponse) {

                GetLoginInfoResponse mRp = (GetLoginInfoResponse) mResponse;

                encrySecret = mRp.getSecretKey();
                encryTicket = mRp.getTicket();
                mUId = mRp.getUid() + "";
                mSessionKey = mRp.getSessionKey();
                mUserName = mRp.getUserName();
                mHeadUrl = mRp.getHeadUrl();
                serverTime = mRp.getNow();

            }

            String mSecret = encrySecret;
            String mTicket = encryTicket;

            // If decryption throws partway, values already decrypted are kept and the rest stay in
            // their received form.
            if (mTemp != null) {
                try {
                    mSecret = EncryptUtils.Decrypt(encrySecret, mTemp);
                    mTicket = EncryptUtils.Decrypt(encryTicket, mTemp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            UserInfo userInfo = new UserInfo();
            userInfo.setSessionKey(mSessionKey);
            userInfo.setTicket(mTicket);
            userInfo.setUserId(Long.parseLong(mUId));
            userInfo.setUserName(mUserName);
            userInfo.setUserSecret(mSecret);
            userInfo.setHeadUrl(mHeadUrl);

            // The server's current time from the response is recorded as the SDK start time.
            mCenter.getAppInfo().setSDKStartTime(serverTime);
            mCenter.setUserInfo(userInfo);
        }
    }

    /**
     * JSON-mapped result of app.getInfo; the annotated constructor matches each field to a
     * response key. The loader uses only app_name, auth_desc, app_icon_url_small and page_id.
     */
    static class AppGetInfoResponse extends ResponseBase {

        String app_id;

        String app_name;

        String app_icon_url_small;

        String app_icon_url_large;

        int auth_level;

        String auth_desc;

        long page_id;

        @JsonCreator
        public AppGetInfoResponse(@JsonProperty("app_id") String app_id,
                @JsonProperty("app_name") String app_name,
                @JsonProperty("app_icon_url_small") String app_icon_url_small,
                @JsonProperty("app_icon_url_large") String app_icon_url_large,
                @JsonProperty("auth_level") int auth_level,
                @JsonProperty("auth_desc") String auth_desc,
                @JsonProperty("page_id") long page_id) {

            this.app_id = app_id;
            this.app_name = app_name;
            this.app_icon_url_small = app_icon_url_small;
            this.app_icon_url_large = app_icon_url_large;
            this.auth_level = auth_level;
            this.auth_desc = auth_desc;
            this.page_id = page_id;
        }

    }

    /**
     * Request for app.getInfo, sent without a session key because it runs before any login; its
     * platform parameter is fixed.
     */
    @NoSessionKey
    @RestMethodName("app.getInfo")
    static class AppGetInfoRequest extends RequestBase<AppGetInfoResponse> {

        @RequiredParam("platform")
        private String platform = "2";

        /**
         * Return the proper type for later parse for this request type
         * 
         * @return Class obtained
         */
        public Class<AppGetInfoResponse> getGenericType() {
            return AppGetInfoResponse.class;
        }
    }

    /**
     * Loads app info off the main thread and reports to its listener on the UI thread. Success
     * needs a response with a non-empty app_name; a null result, an exception or an empty name
     * counts as failure.
     */
    final class LoadAppInfoTask extends AsyncTask<String, String, AppGetInfoResponse> {

        private AppInfoLoadListener mAppInfoListener;

        void setAppInfoListener(AppInfoLoadListener infoListener) {
            mAppInfoListener = infoListener;
        }

        @SuppressWarnings("unchecked")
        protected AppGetInfoResponse doInBackground(String... params) {

            AppGetInfoResponse mResponse = null;

            try {
                AppGetInfoRequest request = new AppGetInfoRequest();
                mResponse = mCenter.request(request);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return mResponse;
        }

        protected void onPostExecute(AppGetInfoResponse result) {

            if (mAppInfoListener != null) {

                // auth_desc becomes the display text and the small icon URL becomes the header
                // image URL.
                if (result != null && !TextUtils.isEmpty(result.app_name)) {
                    mAppInfoListener.onLoadAppInfoSuccess(result.app_name, result.auth_desc,
                            result.app_icon_url_small, result.page_id);
                } else {

                    mAppInfoListener.onLoadAppInfoFailed();
                }
            }
        }
    }

    private interface AppInfoLoadListener {

        void onLoadAppInfoSuccess(String appName, String display, String headerUrl, long page_id);

        void onLoadAppInfoFailed();
    }

    /*
     * 获取并初始化应用的基本信息
     */
    private Handler mHandler = new Handler() {

        // Runs on the looper of the thread that created this object. RELOAD_LOGIN_INFO always
        // reloads, while START_LOAD_APPINFO reloads unless the login layout is already shown.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            case RELOAD_LOGIN_INFO:

                makeLoadAppTask();
                mLoadAppInfo.execute("");
                break;

            case START_LOAD_APPINFO:

                if (!currentIsLoginLayout()) {

                    makeLoadAppTask();
                    mLoadAppInfo.execute("");
                }
                break;

            case SWITCH_TO_LOADING_ERROR:

                break;

            case SWITCH_TO_LOGIN_LAYOUT:

                break;
            }
        }
    };

    private static final boolean DEBUG = false;

    // debug logging is disabled
    private static void LOGD(String msg) {
    }

    /**
     * Reuses cached app details when all four are present; otherwise it schedules
     * START_LOAD_APPINFO 3000 ms later. A zero page id alone forces a reload, and registration
     * mode does nothing here.
     */
    public void onStart() {

        if (!mIsRegiste) {

            if (mAppName != null && mAppContent != null && mAppHeaderUrl != null && mPageId != 0) {

                switchToLoginLayout(mAppName, mAppContent, mAppHeaderUrl, mPageId);
            } else {

                mHandler.sendEmptyMessageDelayed(START_LOAD_APPINFO, 3000L);
            }
        }
    }

    /**
     * Removes pending START_LOAD_APPINFO messages, interrupts any running app-info load and
     * dismisses the progress dialog. RELOAD_LOGIN_INFO messages are not removed.
     */
    public void onDestory() {

        mHandler.removeMessages(START_LOAD_APPINFO);

        if (mLoadAppInfo != null) {
            mLoadAppInfo.cancel(true);
            mLoadAppInfo = null;
        }

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Back counts as cancelling the login: the app is notified, cached info is cleared, the
     * Activity finishes and the key is consumed. Other keys return false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onLoginCanceled();
            result = true;
        }

        return result;
    }

    /**
     * Delegates straight to SSO, which only init creates, so init must run first.
     */
    public boolean login(int requestCode, String appId, String apiKey,
            String secretKey) {

        return mSSO.login(requestCode, appId, apiKey, secretKey);
    }

    /**
     * Unlike login, it creates SSO on demand from mContext, so it also works after only
     * initWithoutLayout or setContext.
     */
    public void logout() {
        if (mSSO == null)
            mSSO = new SSO(mContext, this);
        mSSO.logout();
    }

    /**
     * Returns false when SSO was never created, leaving the result to other handlers.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        if (mSSO != null)
            return mSSO.onActivityResult(requestCode, resultCode, data);

        return false;
    }

    /**
     * A null bundle is ignored. Otherwise SSO is created if needed so its state can be restored
     * before any login call.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            if (mSSO == null)
                mSSO = new SSO(mContext, this);
            mSSO.onRestoreInstanceState(savedInstanceState);
        }

    }

    public void onSaveInstanceState(Bundle outState) {

        if (mSSO != null)
            mSSO.onSaveInstanceState(outState);
    }

    /**
     * Rebinds only the context and connect center; listeners, dialogs and localization are left as
     * they were.
     */
    public void setContext(Context context) {
        mContext = context;
        mCenter = RMConnectCenter.getInstance(mContext);
    }

    /**
     * Optional receiver for login failures. When present it replaces the default toast and gets
     * the server error code, or 0 for local failures.
     */
    public interface InternalLoginInterface {
        public void onLoginFailed(int code, String message);
    }

}
