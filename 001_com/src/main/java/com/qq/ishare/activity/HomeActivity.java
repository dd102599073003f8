package com.qq.ishare.activity;

import GardaNix.SCLikeSomeSharesRsp;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.adapter.BaseImageAdapter;
import com.qq.ishare.adapter.HomeFeedAdapter;
import com.qq.ishare.cache.BitmapResult;
import com.qq.ishare.cache.IImageCacheListener;
import com.qq.ishare.cache.ImageCacheMgr;
import com.qq.ishare.cache.ShareSetting;
import com.qq.ishare.component.CircleImageView;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.component.EPullToRefreshListView;
import com.qq.ishare.component.PhotoEntryDialog;
import com.qq.ishare.manager.AccountManager;
import com.qq.ishare.manager.CreatFeedManager;
import com.qq.ishare.manager.FeedMgr;
import com.qq.ishare.manager.LBSManager;
import com.qq.ishare.manager.NotificationMgr;
import com.qq.ishare.manager.OpenPlatformMgr;
import com.qq.ishare.manager.callback.CreatFeedCallback;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.manager.callback.LbsCallback;
import com.qq.ishare.manager.callback.NotificationCallback;
import com.qq.ishare.manager.callback.OpenPlatformCallback;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.IShareFeedInfo;
import com.qq.ishare.model.IShareMessageInfo;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.model.IShareWeatherInfo;
import com.qq.ishare.photoeditor.PhotoEditor;
import com.qq.ishare.utility.AppUtil;
import com.qq.ishare.utility.DateTimeUtil;
import com.qq.ishare.utility.ImageUtil;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Home screen list activity; it registers as the image cache listener and as the pull-to-refresh
 * handler for its list, so both callbacks arrive on this instance.
 */
public class HomeActivity extends BaseListActivity implements IImageCacheListener,
        EPullToRefreshListView.OnRefreshListener {
    /**
     * Log tag for this activity. It is static and not final, so any code can reassign it and
     * change the tag for every instance.
     */
    static String TAG = "HomeActivity";

    /**
     * Shared by every instance because it is static and not final; a write from one activity
     * changes the value all others see. Fixed at 100 here with no unit given.
     */
    private static int headerOffset = 100;

    /**
     * Holds no value until something assigns it, so a read before that returns null.
     */
    private FrameLayout unusedPlaceholder;
}
