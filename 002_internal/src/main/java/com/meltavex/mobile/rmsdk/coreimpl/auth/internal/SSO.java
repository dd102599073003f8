/*
 * Runs single sign-on through an external activity. login first checks that the activity resolving
 * the SSO intent comes from a package signed with the expected certificate. It then launches that
 * activity for a result, passing the app id, api key and secret key. The host activity must
 * forward its onActivityResult here. On success, the returned user secret is decrypted with the
 * client secret kept from login, and the session is stored in RMConnectCenter and verified.
 * becomeFan is then called on LoginLogic for the returned page id before the listener hears of
 * success. The request code and client secret must survive between login and the result, and the
 * save/restore methods carry them across activity recreation.
 */
package com.meltavex.mobile.rmsdk.coreimpl.auth.internal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.base.UserInfo;
import com.meltavex.mobile.rmsdk.core.utils.LocalizationUtil;

public class SSO {

    /**
     * This names an explicit component. If no activity matches it, resolveActivity returns null
     * and login returns false without launching anything.
     */
    protected static final String SSO_CLASS_NAME = "com.meltavex.mobile.android.sso.SSO_WelcomeScreen";
    protected static final String SSO_PACKAGE_NAME = "com.meltavex.mobile.android";

    /**
     * The app id uses the same "appid" key for both the outgoing request and the returned result.
     */
    protected static final String INTENT_REQUEST_KEY_APPID = "appid";

    private static final String INTENT_REQUEST_KEY_APIKEY = "apikey";
    protected static final String INTENT_REQUEST_KEY_SECRETKEY = "secretkey";

    protected static final String INTENT_RESPONSE_KEY_APPID = "appid";
    protected static final String INTENT_RESPONSE_KEY_SESSIONKEY = "sessionKey";
    protected static final String INTENT_RESPONSE_KEY_USER_SECRETKEY = "userSecretKey";
    protected static final String INTENT_RESPONSE_KEY_PAGEID = "page_id";

    // request code with which the SSO activity was started
    private int mRequestCode;

    /**
     * Set by login and needed later to decrypt the user secret. It is null if a fresh instance
     * receives the result without onRestoreInstanceState having been called.
     */
    private String mClientSecretKey;
    private Context mContext;

    /**
     * Built once in the constructor and set to null after its first dismissal. A second successful
     * login on the same instance therefore shows no dialog.
     */
    private ProgressDialog mProgressDialog;
    private RMConnectCenter.LoginListener mLoginListener;
    
    private LoginLogic mLoginLogic;

    LocalizationUtil localizationUtil ;


    private static final String TAG = "SSO";
    private static final boolean DEBUG = false;
    /**
     * The context must be an Activity for login to launch anything. With any other Context,
     * startActivityForResult returns false.
     */
    public SSO(Context context,LoginLogic loginLogic) {
        mContext = context;
        mLoginLogic = loginLogic;
        localizationUtil = LocalizationUtil.getInstance(mContext);
        // progress dialog shown while the login is being completed
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage(localizationUtil.getString("load_hud_string"));
    }

    public int getRequestCode() {
        return mRequestCode;
    }
    
    public void setLoginListener(RMConnectCenter.LoginListener loginListener) {
        mLoginListener = loginListener;
    }
    
    // expected signing certificate of the app that handles the SSO intent
    private static final String RR_APP_SIGNATURE = "3082023e308201a702044b85da7d300d06092a864886f70d01010405003065310b300906035504061302434e3110300e060355040813076265696a696e673110300e060355040713076265696a696e67310c300a060355040a13036f706931133011060355040b130a72656e72656e2e636f6d310f300d0603550403130672656e72656e3020170d3130303232353032303334315a180f32303634313132383032303334315a3065310b300906035504061302434e3110300e060355040813076265696a696e673110300e060355040713076265696a696e67310c300a060355040a13036f706931133011060355040b130a72656e72656e2e636f6d310f300d0603550403130672656e72656e30819f300d06092a864886f70d010101050003818d0030818902818100e21721992472cccca98841c6087b732b03045240e1ba2f0102888d8346305c2f032cf874feca6a39461026ceaf6cf637b94e76f9d02812236c1d645073ec87cf17e55068c8155acd2c920ba1d192a5731883fcfa382fea62a45c8d7790291b085fc7d4e6358a5799b0e752aa10d7560651a705e6909ae49cb4a078c064fcf8950203010001300d06092a864886f70d010104050003818100726d02419a0a9b413d0c8af0dec12b0e1541b57e8536840e223081f971750d41a493e8968c1f3f32da9e0e85f10e65a0ed11b0e0c61afc51aa49c89a5ad549136d960862108aade918726465da15f24e0adf71c84d370d289b349e4ab35262a8cbd50e05acd6fbed092c2200e79fa0dc2cfa539ace46525f7772766f3524d0c9";
    
    /**
     * Returns true only when the signature check passes and the launch from an Activity context
     * throws nothing. mRequestCode and mClientSecretKey are stored before the check, so they are
     * overwritten even when false is returned.
     */
    public boolean login(int requestCode,String appId,String apiKey,String secretKey) {
        Intent intent = new Intent();
        intent.setClassName(SSO_PACKAGE_NAME, SSO_CLASS_NAME);
        intent.putExtra(INTENT_REQUEST_KEY_APPID, appId);
        intent.putExtra(INTENT_REQUEST_KEY_APIKEY, apiKey);
        intent.putExtra(INTENT_REQUEST_KEY_SECRETKEY, secretKey);
        mRequestCode = requestCode;
        mClientSecretKey = secretKey;
        boolean r = validateAppSignatureForIntent(mContext,intent,RR_APP_SIGNATURE);
        if (r) {
            return startActivityForResult(intent);
        } else {
            return false;
        }
    }

    public void logout() {
    }

    /**
     * Returns true only for a matching request code with RESULT_OK, non-null data and a successful
     * decrypt. A cancel notifies the listener but still returns false. Null data, other result
     * codes and non-matching request codes also return false.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        LOGD("[[SSO]] =======on activity result========");
        LOGD("[[SSO]] =====request code = " + requestCode + " result code = " + resultCode + " data = " + data);
        if (requestCode == mRequestCode) {
            LOGD("[[SSO]] result ok");
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (data != null) {
                        String appId = data.getStringExtra(INTENT_RESPONSE_KEY_APPID);
                        String sessionKey = data.getStringExtra(INTENT_RESPONSE_KEY_SESSIONKEY);
                        String userSecretKey = data.getStringExtra(INTENT_RESPONSE_KEY_USER_SECRETKEY);
                        // If the extra is missing, pageId becomes 0, and that 0 is still passed on
                        // to becomeFan.
                        long pageId = data.getLongExtra(INTENT_RESPONSE_KEY_PAGEID, 0);
                        LOGD("[SSO]: AppId:" + appId + ", SessionKey:" + sessionKey + ", userSecretKey:" + userSecretKey + "pageId:" + pageId);
                        try {
                            // If decrypting fails, the method returns before any session state is
                            // stored, and the listener gets no callback.
                            userSecretKey = EncryptUtils.Decrypt(userSecretKey, mClientSecretKey);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            return false;
                        }
                        onLoginSuccess(sessionKey, userSecretKey,pageId);
                        return true;
                    }

                    break;
                case Activity.RESULT_CANCELED:
                    if (mLoginListener != null) {
                        mLoginListener.onLoginCanceled();
                    }
                    break;
                default:
                    break;
            }
        }

        return false;
    }

    /**
     * The dialog's show and dismiss are posted to the main looper. If this method itself runs on
     * the main thread, both posts run only after it returns. Verify and becomeFan will already
     * have finished by then, so the dialog opens and closes back to back.
     */
    private void onLoginSuccess(String sessionKey, String userSecretKey,long pageId) {
        LOGD("SessionKey:" + sessionKey + ", userSecretKey:" + userSecretKey);

        UserInfo userInfo = new UserInfo();
        userInfo.setSessionKey(sessionKey);
        userInfo.setUserSecret(userSecretKey);
        RMConnectCenter cc = RMConnectCenter.getInstance(mContext);

        {
            cc.getAppInfo().setSDKStartTime(System.currentTimeMillis());
            Handler handler = new Handler(mContext.getMainLooper());
            handler.post(new Runnable() {

                @Override
                public void run() {
                    if (mProgressDialog != null) {
                        mProgressDialog.show();
                    }
                }
            });

            cc.setUserInfo(userInfo);
            cc.verify();
            mLoginLogic.becomeFan( pageId);
            LOGD("[[SSO]] =======becomeFan========");
            handler.post(new Runnable() {

                @Override
                public void run() {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                        mProgressDialog = null;
                    }
                }
            });
        }

        // The success callback is made right after becomeFan returns. Nothing from verify or
        // becomeFan is checked before it.
        if (mLoginListener != null) {
            mLoginListener.onLoginSuccess();
        }
    }

    /**
     * Launches with the stored mRequestCode so that onActivityResult can match the result. A
     * non-Activity context or any exception thrown while starting makes it return false.
     */
    private boolean startActivityForResult(Intent intent) {
        boolean r = true;

        try {
            if(mContext instanceof Activity) {
                ((Activity) mContext).startActivityForResult(intent, mRequestCode);
            }else{
                LOGD("[[SSO]]: Context MUST BE ACTIVITY to use SSO!!!");
                r = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LOGD("start activity " + intent.getComponent().getClassName() + " error " + e.getMessage());
            r = false;
        }

        return r;
    }

    /**
     * Resolves the intent to the activity that would handle it and reads that package's
     * signatures. Each signature is compared, as its toCharsString text, with the expected string,
     * and any one match returns true. An unresolved intent or a package the manager cannot find
     * returns false.
     */
    private boolean validateAppSignatureForIntent(Context context, Intent intent, String targetSignatures) {
        boolean r = false;
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
        if (resolveInfo != null) {
            String packageName = resolveInfo.activityInfo.packageName;
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                LOGD("obtain package info exception:" + e.getMessage());
                return r;
            }

            Signature[] signatures = packageInfo.signatures;
            for (Signature signature : signatures) {
                if (signature.toCharsString().equals(targetSignatures)) {
                    r = true;
                    break;
                }
            }
        } else {
            LOGD("className:" + intent.getComponent().getClassName() + "resolve info is null");
        }

        return r;
    }

    private final static void LOGD(String message) {
    }
    
    /**
     * Must receive the bundle written by onSaveInstanceState. A missing "requestCode" key reads as
     * 0, which then has to equal the code passed to onActivityResult for any result to be handled.
     */
    public void onRestoreInstanceState(Bundle state) {
        mClientSecretKey = state.getString("clientSecretKey");
        mRequestCode = state.getInt("requestCode");
    }

    /**
     * Saves the two values that onActivityResult needs after the activity is recreated.
     */
    public void onSaveInstanceState(Bundle outBundle) {
        outBundle.putString("clientSecretKey", mClientSecretKey);
        outBundle.putInt("requestCode", mRequestCode);
    }
}
