/*
 * Common base for the app's screens that ties each one into application-wide state through the
 * IShareApplication singleton. Over the lifecycle it registers the activity with the application
 * and, when it implements IImageCacheListener, with the bitmap dispatcher. It listens for event
 * 1049 only between onResume and onPause to show a blocking ban dialog, and keeps a receiver for
 * the return broadcast that every resumed screen sends. Home and Setting screens also trigger
 * update prompts on resume, the update flag and application state go through the instance bundle,
 * and startActivity reroutes four tab screens into MainActivity.
 */
package com.qq.ishare.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.cache.IImageCacheListener;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.event.UIEventListener;
import com.qq.ishare.model.IShareAppUpdateInfo;
import com.qq.ishare.utility.Log;

public abstract class BaseActivity extends Activity implements UIEventListener {
    boolean pending = false;
    CustomProgressDialog progressDialog;
    protected boolean resumed = false;
    protected String tag = "";

    /**
     * Registered in onCreate for the return broadcast and unregistered in onDestroy, so each live
     * instance hears the broadcast sent by any resumed screen, its own included.
     */
    private BroadcastReceiver returnReceiver = new BaseActivityReceiver(BaseActivity.this);

    private void notifyHandler()
    {
        // Posts an empty message with what 0; if the application has no update handler, nothing is
        // sent.
        Handler updateHandler = IShareApplication.getInstance().getUpdateHandler();
        if (updateHandler != null)
            updateHandler.obtainMessage(0).sendToTarget();
    }

    /**
     * Saves the current updateHandled value so restoreUpdateNotification can see whether it
     * changed.
     */
    private void saveUpdateNotification(Bundle outState)
    {
        if (outState != null)
            outState.putBoolean("update.notification", IShareApplication.getInstance().updateHandled);
    }

    private String getTopActivityName()
    {
        // "activity" is the value of Context.ACTIVITY_SERVICE; the chain of checks returns "" when
        // the service, the task list, the first task or its top activity is null.
        ActivityManager activityManager = (ActivityManager) getSystemService("activity");

        if ((activityManager == null) || (activityManager.getRunningTasks(1) == null)
                || (activityManager.getRunningTasks(1).get(0) == null)
                || (activityManager.getRunningTasks(1).get(0).topActivity == null))
            return "";

        return activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
    }

    private void restoreUpdateNotification(Bundle savedInstanceState)
    {
        // Acts only when the saved flag was true and updateHandled is now false. In that case
        // the progress dialog and notification 10010 are cleared.
        if ((savedInstanceState != null) && (savedInstanceState.getBoolean("update.notification")) && (!IShareApplication.getInstance().updateHandled))
        {
            if (this.progressDialog != null)
                this.progressDialog.dismiss();
            cancelUpdateNotification();
        }
    }

    public void onEvent(int type, String param)
    {
    }

    @Override
    public void onMessage(Message msg)
    {
        // Only activities between onResume and onPause are registered for 1049, so a backgrounded
        // screen does not show this dialog.
        if ((msg != null) && (msg.what == 1049))
            showBannedDialog();
    }

    public void showBannedDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您的帐号涉及发布非法信息，已被封禁。解禁请联系示例客服：000-0000000。");
        // Not cancelable, so the dialog can only be closed through its button, whose listener
        // receives this activity.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new LogoutDialogListener(this));
        builder.show();
    }

    public void cancelUpdateNotification()
    {
        ((NotificationManager) getSystemService("notification")).cancel(10010);
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        IShareApplication.getInstance().restoreState(savedInstanceState);
        Log.logInfo("BaseActivity", "BaseActivity-onCreate-RestoreInstanceState");
        IShareApplication.getInstance().addActivity(this);
        Log.logInfo("BaseActivity", "onCreate " + getLocalClassName());
        // Registration uses a type check, and onDestroy removes the listener under the same check,
        // so add and remove always pair up.
        if ((this instanceof IImageCacheListener))
        {
            Log.logInfo("BitmapResultDispatcher", getClass().getSimpleName() + " register=" + this);
            IShareApplication.getInstance().getBitmapResultDispatcher().addListener((IImageCacheListener) this);
        }

        // 1 is SCREEN_ORIENTATION_PORTRAIT, fixing subclasses to portrait unless they change it
        // afterwards.
        setRequestedOrientation(1);
        registerReceiver(returnReceiver, new IntentFilter("com.qq.ishare.ui.return.broadcast"));
    }

    protected void onDestroy()
    {
        super.onDestroy();
        IShareApplication.getInstance().removeActivity(this);
        Log.logInfo("BaseActivity", "onDestroy " + getLocalClassName());
        if ((this instanceof IImageCacheListener))
        {
            Log.logInfo("BitmapResultDispatcher", getClass().getSimpleName() + " unregister=" + this);
            IShareApplication.getInstance().getBitmapResultDispatcher().removeListener((IImageCacheListener) this);
        }
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // any exception here is printed and ignored so destruction continues.
        try
        {
            unregisterReceiver(returnReceiver);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
    }

    protected void onPause()
    {
        Log.logInfo("BaseActivity", "onPause " + getLocalClassName());
        super.onPause();
        // Pairs with the addListener call in onResume.
        IShareApplication.getInstance().getEventController().removeListener(1049, this);
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs before restoreState below, so it compares against updateHandled as already
        // restored in onCreate.
        restoreUpdateNotification(savedInstanceState);
        IShareApplication.getInstance().restoreState(savedInstanceState);
        Log.logInfo("BaseActivity", "BaseActivity-onRestoreInstanceState");
    }

    protected void onResume()
    {
        Log.logInfo("BaseActivity", "onResume " + getLocalClassName());
        super.onResume();
        IShareApplication.getInstance().getEventController().addListener(1049, this);

        // Every resume announces this activity's local class name under the return.type extra.
        Intent broadcast = new Intent("com.qq.ishare.ui.return.broadcast");
        broadcast.putExtra("com.qq.ishare.ui.return.type", getLocalClassName());
        sendBroadcast(broadcast);

        // Update prompting is limited to these two screens, matched by simple class name.
        if ((getClass().getSimpleName().equals("HomeActivity")) || (getClass().getSimpleName().equals("SettingActivity")))
        {
            IShareAppUpdateInfo updateInfo = IShareApplication.getInstance().getAccountManager().getUpdateInfo();
            if (updateInfo == null)
                return;

            // Type 2 with the update not yet handled notifies the handler on every such resume,
            // except when UpdateActivity is already the top activity.
            if ((updateInfo.updateType == 2) && (!IShareApplication.getInstance().updateHandled))
            {
                String topName = getTopActivityName();
                Log.logVerbose("BaseActivity", "onResume topName = " + topName);
                if (!UpdateActivity.class.getName().equals(topName))
                    notifyHandler();
            }

            // Type 1 notifies once because inBackground is set before the message is posted, and
            // later resumes skip it until the flag is cleared. For example, the first resume of
            // HomeActivity posts the message and a later resume of SettingActivity does not.
            if ((updateInfo.updateType == 1) && (!IShareApplication.getInstance().updateHandled))
            {
                if (!IShareApplication.getInstance().inBackground)
                {
                    IShareApplication.getInstance().inBackground = true;
                    notifyHandler();
                }
            }
        }
    }

    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The update flag goes into the bundle before the application state;
        // restoreUpdateNotification reads it back in onRestoreInstanceState.
        saveUpdateNotification(outState);
        IShareApplication.getInstance().saveState(outState);
        Log.logInfo("BaseActivity", "BaseActivity-onSaveInstanceState");
    }

    protected void onStart()
    {
        super.onStart();
    }

    protected void onStop()
    {
        super.onStop();
    }

    public void startActivity(Intent intent)
    {
        // Implicit intents, which have no component, are started unchanged.
        if (intent.getComponent() == null)
        {
            super.startActivity(intent);
            return;
        }

        Intent mainIntent = null;
        // getShortClassName drops the package prefix, so com.qq.ishare.activity.SettingActivity in
        // package com.qq.ishare yields ".activity.SettingActivity" and matches below.
        String shortClassName = intent.getComponent().getShortClassName();
        mainIntent = new Intent(this, MainActivity.class);
        // The original intent rides along as target-intent. mainIntent is built for every explicit
        // intent but used only when one of the four names matches; otherwise the original intent
        // is started.
        mainIntent.putExtra("target-intent", intent);

        // 主界面各标签页内的页面改由MainActivity承载
        if (shortClassName.equals(".activity.HomeActivity"))
        {
            mainIntent.putExtra("target-key", "homecenter");
            intent = mainIntent;
        }
        else if (shortClassName.equals(".activity.MyProfileActivity"))
        {
            // Only the profile tab clears the activity stacks manager before switching.
            IShareApplication.getInstance().getActivityStacksMgr().clear();
            mainIntent.putExtra("target-key", "myProfile");
            intent = mainIntent;
        }
        else if (shortClassName.equals(".activity.SettingActivity"))
        {
            mainIntent.putExtra("target-key", "Setting");
            intent = mainIntent;
        }
        else if (shortClassName.equals(".activity.MessagesActivity"))
        {
            mainIntent.putExtra("target-key", "Messages");
            intent = mainIntent;
        }

        super.startActivity(intent);
    }
}
