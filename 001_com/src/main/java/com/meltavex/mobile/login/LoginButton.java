/*
 * A clickable layout holding one centered white text label whose caption is reset on every draw to
 * the logout or the login string, chosen by the connect center's login state. The connect center,
 * the login helper and the click handler are all set in init, so init must run before the view
 * draws or is clicked. A click when logged out starts the RenrenLogin activity in a new task. A
 * click when logged in logs out through LoginCenter, refreshes the view and calls the caller's
 * listener itself, while login success reaches the caller through a wrapping listener handed to
 * LoginCenter.init.
 */
package com.meltavex.mobile.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavex.mobile.rmsdk.core.PrivilegeUtil;
import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.utils.LocalizationUtil;
import com.meltavex.mobile.rmsdk.core.utils.ViewUtils;

/**
 * 登录按钮实现。
 * 点击此按钮，如果当前用户没有登录，则启动授权页面。如果当前用户登录状态，则注销当前用户。
 * 
 */
public class LoginButton extends LinearLayout {

    /**
     * Asset name for the icon bitmap; only its width is used here, to widen the label's left
     * padding.
     */
    private static final String RENREN_ICON = "rr_icon";

    /**
     * Asset name that ViewUtils.loadStateButton turns into the state list background of the whole
     * layout.
     */
    private static final String LOGIN_BUTTON_IMG = "rr_login";

    /**
     * Horizontal padding on each side of the label; the left side also gets the icon width added.
     */
    private static final int padding = 100;

    /**
     * Set by init; its application context is used to start the login activity.
     */
    private Activity parent;

    private LoginCenter loginCenter;

    private RMConnectCenter center;

    /**
     * The caller's own listener, unwrapped; only the logout path calls it directly.
     */
    private LoginCenter.SessionListener sessionListener;

    private TextView mButtonText = null;

    private LocalizationUtil locationUtil;

    /**
     * Installed by init rather than by the constructors, so before init a click runs no login or
     * logout.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            loginOrLogout();
        }
    };

    public LoginButton(Context context) {
        super(context);
        // Both constructors share initView, so a button built in code and one inflated from XML
        // get the same label and background.
        initView(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 加载登录按钮界面
     * @param context
     */
    private void initView(Context context) {
        mButtonText = new TextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        params.gravity = 53;
        mButtonText.setLayoutParams(params);
        mButtonText.setGravity(Gravity.CENTER);
        mButtonText.setTextSize(16F);
        mButtonText.setTextColor(Color.WHITE);

        Bitmap iconBitmap = ViewUtils.loadBitmapFromAsset(context, RENREN_ICON);
        // Worked example: with an icon 30 pixels wide the label gets 130 pixels of left padding
        // and 100 of right padding.
        mButtonText.setPadding(padding + iconBitmap.getWidth(), 0, padding, 0);

        setClickable(true);
        setFocusable(true);
        addView(mButtonText);

        StateListDrawable loginBtn = ViewUtils.loadStateButton(getContext(), LOGIN_BUTTON_IMG);
        setBackgroundDrawable(loginBtn);
        
        locationUtil = LocalizationUtil.getInstance(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The caption is refreshed before drawing so it follows login and logout; this reads
        // center, which is null until init has run.
        setText();
        super.onDraw(canvas);
    }

    private void setText() {
        String text = center.hasLogin()?locationUtil.getString("logout_button_text"):locationUtil.getString("login_button_text");
        mButtonText.setText(text);
    }

    /**
     * Only onLoginSuccess adds behaviour, a drawable state refresh of this button; the cancel and
     * logout callbacks just pass through, and a null delegate is allowed.
     */
    private LoginCenter.SessionListener wrapLoginListener(final LoginCenter.SessionListener delegate) {
        LoginCenter.SessionListener listener = new LoginCenter.SessionListener() {

            @Override
            public void onLoginSuccess() {
                LoginButton.this.drawableStateChanged();
                if (delegate != null) {
                    delegate.onLoginSuccess();
                }
            }

            @Override
            public void onLoginCanceled() {
                if (delegate != null) {
                    delegate.onLoginCanceled();
                }
            }

            @Override
            public void onLogoutCompleted() {
                if (delegate != null) {
                    delegate.onLogoutCompleted();
                }
            }
        };

        return listener;
    }

    private void loginOrLogout() {
        if (!center.hasLogin()) {
            // 通过RenrenLogin页面发起登录
            Context appContext = parent.getApplicationContext();
            Intent intent = new Intent(appContext, RenrenLogin.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        } else {
            // LoginCenter.logout does not call any listener, so the button refreshes and reports
            // logout completion itself.
            loginCenter.logout();
            drawableStateChanged();
            if (this.sessionListener != null) {
                this.sessionListener.onLogoutCompleted();
            }
        }
    }

    public void init(Activity context, LoginCenter.SessionListener listener,
            PrivilegeUtil.PRIVILEGE_TYPE[] privileges, String apiKey, String appSecret, String appId) {
        this.sessionListener = listener;
        this.parent = context;
        center = RMConnectCenter.getInstance(context);
        loginCenter = new LoginCenter(this.parent);
        // LoginCenter.init receives the wrapper, so a successful login first refreshes this button
        // and then reaches the caller's listener.
        loginCenter.init(wrapLoginListener(listener), privileges, apiKey, appSecret, appId);
        setOnClickListener(clickListener);
    }

}
