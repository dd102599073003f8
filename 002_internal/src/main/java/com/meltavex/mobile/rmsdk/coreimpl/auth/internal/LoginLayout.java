/*
 * Builds a full-screen sign-in view entirely in code, with up to three panes stacked as children
 * of one RelativeLayout: a loading pane with a spinning icon and a retry button, a login pane with
 * account and password fields plus an app info block, and a register pane that offers to send an
 * SMS. The context-only constructor reads density and orientation, then builds either all three
 * panes (loading visible, the other two hidden) or, in the register-only flow, just the register
 * pane. The host moves between panes by calling switchToLoginLayout when loading succeeds and
 * swtichLoginError when it fails; the retry button then sends a message to the handler given
 * through setHandler. The close and back buttons either report cancellation through the
 * LoginListener or dismiss a Dialog parent. The register button stores a "registe" extra on the
 * Activity intent, and the back button removes it again. Every size is a dp value multiplied by
 * the display density.
 */
package com.meltavex.mobile.rmsdk.coreimpl.auth.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.utils.EnvironmentUtil;
import com.meltavex.mobile.rmsdk.core.utils.LocalizationUtil;
import com.meltavex.mobile.rmsdk.core.utils.ViewUtils;

/**
 * Extends RelativeLayout so each pane root can be a full-size child. The child added last is drawn
 * on top, and visibility flags decide which pane the user sees.
 */
public class LoginLayout extends RelativeLayout {

    private static final String TAG = "LoginLayout";
    private static final boolean DEBUG = false;

    /**
     * Asset file name of the spinner bitmap. The bitmap's width and height also set the rotation
     * pivot in initLoginLoadingLayouts.
     */
    private final static String LOADING_PROGRESS = "load_icon.png";

    private Context mContext;
    /**
     * Receives an empty message with what = -1 when the retry button is pressed. While this is
     * null, retry clicks do nothing and the error state stays.
     */
    private Handler mHandler;
    /**
     * Told about cancellation by the close buttons when the parent is an Activity, and by the
     * register pane's back button in the register-only flow. Every call site checks it for null
     * first.
     */
    private RMConnectCenter.LoginListener mLoginListener;
    private LocalizationUtil localizationUtil;

    private RelativeLayout mLoginRoot;
    private RelativeLayout mTitleBar;
    private RelativeLayout mInputRegion;
    private RelativeLayout mRegisteRoot;

    private LinearLayout mLandscapeButton;
    private RelativeLayout mLandAppContentLayout;

    /**
     * Decides what the close buttons do. An Activity parent forwards to mLoginListener, a Dialog
     * parent is dismissed, and anything else, null included, is ignored. The context-only
     * constructor sets this to the context.
     */
    private Object mParentObj;

    private TextView mLoadingTipsTV;
    private TextView mAppNameTV;
    private TextView mAppTipsTV;

    private LinearLayout mAppContentTV;

    private EditText mAccountEditText;
    private EditText mPasswordEditText;

    private ImageButton mCancelBt;
    private ImageView mLogo,mAppIconImageView;
    
    private Bitmap mAppIcon;
    private ImageView mLoadingProgressBar;

    private Button mLoginButton, mRegisteButton, mReloadButton;
    private RelativeLayout mLoadingRoot;

    private TextView mAppContentLine1;
    private TextView mAppContentLine2;
    private TextView mAppContentLine3;
    
    /**
     * Base asset names passed to ViewUtils. ACTION_BT_BG backs the main action buttons on both the
     * login and register panes.
     */
    private static final String ACTION_BT_BG = "rm_action_bt";
    private static final String CLOSE_BG = "close";
    private static final String TOP_BAR = "topbar";
    /**
     * Display density. Every dp size here is multiplied by it and truncated to int; for example, a
     * 44 dp title bar at density 1.5 becomes 66 px.
     */
    private float mDensity; 
    /**
     * Kept in a field so the retry button can restart the same endless rotation after
     * swtichLoginError has cleared it.
     */
    private Animation mRotateAnimation;
    /**
     * Cached by switchToLoginLayout. initLoginLayouts reads these when it creates the name label
     * and applies the content lines.
     */
    private String mAppName;
    private String mAppContent;
    
    /**
     * When true, only the register pane is built, so the loading and login pane fields stay null.
     * The register pane's back button then reports cancellation instead of returning to the login
     * pane.
     */
    private boolean mIsRegisteProcess;
    
    /**
     * Records only the context, the flow flag and the localization helper. No panes or child views
     * are built, unlike the other constructor.
     */
    public LoginLayout(Context context, AttributeSet attrs, boolean isRegistProcess) {
        super(context, attrs);
        mContext = context;
        mIsRegisteProcess = isRegistProcess;
        setBackgroundColor(android.R.color.black);
        
        localizationUtil = LocalizationUtil.getInstance(context);
    }

    /**
     * Builds the whole view at once. The context becomes the parent container used by the close
     * buttons, density is read before any size is computed, and orientation picks the portrait or
     * landscape builder.
     */
    public LoginLayout(Context context,boolean isRegistProcess) {
        super(context);

        // With this constructor, an Activity context makes the close buttons report to
        // mLoginListener rather than dismiss anything. Calling setParentContainer afterwards
        // changes that.
        setParentContainer(context);
        if (!TextUtils.isEmpty(mAppName)&&!TextUtils.isEmpty(mAppContent)) {
            switchToLoginLayout(mAppName,mAppContent, mAppIcon);
        }
        
        setBackgroundColor(android.R.color.black);

        mContext = context;
        mIsRegisteProcess = isRegistProcess;
        localizationUtil = LocalizationUtil.getInstance(context);

        // Undefined and square orientations fall back to the portrait build. An orientation value
        // outside the listed cases matches no case, and no pane is built.
        int orientation = context.getResources().getConfiguration().orientation;
        // Must be set before either builder runs, because both multiply every size by mDensity.
        mDensity = context.getResources().getDisplayMetrics().density;
        switch (orientation) {
            case Configuration.ORIENTATION_UNDEFINED:
            case Configuration.ORIENTATION_PORTRAIT:
            case Configuration.ORIENTATION_SQUARE:
                initPortraitLayoyt();
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                initLandscapeLayout();
                break;
        }
    }
    
    /**
     * Returns null in the register-only flow, where the login pane is never built; the same holds
     * for the two EditText getters below.
     */
    public Button getLoginButton() {
        return mLoginButton;
    }

    public EditText getAccountET() {
        return mAccountEditText;
    }

    public EditText getPasswordET() {
        return mPasswordEditText;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void setLoginListener(RMConnectCenter.LoginListener listener) {
        mLoginListener = listener;
    }

    public void setParentContainer(Object obj) {
        mParentObj = obj;
    }

    /**
     * Needs the login pane, which exists only when the view was not built for the register-only
     * flow.
     */
    public void setUserName(String userName) {
        mAccountEditText.setText(userName);
    }

    /**
     * to show login_layout#login with animation.
     */
    public void switchToLoginLayout(String appName,String appContent,Bitmap appIcon) {
        // Stores the values so later reads see them, then swaps panes: the loading pane is hidden
        // and the login pane is shown, each with a system fade animation.
        mAppName = appName;
        mAppContent = appContent;
        mAppIcon = appIcon;
        
        mLoadingRoot.setVisibility(View.GONE);
        mLoginRoot.setVisibility(View.VISIBLE);
        mLoadingRoot.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
        mLoginRoot.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        
        // setAppContent fills the three content lines only when appContent splits into exactly
        // three lines; in any other case the earlier line texts remain.
        mAppNameTV.setText(appName);
        setAppContent(appContent);
        mAppIconImageView.setImageBitmap(mAppIcon);
    }

    /*
     * to show loading error info in loading_layout.
     */
    public void swtichLoginError() {
        // Puts the retry button in place of the spinner at the same centred spot and replaces the
        // tip with the error string. The retry button's click handler reverses each of these
        // steps.
        mReloadButton.setVisibility(View.VISIBLE);
        mLoadingProgressBar.setVisibility(View.INVISIBLE);
        // Ends the endless rotation started when the loading pane was built. The retry handler
        // restarts it with the same mRotateAnimation.
        mLoadingProgressBar.clearAnimation();
        mLoadingTipsTV.setText(localizationUtil.getString("login_loading_error"));
    }

    /**
     * Requires the login pane, because the icon view is created only in initLoginLayouts.
     */
    public void setAppIcon(Bitmap appIcon) {
        this.mAppIcon = appIcon;
        mAppIconImageView.setImageBitmap(mAppIcon);
    }
    
    /**
     * Landscape counterpart of initPortraitLayoyt. The two differ only in the flag they pass to
     * the pane builders.
     */
    private void initLandscapeLayout() {
        // The add order sets the stacking. The loading pane goes first and stays visible; the
        // register and login panes are added hidden on top of it and shown later by
        // switchToLoginLayout or the button handlers.
        if (!mIsRegisteProcess) {
            initLoginLayouts(true);
            initRegisteLayoutsItems(true);
            initLoginLoadingLayouts();
             
            this.addView(mLoadingRoot);
            this.addView(mRegisteRoot);
            mRegisteRoot.setVisibility(View.GONE);
            this.addView(mLoginRoot);
            mLoginRoot.setVisibility(View.GONE);
        }
        else
        {
            // Register-only flow: only the register pane is built, and it is visible at once.
            initRegisteLayoutsItems(true);
            this.addView(mRegisteRoot);
        }
    }

    /**
     * Same sequence as initLandscapeLayout with portrait sizing. The constructor also uses it for
     * undefined and square orientations.
     */
    private void initPortraitLayoyt() {
        if (!mIsRegisteProcess) {
            initLoginLayouts(false);
            initRegisteLayoutsItems(false);
            initLoginLoadingLayouts();
             
            this.addView(mLoadingRoot);
            this.addView(mRegisteRoot);
            mRegisteRoot.setVisibility(View.GONE);
            this.addView(mLoginRoot);
            mLoginRoot.setVisibility(View.GONE);
        }
        else
        {
            initRegisteLayoutsItems(false);
            this.addView(mRegisteRoot);
        }
    }
    
    /**
     * Builds mRegisteRoot: a title bar with a back button and the logo, a styled tip text below
     * the bar, and a button below the tip that opens an SMS composer. In the login flow its back
     * button returns to mLoginRoot, so the login pane must already exist when that listener runs.
     */
    private void initRegisteLayoutsItems(boolean landscape) {
        // isAPad is true only when the identifier reported by EnvironmentUtil equals this fixed
        // constant. It selects which tip string is used and whether setVisible(false, true) is
        // called on the pane background.
        boolean isAPad = "000000000000000".equals(EnvironmentUtil
                .getInstance(mContext).getUniqId()); 
        
        Drawable registeBg = ViewUtils
                .loadNinePatchDrawableFromAsset(getContext(),
                        "rm_login_background");
        Bitmap logo = ViewUtils.loadBitmapFromAsset(getContext(),
                "rm_logo_land.png");
        StateListDrawable registeBtBg = ViewUtils
                .loadNinePatchStateButton(getContext(), ACTION_BT_BG);
        Drawable titleBarBg = ViewUtils
                .loadNinePatchDrawableFromAsset(getContext(),
                        TOP_BAR);
        StateListDrawable backBtBg = ViewUtils
                .loadNinePatchStateButton(getContext(), ACTION_BT_BG);
        
        TextView registerTipTv = new TextView(getContext());
        registerTipTv.setBackgroundDrawable(ViewUtils.loadNinePatchDrawableFromAsset(getContext(), "rm_registe_tips"));
        
        String tip = null;
        if (!isAPad) {
            tip = localizationUtil.getString("register_tip_str_with_sim");
        }
        else
        {
            tip = localizationUtil.getString("register_tip_str_without_sim");
            // Only this variant turns '#' into line breaks. The other tip string keeps any '#' as
            // plain text.
            tip = tip.replace('#','\n');
            
        }
        // The two-character "^ " becomes a single character. This happens before the '$' scan, so
        // span offsets are computed on the final text.
        tip = tip.replace("^ ", "\u00A0"); //&nbsp
        
        // '$' toggles between the small normal style and the large highlighted style
        int start = 0;
        // The builder receives tip without its '$' markers, so each span position is the tip index
        // minus delta, the number of markers consumed so far. For "ab$CD$e": "ab" gets the small
        // style at [0,2), "CD" the large style at [3-1,5-1) = [2,4), and the tail "e" the small
        // style at [6-2,7-2) = [4,5), giving "abCDe".
        int end = tip.indexOf('$');
        boolean isType = true;
        // Counts the '$' markers already skipped; it is incremented once per loop pass, after that
        // pass's span is set.
        int delta =0;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        while(end != -1)
        {
           
            // Segments 0, 2, 4 and so on get the small style: a text size of 14 × density px in
            // dark grey.
            if (isType) {
                builder.append(tip.subSequence(start, end));
               
                TextAppearanceSpan span = new TextAppearanceSpan(null, Typeface.NORMAL, (int)(14*mDensity),ColorStateList.valueOf(0xff3e3a39), null);
                builder.setSpan(span, start-delta, end-delta, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = end+1;
                end = tip.indexOf('$',start);
            } else {
                builder.append(tip.subSequence(start,end));
                TextAppearanceSpan span = new TextAppearanceSpan(null, Typeface.NORMAL, (int)(22*mDensity),ColorStateList.valueOf(0xff3071b9), null);
                builder.setSpan(span, start-delta, end-delta, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = end+1;
                end = tip.indexOf('$',start);
            }
            ++delta;

            // Flips the style for the next segment, so styles alternate at every '$'.
            if (isType == true) {
                isType =false;
            }else {
                isType =true;
            }
        }
        
        // The text after the last marker gets whichever style is next in turn. With no '$' at all,
        // the loop never runs and the whole tip is small grey.
        end = tip.length();
        if (isType) {
            builder.append(tip.subSequence(start,end));
            TextAppearanceSpan span = new TextAppearanceSpan(null, Typeface.NORMAL, (int)(14*mDensity),ColorStateList.valueOf(0xff3e3a39), null);
            builder.setSpan(span, start-delta, end-delta, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        else
        {
            builder.append(tip.subSequence(start, end));
            TextAppearanceSpan span = new TextAppearanceSpan(null, Typeface.NORMAL, (int)(22*mDensity),ColorStateList.valueOf(0xff3071b9), null);       
            builder.setSpan(span, start-delta, end-delta, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        registerTipTv.setText(builder,TextView.BufferType.SPANNABLE);
     
        registerTipTv.setPadding((int)(10*mDensity), (int)(10*mDensity), (int)(10*mDensity), (int)(10*mDensity));
        
        mRegisteRoot = new RelativeLayout(getContext());
        mRegisteRoot.setBackgroundDrawable(registeBg);
        mRegisteRoot.setLayoutParams(new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        // 10 dp in px. Its half (margin >> 1) is the button's vertical padding; for example, at
        // density 1.5 a margin of 15 px gives 7 px.
        int margin = (int) (10 * mDensity);
        LayoutParams titleBarParams = new LayoutParams(
                LayoutParams.FILL_PARENT,  (int)(44 * mDensity));
        titleBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        LayoutParams backParams = new LayoutParams((int) (65*mDensity),
                (int) (34 * mDensity));
        backParams.leftMargin = (int)(7*mDensity);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);

        LayoutParams logoLayoutParams = new LayoutParams(
                (int) (54 * mDensity), (int) (34 * mDensity));

        logoLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // The tip is 220 dp wide. Portrait leaves 55 dp between the title bar and the tip,
        // landscape only margin.
        LayoutParams registeTipsParams = new LayoutParams(
                (int) (220*mDensity), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!landscape) {
            registeTipsParams.topMargin = (int) (55 * mDensity);
        }
        else
        {
            registeTipsParams.topMargin = margin;
        }
       
        registeTipsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        LayoutParams registeButtonParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 30 dp on each side, from three times margin. The top gap under the tip is 30 dp in
        // portrait and margin in landscape.
        registeButtonParams.leftMargin = 3 * margin;
        registeButtonParams.rightMargin = 3 * margin;
        if (!landscape) {
            registeButtonParams.topMargin = (int) (30 * mDensity);
        }
        else
        {
            registeButtonParams.topMargin = margin;
        }
        registeButtonParams
                .addRule(RelativeLayout.CENTER_HORIZONTAL);

        RelativeLayout titleBar = new RelativeLayout(getContext());
        titleBar.setLayoutParams(titleBarParams);
        titleBar.setBackgroundDrawable(titleBarBg);
        // Id 2001 lets the tip be placed BELOW the title bar, and id 2002 likewise anchors the
        // register button below the tip. mRegisteRoot resolves these rules among its own children.
        titleBar.setId(2001);

        Button backBt = new Button(getContext());
        backBt.setLayoutParams(backParams);
        backBt.setBackgroundDrawable(backBtBg);
        
        backBt.setText(localizationUtil
                .getString("send_reg_sms_cancal_button_title"));
        backBt.setTextSize(15);
        backBt.setTextColor(Color.WHITE);

        ImageView logoImage = new ImageView(getContext());
        logoImage.setLayoutParams(logoLayoutParams);
        logoImage.setImageBitmap(logo);

        registeTipsParams.addRule(RelativeLayout.BELOW,2001);
        registerTipTv.setLayoutParams(registeTipsParams);
        registerTipTv.setId(2002);
        
        registeButtonParams.addRule(RelativeLayout.BELOW, 2002);
        Button registeBt = new Button(getContext());
        registeBt.setLayoutParams(registeButtonParams);
        registeBt.setBackgroundDrawable(registeBtBg);
        registeBt.setTextColor(0xFFF2F2F2);
        registeBt.setTextSize(18);
        registeBt.setPadding(10, margin >> 1, 10, margin >> 1);
        // The label is the localized title followed by the same digits used below as the smsto:
        // target.
        registeBt.setText(localizationUtil
                .getString("register_sent_sms_button_title")+"106900000000");
        if (isAPad) {
            registeBg.setVisible(false, true);
        }
        titleBar.addView(backBt);
        titleBar.addView(logoImage);

        mRegisteRoot.addView(titleBar);
        mRegisteRoot.addView(registerTipTv);
        mRegisteRoot.addView(registeBt);

        // In the login flow this reverses the login pane's register button: it shows the login
        // pane again with fades and removes the "registe" extra that button put on the Activity
        // intent. In the register-only flow mLoginRoot was never built, so it reports cancellation
        // instead.
        backBt.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (!mIsRegisteProcess) {
                    mRegisteRoot.setVisibility(View.GONE);
                    mLoginRoot.setVisibility(View.VISIBLE);
                    mRegisteRoot.startAnimation(AnimationUtils.loadAnimation(getContext(),
                            android.R.anim.fade_out));
                    mLoginRoot.startAnimation(AnimationUtils.loadAnimation(getContext(),
                            android.R.anim.fade_in));
                    
                    if (mContext instanceof Activity) {
                        ((Activity)mContext).getIntent().removeExtra("registe");
                    }
                }
                else
                {
                    if (mLoginListener != null) {
                        mLoginListener.onLoginCanceled();
                    }
                }
               
            }
        });

        // Opens the system composer through ACTION_SENDTO with an smsto: URI. When no app handles
        // it, startActivity throws ActivityNotFoundException and a short toast is shown instead.
        registeBt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("smsto:106900000000"));
                    getContext().startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    LOGD("Send Message Activity Not Found!");
                    Toast.makeText(getContext(),
                            localizationUtil.getString("function_sms_not_support"),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds mLoadingRoot: a title bar with a close button on the right and the logo on the left,
     * a spinner centred in the pane, the loading tip above it, and a retry button. The retry
     * button shares the spinner's centred spot and starts out invisible.
     */
    private void initLoginLoadingLayouts() {
        Bitmap logo = ViewUtils.loadBitmapFromAsset(getContext(),
                "rm_logo_land.png");
        Drawable titleBarBg = ViewUtils
                .loadNinePatchDrawableFromAsset(getContext(), TOP_BAR);
        Drawable cancelImg = ViewUtils.loadStateButton(getContext(), CLOSE_BG);
        StateListDrawable registeBg = ViewUtils
                .loadNinePatchStateButton(getContext(), "rm_registe");

        LayoutParams titleBarParams = new LayoutParams(LayoutParams.FILL_PARENT,
                (int) (44 * mDensity));
        LayoutParams cancelParams = new LayoutParams((int) (35 * mDensity),
                (int) (35 * mDensity));

        cancelParams.rightMargin = (int) (7 * mDensity);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);

        LayoutParams logoLayoutParams = new LayoutParams((int) (54 * mDensity),
                (int) (34 * mDensity));
        logoLayoutParams.leftMargin = (int) (7 * mDensity);
        logoLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        titleBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        RelativeLayout titleBar = new RelativeLayout(getContext());
        titleBar.setLayoutParams(titleBarParams);
        titleBar.setBackgroundDrawable(titleBarBg);

        ImageButton cancelBt = new ImageButton(getContext());
        cancelBt.setLayoutParams(cancelParams);
        cancelBt.setBackgroundDrawable(cancelImg);

        ImageView logoImageView = new ImageView(getContext());
        logoImageView.setLayoutParams(logoLayoutParams);
        logoImageView.setImageBitmap(logo);

        // Id 5000 is the anchor for placing the tip text ABOVE the spinner.
        mLoadingProgressBar = new ImageView(mContext);
        mLoadingProgressBar.setId(5000);
        LayoutParams progressLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        progressLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mLoadingProgressBar.setLayoutParams(progressLayoutParams);

        Bitmap rotateImg = ViewUtils.loadBitmapFromAsset(getContext(),
                LOADING_PROGRESS);
        mLoadingProgressBar.setImageBitmap(rotateImg);

        // The pivot is in absolute pixels: half the bitmap size, scaled by density. For example, a
        // bitmap 40 px wide at density 2.0 gives a pivot x of 40 * 0.5 * 2 = 40 px.
        mRotateAnimation = new RotateAnimation(0, 360, (float) (rotateImg
                .getWidth() * 0.5 * mDensity), (float) (rotateImg.getHeight()
                * 0.5 * mDensity));
        // LOGD has an empty body, so this string is built but never output.
        LOGD("[[initLoadingLayout]] <<<<<"
                + " image width = (" + rotateImg.getWidth() + ", "
                + rotateImg.getHeight() + ")" + " center = ("
                + (float) (rotateImg.getWidth() * 0.5) + ", "
                + (float) (rotateImg.getHeight() * 0.5) + ")");

        // One full turn every 1.5 s, repeated without end. The linear interpolator keeps the spin
        // speed constant instead of easing in and out on each turn.
        mRotateAnimation.setDuration(1500);
        mRotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        mRotateAnimation.setInterpolator(mContext,
                android.R.anim.linear_interpolator);
        mRotateAnimation.setStartOffset(0);
        // Started here, so the spinner is already turning when the pane first shows.
        mLoadingProgressBar.startAnimation(mRotateAnimation);

        mReloadButton = new Button(mContext);
        LayoutParams reLoadsLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        reLoadsLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mReloadButton.setLayoutParams(reLoadsLayoutParams);
        mReloadButton.setText(localizationUtil
                .getString("try_again_login_title"));
        mReloadButton.setBackgroundDrawable(registeBg);
        mReloadButton.setTextColor(0xFF005BAC);
        mReloadButton.setTextSize(18);
        // These padding values are raw pixels and are not scaled by density.
        mReloadButton.setPadding(40, 10, 40, 10);

        mLoadingTipsTV = new TextView(mContext);
        mLoadingTipsTV.setText(localizationUtil
                .getString("login_loading_string"));
        LayoutParams tvLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLayoutParams.addRule(RelativeLayout.ABOVE, 5000);
        // A 20 px gap, unscaled, between the tip and the spinner.
        tvLayoutParams.setMargins(0, 0, 0, 20);
        mLoadingTipsTV.setLayoutParams(tvLayoutParams);
        mLoadingTipsTV.setGravity(Gravity.CENTER);

        Drawable LoginBg = ViewUtils.loadNinePatchDrawableFromAsset(
                getContext(), "rm_login_background");
        mLoadingRoot = new RelativeLayout(getContext());
        mLoadingRoot.setBackgroundDrawable(LoginBg);
        mLoadingRoot.setLayoutParams(new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        titleBar.addView(cancelBt);
        titleBar.addView(logoImageView);
        mLoadingRoot.addView(titleBar);
        mLoadingRoot.addView(mReloadButton);
        mLoadingRoot.addView(mLoadingProgressBar);
        mLoadingRoot.addView(mLoadingTipsTV);
        // Hidden until swtichLoginError shows it. INVISIBLE, unlike GONE, keeps it laid out at the
        // same centred position.
        mReloadButton.setVisibility(View.INVISIBLE);

        mReloadButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                LOGD("[[onClick]] reload button click, mHandler = " + mHandler);
                // Without a handler, the click is ignored and the error state stays. With one, the
                // pane first returns to its loading look, then asks the handler to reload.
                if (mHandler != null) {
                    mReloadButton.setVisibility(View.INVISIBLE);
                    mLoadingProgressBar.setVisibility(View.VISIBLE);
                    mLoadingProgressBar.startAnimation(mRotateAnimation);
                    mLoadingTipsTV.setText(localizationUtil
                            .getString("login_loading_string"));

                    // Only the what value -1 is sent, with no payload. The handler's owner decides
                    // what it triggers.
                    mHandler.sendEmptyMessage(-1);
                }
            }
        });

    
        // Same rules as the login pane's close button: an Activity parent reports through the
        // listener, a Dialog parent is dismissed, and any other parent is ignored.
        cancelBt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mParentObj != null) {
                    if (mParentObj instanceof Activity) {
                        if (mLoginListener != null) {
                            mLoginListener.onLoginCanceled();
                        }
                    } else if (mParentObj instanceof Dialog) {
                        ((Dialog) mParentObj).dismiss();
                    }
                }
            }
        });
    }
    
    /**
     * Builds mLoginRoot. Portrait stacks the title bar, the input fields, the login button, an app
     * info block and a register link at the bottom. Landscape puts login and register side by side
     * in one row and rearranges the app info block.
     */
    private void initLoginLayouts(boolean landscape) {
        Drawable LoginBg = ViewUtils.loadNinePatchDrawableFromAsset(
                getContext(), "rm_login_background");
        Bitmap logo = ViewUtils.loadBitmapFromAsset(getContext(),
                "rm_logo_land.png");
        StateListDrawable loginButtonBg = ViewUtils
                .loadNinePatchStateButton(getContext(), ACTION_BT_BG);
        Drawable titleBarBg = ViewUtils
                .loadNinePatchDrawableFromAsset(getContext(), TOP_BAR);
        Drawable cancelImg = ViewUtils.loadStateButton(getContext(),
                CLOSE_BG);
        StateListDrawable registeBg = ViewUtils
                .loadNinePatchStateButton(getContext(), "rm_registe");
        Drawable accountBg = ViewUtils
                .loadNinePatchDrawableFromAsset(getContext(),
                        "rm_account_background");
        Drawable passwordBg = ViewUtils
                .loadNinePatchDrawableFromAsset(getContext(),
                        "rm_password_background");
        Drawable appIconBg = ViewUtils
                .loadNinePatchDrawableFromAsset(getContext(),
                        "app_icon_bg");
        // Landscape uses a separate background asset for the app content block.
        Drawable appContentBg = null;
        if (!landscape) {
            appContentBg = ViewUtils
                    .loadNinePatchDrawableFromAsset(getContext(),
                            "app_content_bg");
        }
        else
        {
            appContentBg = ViewUtils
                    .loadNinePatchDrawableFromAsset(getContext(),
                            "app_content_bg_land");
        }

        mLoginRoot = new RelativeLayout(getContext());
        mLoginRoot.setBackgroundDrawable(LoginBg);
        mLoginRoot.setLayoutParams(new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        // 10 dp in px, for example 20 at density 2.0. The input fields use twice this as their
        // horizontal padding, and the buttons use half of it vertically.
        final int margin = (int) (10 * mDensity);
        LayoutParams logoLayoutParams = new LayoutParams(
                (int) (54 * mDensity), (int) (34 * mDensity));
        logoLayoutParams.leftMargin = (int) (7 * mDensity);
        logoLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        LayoutParams loginButtonParams = new LayoutParams(
                LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loginButtonParams.leftMargin = (int) (30 * mDensity);
        loginButtonParams.rightMargin = (int) (30 * mDensity);
        loginButtonParams.topMargin = (int) (15 * mDensity);
        // Landscape widens the side margins from 30 to 50 dp.
        if (landscape) {
            loginButtonParams.leftMargin = (int) (50*mDensity);
            loginButtonParams.rightMargin = (int) (50*mDensity);
        }
        LayoutParams inputRegionParams = new LayoutParams(
                LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inputRegionParams.leftMargin = (int) (30 * mDensity);
        inputRegionParams.rightMargin = (int) (30 * mDensity);
        inputRegionParams.topMargin = (int) (30 * mDensity);
        // Landscape also uses 50 dp side margins here and halves the gap under the title bar from
        // 30 to 15 dp.
        if (landscape) {
            inputRegionParams.leftMargin = (int) (50*mDensity);
            inputRegionParams.rightMargin = (int) (50*mDensity);
            inputRegionParams.topMargin = (int) (15*mDensity);
        }
        
        LayoutParams accountParams = new LayoutParams(
                LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        
        accountParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        accountParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        
        LayoutParams passwordParams = new LayoutParams(
                LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        passwordParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        LayoutParams titleBarParams = new LayoutParams(LayoutParams.FILL_PARENT, (int)(44*mDensity));
        LayoutParams cancelParams = new LayoutParams((int) (35 * mDensity),
                (int) (35 * mDensity));

        cancelParams.rightMargin = (int) (7 * mDensity);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);

        LayoutParams appInfoParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
      
        appInfoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        appInfoParams.topMargin = (int)(20*mDensity); 
        // Both branches give the same 30 dp side margins.
        if (!landscape) {
            appInfoParams.leftMargin = appInfoParams.rightMargin = (int)(30*mDensity);
        }
        else
        {
            appInfoParams.leftMargin = appInfoParams.rightMargin = (int)(30*mDensity);
        }

        // 53.3 dp wide by 54 dp tall; at density 2.0 this is 106 by 108 px after truncation.
        final int appIconWidth = (int) (53.3 * mDensity);
        final int appIconHeight = (int) (54.0F * mDensity);
        LayoutParams appIconParams = new LayoutParams(appIconWidth,
                appIconHeight);
        appIconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        if (!landscape) {
            appIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            appIconParams.leftMargin = (int) (33 * mDensity);
        }
        else
        {
            appIconParams.leftMargin = (int) (20 * mDensity);
            
        }

        LayoutParams appNameParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Portrait moves the icon down 3 dp and spaces the name 10 dp to its right. Landscape puts
        // 10 dp between the icon and the name below it.
        if (!landscape) {
            appIconParams.topMargin = (int) (3 * mDensity);
            appNameParams.leftMargin = (int) (10 * mDensity);
        }
        else
        {
            appNameParams.topMargin = (int)(10*mDensity);
            
        }

        LayoutParams appTipsParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        appTipsParams.leftMargin = (int) (10 * mDensity);
        // In landscape the tips text sits at the top-left of the content box, so its left margin
        // becomes 20 dp.
        if (landscape) {
            appTipsParams.topMargin = (int) (2*mDensity);
            appTipsParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            appTipsParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            appTipsParams.leftMargin = (int) (20*mDensity);
            appTipsParams.bottomMargin = (int)(5*mDensity);
        }
        else
        {
            appTipsParams.bottomMargin = (int)(5*mDensity);
        }
        LayoutParams appContentParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!landscape) {
            appContentParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            appContentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            appContentParams.leftMargin = appContentParams.rightMargin = (int) (33 * mDensity);
            appContentParams.bottomMargin = (int) (20*mDensity);
            appContentParams.topMargin = (int)(10*mDensity);
        }
        else
        {
            appContentParams.leftMargin = (int)(20*mDensity);
            appContentParams.topMargin = (int)(5*mDensity);
            appContentParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }

        LayoutParams registeParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both branches set the same 20 dp bottom margin. The rules below pin the link to the
        // bottom centre; only portrait uses these params.
        if (!landscape) {
            registeParams.bottomMargin = (int) (20 * mDensity);
        }
        else
        {
            registeParams.bottomMargin = (int)(20*mDensity);
        }
        registeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        registeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // One instance of each transformation is created and shared by both fields.
        TransformationMethod singleLine = new SingleLineTransformationMethod();
        TransformationMethod password = new PasswordTransformationMethod();

        titleBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mTitleBar = new RelativeLayout(getContext());
        mTitleBar.setLayoutParams(titleBarParams);
        mTitleBar.setBackgroundDrawable(titleBarBg);
        // Id 1001 is the anchor that places the input region BELOW the title bar; the input region
        // in turn is id 1002.
        mTitleBar.setId(1001);

        mLogo = new ImageView(getContext());
        mLogo.setLayoutParams(logoLayoutParams);
        mLogo.setImageBitmap(logo);

        mCancelBt = new ImageButton(getContext());
        mCancelBt.setLayoutParams(cancelParams);
        mCancelBt.setBackgroundDrawable(cancelImg);

        inputRegionParams.addRule(RelativeLayout.BELOW, 1001);

        mInputRegion = new RelativeLayout(getContext());
        mInputRegion.setLayoutParams(inputRegionParams);
        mInputRegion.setId(1002);
        
        mAccountEditText = new EditText(getContext());     
        mAccountEditText.setLayoutParams(accountParams);
        mAccountEditText.setTransformationMethod(singleLine);
        mAccountEditText.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        mAccountEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mAccountEditText.setBackgroundDrawable(accountBg);
        // Horizontal padding scales with density, while vertical padding is raw pixels: 10 in
        // portrait and 7 in landscape.
        mAccountEditText.setPadding(margin * 2, 10, margin * 2, 10);
        if (landscape) {
            mAccountEditText.setPadding(margin * 2, 7, margin * 2, 7);
        }
        mAccountEditText.setHint(localizationUtil
                .getString("account_text_place_holder"));
        mAccountEditText.setId(3000);

        // Places the password field under the account field (id 3000) inside mInputRegion.
        passwordParams.addRule(RelativeLayout.BELOW, 3000);
        
        mPasswordEditText = new EditText(getContext());
        mPasswordEditText.setLayoutParams(passwordParams);
        mPasswordEditText.setTransformationMethod(singleLine);
        // This call replaces the single-line transformation set just above, so the field ends up
        // with password masking.
        mPasswordEditText.setTransformationMethod(password);
        mPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mPasswordEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mPasswordEditText.setBackgroundDrawable(passwordBg);
        mPasswordEditText.setPadding(margin * 2, 10, margin * 2, 10);
        if (landscape) {
            mPasswordEditText.setPadding(margin * 2, 7, margin * 2, 7);
        }
        mPasswordEditText.setHint(localizationUtil
                .getString("password_text_place_holder"));
        mPasswordEditText.setId(3001);

        // Portrait: the login button itself is id 1003, placed below the input region. The
        // register button is a separate small link pinned to the bottom of the pane.
        if (!landscape) {
            loginButtonParams.addRule(RelativeLayout.BELOW, 1002);
            mLoginButton = new Button(getContext());
            mLoginButton.setLayoutParams(loginButtonParams);
            mLoginButton.setText(localizationUtil
                    .getString("login_button_title"));
            mLoginButton.setTextSize(18);
            mLoginButton.setTextColor(0xFFF2F2F2);
            mLoginButton.setBackgroundDrawable(loginButtonBg);
            mLoginButton.setPadding(0, margin >> 1, 0, margin >> 1);
            mLoginButton.setId(1003);

            mRegisteButton = new Button(getContext());
            mRegisteButton.setLayoutParams(registeParams);
            mRegisteButton.setBackgroundDrawable(registeBg);
            mRegisteButton.setTextSize(12);
            mRegisteButton.setTextColor(0xFF005BAC);
            mRegisteButton.setPadding((int)(5*mDensity), (int)(3*mDensity),(int)(5*mDensity), (int)(3*mDensity));
            mRegisteButton.setText(localizationUtil
                    .getString("register_button_title"));
            mRegisteButton.setId(1100);

        }
        else
        {
            // Landscape: a horizontal row takes id 1003 and the place below the input region, and
            // both buttons go inside it.
            loginButtonParams.addRule(RelativeLayout.BELOW, 1002);
            mLandscapeButton = new LinearLayout(mContext);
            mLandscapeButton.setLayoutParams(loginButtonParams);
            mLandscapeButton.setOrientation(LinearLayout.HORIZONTAL);
            mLandscapeButton.setId(1003);
            
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Weight 1 on each button, so any width left in the row is split evenly between them.
            params.weight = 1;
            params.rightMargin = (int)(5*mDensity);
            mLoginButton = new Button(getContext());
            mLoginButton.setLayoutParams(params);
            mLoginButton.setText(localizationUtil
                    .getString("login_button_title"));
            mLoginButton.setTextSize(18);
            mLoginButton.setTextColor(0xFFF2F2F2);
            mLoginButton.setBackgroundDrawable(loginButtonBg);
            mLoginButton.setPadding(0, margin >> 1, 0, margin >> 1);
            // This repeats the row's id 1003. mLoginRoot resolves its rules only among its direct
            // children, so BELOW 1003 there refers to the row.
            mLoginButton.setId(1003);

            mRegisteButton = new Button(getContext());
            // params is the same object already assigned to mLoginButton, so this 5 dp left
            // margin, like the 5 dp right margin, applies to both buttons.
            params.leftMargin = (int)(5*mDensity);
            mRegisteButton.setLayoutParams(params);
            mRegisteButton.setBackgroundDrawable(registeBg);
            mRegisteButton.setTextSize(18);
            mRegisteButton.setTextColor(0xFF005BAC);
            mRegisteButton.setPadding(0, margin >> 1, 0, margin >> 1);
            mRegisteButton.setText(localizationUtil
                    .getString("register_button_title"));
            
        }
        // Places the app info block under id 1003: the login button in portrait, the button row in
        // landscape.
        appInfoParams.addRule(RelativeLayout.BELOW, 1003);
        if (!landscape) {
            appInfoParams.bottomMargin = (int)(10*mDensity);
        }
        
        RelativeLayout appInfoRegion = new RelativeLayout(mContext);
        appInfoRegion.setLayoutParams(appInfoParams);
        
        // Portrait: the icon (id 1010) sits top-left, the name to its right aligned with the
        // icon's top, and the tips to its right aligned with its bottom. The boxed content lines
        // go below the icon.
        if (!landscape) {
            mAppIconImageView = new ImageView(mContext);
            mAppIconImageView.setImageBitmap(logo);
            mAppIconImageView.setLayoutParams(appIconParams);
            mAppIconImageView.setId(1010);
            mAppIconImageView.setBackgroundDrawable(appIconBg);
            int padding = (int) (4 * mDensity);
            int paddingBottom = (int) (5 * mDensity);
            mAppIconImageView.setPadding(padding, padding, padding,
                    paddingBottom);

            appNameParams.addRule(RelativeLayout.RIGHT_OF, 1010);
            appNameParams.addRule(RelativeLayout.ALIGN_TOP, 1010);

            mAppNameTV = new TextView(mContext);
            mAppNameTV.setText(mAppName);
            mAppNameTV.setLayoutParams(appNameParams);
            mAppNameTV.setSingleLine();
            mAppNameTV.setTextSize(14);
            mAppNameTV.setTextColor(0xFF005BAC);
            
            appTipsParams.addRule(RelativeLayout.RIGHT_OF, 1010);
            appTipsParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1010);

            mAppTipsTV = new TextView(mContext);
            mAppTipsTV.setText(localizationUtil
                    .getString("login_appinfo_title"));
            mAppTipsTV.setLayoutParams(appTipsParams);
            mAppTipsTV.setSingleLine();
            mAppTipsTV.setTextSize(12);

            appContentParams.addRule(RelativeLayout.BELOW, 1010);
            appContentParams.topMargin = (int)(10*mDensity);
            mAppContentTV = new LinearLayout(mContext);
            mAppContentTV.setOrientation(LinearLayout.VERTICAL);
            mAppContentTV.setLayoutParams(appContentParams);
            mAppContentTV.setBackgroundDrawable(appContentBg);
            int paddintLeft = (int) (10 * mDensity);
            int paddingTop = (int) (20 * mDensity);
            paddingBottom = (int) (15 * mDensity);
            mAppContentTV.setPadding(paddintLeft, paddingTop, paddintLeft,
                    paddingBottom);
        }
        else
        {
            // Landscape: a content box (id 1010) at the top-left holds the tips (id 1011) with the
            // content lines under them. The icon (id 1012) sits to the right of the box, and the
            // name below the icon.
            mLandAppContentLayout = new RelativeLayout(mContext);
            LayoutParams contentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            contentParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            contentParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            mLandAppContentLayout.setBackgroundDrawable(appContentBg);
            mLandAppContentLayout.setLayoutParams(contentParams);
            
            int paddingRight = (int)(20*mDensity);
            int paddintBottom = (int) (5 * mDensity);
            mLandAppContentLayout.setPadding(0, 0, paddingRight, paddintBottom);
            mLandAppContentLayout.setId(1010);
            
            mAppTipsTV = new TextView(mContext);
            mAppTipsTV.setText(localizationUtil
                    .getString("login_appinfo_title"));
            mAppTipsTV.setLayoutParams(appTipsParams);
            mAppTipsTV.setSingleLine();
            mAppTipsTV.setTextSize(12);
            mAppTipsTV.setId(1011);
            
            appContentParams.addRule(RelativeLayout.BELOW, 1011);
            mAppContentTV = new LinearLayout(mContext);
            mAppContentTV.setOrientation(LinearLayout.VERTICAL);
            mAppContentTV.setLayoutParams(appContentParams);
            
            
            appIconParams.addRule(RelativeLayout.RIGHT_OF, 1010);
            mAppIconImageView = new ImageView(mContext);
            mAppIconImageView.setImageBitmap(logo);
            mAppIconImageView.setLayoutParams(appIconParams);
            mAppIconImageView.setBackgroundDrawable(appIconBg);
            int padding = (int) (4 * mDensity);
            int paddingBottom = (int) (5 * mDensity);
            mAppIconImageView.setPadding(padding, padding, padding,paddingBottom);
            mAppIconImageView.setId(1012);
            
            
            appNameParams.addRule(RelativeLayout.ALIGN_LEFT,1012);
            appNameParams.addRule(RelativeLayout.BELOW, 1012);
            
            mAppNameTV = new TextView(mContext);
            mAppNameTV.setText(mAppName);
            mAppNameTV.setLayoutParams(appNameParams);
            mAppNameTV.setSingleLine();
            mAppNameTV.setTextSize(14);
            mAppNameTV.setTextColor(0xFF005BAC);
        }
        // The three lines exist in both orientations, so setAppContent can always fill them. Here
        // it applies any content already cached in mAppContent.
        mAppContentLine1 = getContentLine();
        mAppContentLine2 = getContentLine();
        mAppContentLine3 = getContentLine();
        mAppContentTV.addView(mAppContentLine1);
        mAppContentTV.addView(mAppContentLine2);
        mAppContentTV.addView(mAppContentLine3);
        
        setAppContent(mAppContent);
        
        // Children are attached only after every view and rule exists. Sibling ids such as 1001,
        // 1002 and 1003 resolve within the same parent they are added to.
        if (!landscape) {
            mTitleBar.addView(mCancelBt);
            mTitleBar.addView(mLogo);

            mInputRegion.addView(mAccountEditText);
            mInputRegion.addView(mPasswordEditText);

            mLoginRoot.addView(mTitleBar);
            mLoginRoot.addView(mInputRegion);
            mLoginRoot.addView(mLoginButton);

            appInfoRegion.addView(mAppIconImageView);
            appInfoRegion.addView(mAppNameTV);
            appInfoRegion.addView(mAppTipsTV);
            appInfoRegion.addView(mAppContentTV);

            mLoginRoot.addView(appInfoRegion);
            mLoginRoot.addView(mRegisteButton);
        }
        else
        {
            mTitleBar.addView(mCancelBt);
            mTitleBar.addView(mLogo);

            mInputRegion.addView(mAccountEditText);
            mInputRegion.addView(mPasswordEditText);

            mLandscapeButton.addView(mLoginButton);
            mLandscapeButton.addView(mRegisteButton);
            
            mLandAppContentLayout.addView(mAppTipsTV);
            mLandAppContentLayout.addView(mAppContentTV);

            appInfoRegion.addView(mAppIconImageView);
            appInfoRegion.addView(mAppNameTV);
            appInfoRegion.addView(mLandAppContentLayout);


            mLoginRoot.addView(mTitleBar);
            mLoginRoot.addView(mInputRegion);
            mLoginRoot.addView(mLandscapeButton);
            mLoginRoot.addView(appInfoRegion);
        }
        // An Activity parent reports cancellation through the listener, a Dialog parent is
        // dismissed, and any other parent, or none, leaves the click without effect.
        mCancelBt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mParentObj != null) {
                    if (mParentObj instanceof Activity) {
                        if (mLoginListener != null) {
                            mLoginListener.onLoginCanceled();
                        }
                    } else if (mParentObj instanceof Dialog) {
                        ((Dialog) mParentObj).dismiss();
                    }
                }
            }
        });
        
        // Shows the register pane with fades. It then replaces the Activity's intent with a new
        // one holding only registe=true, so getIntent() no longer returns the earlier intent's
        // extras. The register pane's back button removes this extra.
        mRegisteButton.setOnClickListener(new OnClickListener() {
            
            public void onClick(View v) {
                mLoginRoot.setVisibility(View.GONE);
                mRegisteRoot.setVisibility(View.VISIBLE);
               
                mLoginRoot
                        .startAnimation(AnimationUtils.loadAnimation(getContext(),
                                android.R.anim.fade_out));
                mRegisteRoot
                        .startAnimation(AnimationUtils.loadAnimation(getContext(),
                                android.R.anim.fade_in));
                
                Intent intent = new Intent();
                intent.putExtra("registe", true);
                if (mContext instanceof Activity) {
                    ((Activity)mContext).setIntent(intent);
                }
            }
        });
    }
    
    /**
     * Fills the three lines only when content splits on newlines into exactly three parts.
     * "a\nb\nc" fills all three; "a\nb" changes nothing, and so does "a\nb\n", because split drops
     * trailing empty parts; "a\n\nc" leaves the middle line empty. null is ignored.
     */
    private void setAppContent(String content) {
        if (content != null) {
            String[] appContents = content.split("\\n");
            if (appContents.length == 3) {
                mAppContentLine1.setText(appContents[0]);
                mAppContentLine2.setText(appContents[1]);
                mAppContentLine3.setText(appContents[2]);
            }
        }
    }
    
    /**
     * Each line is a 12 sp blue single-line label. The RelativeLayout params it carries are
     * converted by the LinearLayout it is added to, since addView replaces params that fail
     * checkLayoutParams with generated ones.
     */
    private TextView getContentLine() {
        final TextView textView = new TextView(mContext);
        textView.setTextSize(12);
        textView.setTextColor(0xff005bac);
        textView.setSingleLine();
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        return textView;
    }
    
    /**
     * Only delegates to RelativeLayout, as does onLayout below; the panes draw and lay out
     * themselves.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Empty body, so every debug message passed here is discarded and DEBUG has no effect on it.
     */
    private static final void LOGD(final String s) {
    }
}
