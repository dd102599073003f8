/*
 * Runs an app-update prompt screen. Each time it resumes with a pending intent, it reads the step,
 * type, path, URL, MD5 and description extras. Depending on them it then finishes, checks and
 * installs a downloaded package, or builds a dialog that can only be closed with its buttons. A
 * broadcast receiver, registered in onCreate and unregistered in onDestroy, hands further events
 * to UpdateReceiver. onNewIntent stores each new intent for the next onResume, and onResume clears
 * it once handled.
 */
package com.qq.ishare.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.utility.AppUtil;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.MD5;

import java.io.File;

public class UpdateActivity extends BaseActivity
{
	/**
	 * Type 0 finishes without a dialog unless the step is 2. Type 1 selects one negative-button
	 * label. Type 2 keeps the activity open on step 2 and exits the whole application on failure.
	 */
	int updateType = 0;
	/**
	 * Step 0 is the first prompt, steps 1 and 4 re-show a hidden dialog, and step 2 triggers
	 * checking and install; step 4 also selects the checksum-error message.
	 */
	private int updateStep = 0;
	String updateUrl = "";
	String updateMd5 = "";

	private String updatePath = "";
	private String updateDes = "";

	private String dialogMessage = "";
	private String positiveText = "";
	private String negativeText = "";

	/**
	 * Replaced on every showUpdateDialog call, which dismisses the previous instance first.
	 */
	private Dialog updateDialog = null;
	boolean dialogShown = false;
	boolean dialogShowing = false;

	private boolean pendingFlag = false;
	private BroadcastReceiver updateReceiver = new UpdateReceiver(this);

	/**
	 * Returns true only when the caller should build a new dialog from the text prepared here.
	 */
	boolean handleIntent(Intent intent)
	{
		boolean popupUpdate = false;

		updateStep = intent.getIntExtra("update.step", 0);
		updateType = intent.getIntExtra("update.type", 0);
		updatePath = intent.getStringExtra("update.path");
		updateUrl = intent.getStringExtra("update.url");
		updateMd5 = intent.getStringExtra("update.md5");
		updateDes = intent.getStringExtra("update.des");
		
		// Step 0 caches the description in the application so that a later step-2 intent, which
		// may carry none, can still use it as the dialog message.
		if (updateStep == 0)
		{
			IShareApplication.getInstance().updateDescription = updateDes;
			if (IShareApplication.getInstance().updateDescription == null || IShareApplication.getInstance().updateDescription.length() == 0)
			{
				IShareApplication.getInstance().updateDescription = "\u7231\u4eab\u6709\u65b0\u7248\u672c\uff0c\u73b0\u5728\u662f\u5426\u5347\u7ea7";
			}
		}

		// Lowercased so it compares equal to the lowercased hex digest in handleUpdateSuccess.
		if (null != updateMd5)
		{
			updateMd5 = updateMd5.toLowerCase();
		}

		if ((updateStep == 1 || updateStep == 4))
		{
			if (null != progressDialog)
			{
				progressDialog.dismiss();
			}
			
			if (null != updateDialog && updateDialog.isShowing() == false)
			{
				updateDialog.show();
			}
		}
		
		// For example, step 2 with type 1 calls finish() and still runs the check and install,
		// because finish() only schedules the close.
		if (updateStep == 2)
		{
			positiveText = "\u5347\u7ea7";
			dialogMessage = IShareApplication.getInstance().updateDescription;

			if (updateType != 2)
			{
				finish();
			}
			
			handleUpdateSuccess();
		}
		else if (updateType == 0)
		{
			finish();
		}
		else
		{
			prepareDialogText();
			popupUpdate = true;
		}

		return popupUpdate;
	}

	/**
	 * An absent or empty expected MD5, or a null path, counts as success without hashing. If
	 * hashing throws, the digest stays empty, the comparison fails and handleUpdateFailure runs.
	 */
	private void handleUpdateSuccess()
	{
		boolean updateSuccess = true;

		Log.logDebug("UpdateActivity","handleUpdateSuccess time1 = " + System.currentTimeMillis());
		String downLoadFileMD5 = "";

		if (null == updateMd5 || updateMd5.length() <= 0 || null == updatePath)
		{
			// 处理没有下载文件的MD5和本地文件的MD5情况
			updateSuccess = true;
		}
		else
		{
			File downloadFile = new File(updatePath);

			if (null != downloadFile)
			{
				try
				{
					downLoadFileMD5 = MD5.getFileMD5(downloadFile).toLowerCase();
					Log.logDebug("UpdateActivity","downLoadFileMD5 = " + downLoadFileMD5);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

			if (updateMd5.equals(downLoadFileMD5))
			{
				updateSuccess = true;
			}
			else
			{
				updateSuccess = false;
			}
		}

		if (true == updateSuccess)
		{
			AppUtil.installApk(getApplicationContext(), updatePath);
		}
		else
		{
			handleUpdateFailure();
		}
		Log.logDebug("UpdateActivity", "handleUpdateSuccess time2 = " + System.currentTimeMillis());
	}

	/**
	 * Step 0 shows the description, or default text when it is empty. Every other step offers a
	 * retry, with a separate message for step 4.
	 */
	private void prepareDialogText()
	{
		if (updateStep == 0)
		{
			if (null != updateDes && updateDes.length() > 0)
			{
				dialogMessage = updateDes;
			}
			else
			{
				dialogMessage = "\u7231\u4eab\u6709\u65b0\u7248\u672c\uff0c\u73b0\u5728\u662f\u5426\u5347\u7ea7\uff1f";
			}
			positiveText = "\u5347\u7ea7";
		}
		else
		{
			if (updateStep == 4)
			{
				dialogMessage = "\u5347\u7ea7\u6587\u4ef6\u6821\u9a8c\u51fa\u9519\uff0c\u8bf7\u91cd\u65b0\u5347\u7ea7\uff1f";
			}
			else
			{
				dialogMessage = "\u5347\u7ea7\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u5347\u7ea7\uff1f";
			}
			positiveText = "\u91cd\u8bd5";

		}

		if (updateType == 1)
		{
			negativeText = "\u53d6\u6d88";
		}
		else
		{
			negativeText = "\u9000\u51fa";
		}
	}

	/**
	 * Dismisses both dialogs before reporting the failure, so none stays on screen if the
	 * application exits.
	 */
	protected void handleUpdateFailure()
	{
		if (updateDialog != null)
		{
			updateDialog.dismiss();
		}

		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}

		// Types 0 and 1 only show a toast; type 2 shows a different toast and exits the
		// application.
		if (updateType != 2)
		{
			Toast.makeText(getApplicationContext(), "\u5347\u7ea7\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
		}
		else
		{
			Toast.makeText(getApplicationContext(), "\u5347\u7ea7\u5931\u8d25\uff0c\u6b63\u5728\u9000\u51fa", Toast.LENGTH_SHORT).show();
			IShareApplication.getInstance();
			IShareApplication.exitApplication();
		}
	}

	public void showUpdateDialog()
	{
		if (updateDialog != null)
		{
			updateDialog.dismiss();
		}

		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("\u7248\u672c\u5347\u7ea7");
		// Not cancelable, so back-press cannot close the dialog; only the confirm and cancel
		// listeners, which get this activity, act on it.
		builder.setCancelable(false);
		builder.setMessage(dialogMessage);
		builder.setPositiveButton(positiveText, new UpdateConfirmListener(this));
		builder.setNegativeButton(negativeText, new UpdateCancelListener(this));
		updateDialog = builder.show();
		dialogShowing = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Log.logDebug("UpdateActivity","onCreate");

		// Only senders that hold this permission can deliver the update broadcast.
		registerReceiver(updateReceiver, new IntentFilter("com.qq.ishare.UpdateActivityBroadCast"), "com.qq.ishare.permission.UPDATE", null);
	}

	@Override
	protected void onDestroy()
	{
		Log.logDebug("UpdateActivity","onDestroy");
		if (updateDialog != null)
		{
			updateDialog.dismiss();
		}

		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}

		// Pairs with the registration in onCreate; skipping it would leak the receiver after the
		// activity is gone.
		unregisterReceiver(updateReceiver);
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		Log.logDebug("UpdateActivity","onNewIntent");

		super.onNewIntent(intent);
		setIntent(intent);
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		Log.logDebug("UpdateActivity","onPause");
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		Log.logDebug("UpdateActivity","onResume");
		Intent intent = getIntent();
		if (intent != null)
		{
			Log.logDebug("UpdateActivity","onResume intent");
			// The progress dialog's visibility follows the application's upgrading flag on both
			// branches.
			if (progressDialog != null && !IShareApplication.getInstance().upgrading)
			{
				Log.logDebug("UpdateActivity","onResume intent dialog dismiss");
				progressDialog.dismiss();
			}

			if (progressDialog != null && IShareApplication.getInstance().upgrading)
			{
				Log.logDebug("UpdateActivity","onResume intent dialog show");
				progressDialog.show();
			}

			if (handleIntent(intent))
			{
				Log.logDebug("UpdateActivity","onResume intent dialog popupUpdate");
				showUpdateDialog();
			}

			// Marks the intent as handled, so the next resume takes the no-intent branch instead
			// of processing the same extras again.
			setIntent(null);
		}
		else
		{
			Log.logDebug("UpdateActivity","onResume no intent");
			if (progressDialog != null && !IShareApplication.getInstance().upgrading)
			{
				Log.logDebug("UpdateActivity","onResume no intent dialog dismiss");
				progressDialog.dismiss();
			}

			// An existing prompt is rebuilt from the last prepared text only while no upgrade is
			// running, and dialogShown is reset after each rebuild.
			if (updateDialog != null)
			{
				boolean isShowDialog = !IShareApplication.getInstance().upgrading;
				Log.logDebug("UpdateActivity","onResume no intent isShowDialog" + isShowDialog);
				if (isShowDialog)
				{
					Log.logDebug("UpdateActivity","onResume no intent popupUpdateAlert");
					showUpdateDialog();
					dialogShown = false;
				}
			}
			
			if (progressDialog != null && IShareApplication.getInstance().upgrading)
			{
				Log.logDebug("UpdateActivity","onResume no intent dialog show");
				progressDialog.show();
			}
		}
	}
}
