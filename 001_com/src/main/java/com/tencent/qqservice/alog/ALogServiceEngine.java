/*
 * Reports user actions, device login details and logging-mode requests to a background service,
 * and keeps the server-chosen logging switches in a private preferences file. Public calls build
 * the request data and delegate to the inner ALogServiceEngineImpl. That engine creates each
 * ToSubServiceMsg and sends it only while both the send switch and the mode are 0. Replies return
 * through the inner engine's listener into its handleResponse, which dispatches by command string
 * to the outer onGet methods. init() runs inside the constructor, so the stored switches are
 * loaded before any public call can send.
 */
package com.tencent.qqservice.alog;

import ActionLog.ParameterData;
import ActionLog.ReqApplicationData;
import ActionLog.ResApplicationData;
import ActionLog.ResLoginData;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.AndroidRuntimeException;
import android.view.WindowManager;

import com.tencent.qqservice.sub.AbsEngineBase;
import com.tencent.qqservice.sub.BaseConstants;
import com.tencent.qqservice.sub.FromSubServiceMsg;
import com.tencent.qqservice.sub.ToSubServiceMsg;

import java.util.ArrayList;
import java.util.UUID;

/**
 * QActionLog 发送接口调用封装
 */
public class ALogServiceEngine extends AbsEngineBase
{

	/**
	 * Static, so every instance shares it, and it is passed to both engines; it keeps the no-op
	 * verify callback it inherits.
	 */
	private static ALogServiceActionListener mListener = new ALogServiceActionListenerImpl();
	/**
	 * Application id that AbsEngineBase.beforeSend stamps onto each outgoing request.
	 */
	private static int mAppId = 124;
	/**
	 * Key names inside the private preferences file named by TAG_LOG; init() reads and writes them
	 * and saveMode() writes the switches.
	 */
	private static String TAG_PREFIX = "prefix";
	private static String TAG_SERIAL = "serial";
	private static String TAG_LOG = "log";
	private static String TAG_RECORDER = "recorder";
	private static String TAG_MODE = "mode";
	private static String TAG_SEND = "send";
	/**
	 * Inner engine that performs every send; it is assigned as the last step of the constructor.
	 */
	private ALogServiceEngineImpl mEngine= null;   
    protected static class ALogServiceActionListenerImpl extends ALogServiceActionListener
    {

    }
    
	/**
	 * Non-static, so its methods read the outer mUin, mContext, mParameterData and
	 * DEST_SERVICE_ID. The name mBaseListener resolves to the field inherited from AbsEngineBase,
	 * so replies reach this class's handleResponse.
	 */
	protected class ALogServiceEngineImpl extends AbsEngineBase
	{
		public ALogServiceEngineImpl(Context context, ALogServiceActionListener callBack)
		{
			// Opens a second proxy connection to the same service action that the outer
			// constructor already connected.
			super(mAppId, context, callBack, "com.tencent.qphone.sub.alog.ALogService");
		}
		/**
		 * 应用行为上报
		 */
		protected void application(ReqApplicationData data)
		{
			ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, mUin,
					"QActionLogService.SendApplication");
			msg.actionListener = mBaseListener;
			msg.extraData.putSerializable("data",data);
			// The request is dropped silently unless both switches are 0; with mSendSwitch or
			// mMode at 1, nothing is sent and no reply arrives.
			if(mParameterData.mSendSwitch == 0 && mParameterData.mMode ==0)
				sendToService(msg);
		}
		
		 /*
		 * 日志系统上报
		 */
		protected void mode()
		{
			ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, mUin,
					"QActionLogService.SendMode");
			msg.actionListener = mBaseListener;
			// Sends the current switch values themselves; the reply then replaces them through
			// onGetModeResult.
			msg.extraData.putSerializable("data",mParameterData);
			// Gated like the other sends, so once a reply stores a nonzero switch, mode() cannot
			// go out to reset it while those saved values persist.
			if(mParameterData.mSendSwitch == 0 && mParameterData.mMode ==0)
				sendToService(msg);
		}
		protected  void login()
		{
			ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, mUin,"mServiceLog.LogStat");
			msg.actionListener = mBaseListener;
			TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			msg.extraData.putString("mIMEI", tm.getDeviceId());
			msg.extraData.putString("mDeviceID", android.os.Build.MODEL);
			msg.extraData.putString("mOSVersion", android.os.Build.VERSION.RELEASE);
			msg.extraData.putString("mLoginID", mUin);
			// One single-element list serves as both the passport list and the service list, which
			// matches mServiceCount of 1.
			ArrayList<String> passportList = new ArrayList<String>();
			passportList.add(mUin);
			msg.extraData.putStringArrayList("mPasssportList", passportList);
			msg.extraData.putInt("mServiceCount", 1);
			msg.extraData.putStringArrayList("mServiceList",passportList);
			msg.extraData.putString("mDefaultPassport",mUin);
			msg.extraData.putLong("mTime", System.currentTimeMillis());
			WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
			msg.extraData.putInt("width", wm.getDefaultDisplay().getWidth());
			msg.extraData.putInt("height", wm.getDefaultDisplay().getHeight());
			
			if(mParameterData.mSendSwitch == 0 && mParameterData.mMode ==0)
				sendToService(msg);
			
		}
		@Override
		public void handleResponse(FromSubServiceMsg msg)
		{
			 // Matches the exact command strings used when sending; any other command is ignored.
			 if("QActionLogService.SendApplication".equals(msg.serviceCmd)){
					onGetApplicationResult(msg);
				}else if("mServiceLog.LogStat".equals(msg.serviceCmd)){
					onGetLoginResult(msg);
				}else if("QActionLogService.SendMode".equals(msg.serviceCmd)){
					onGetModeResult(msg);
				}
			
		}
	}
	/**
	 * Copied from the reassignable BaseConstants.MAIN_SERVICE when this object is built, so a
	 * later change to that static does not reach this engine.
	 */
	private final String DEST_SERVICE_ID = BaseConstants.MAIN_SERVICE;
	private Context mContext = null;
	private ParameterData mParameterData = new ParameterData();
	private String mUin =  "0" ;
	private String mPrefix ="";
	private long   mSerial = 0 ;
	public ALogServiceEngine(Context context,String uin)
	{
		super(mAppId, context, mListener, "com.tencent.qphone.sub.alog.ALogService");
		mContext = context;
		mUin =uin;
		// Loads the stored switches and bumps the serial before the inner engine exists.
		init();
		mEngine = new ALogServiceEngineImpl(context, mListener);
	}
	public void login()
	{
		mEngine.login();
	}
	public void mode()
	{
		mEngine.mode();
	}
	
	public void distroy()
	{
		// Stops only the inner engine's proxy connection.
		mEngine.onDestory();
	}
	public void application(int from,int action,int to)
	{
		ReqApplicationData data = new ReqApplicationData();
		data.mAppName = from;
		data.mActionName = action;
		data.mTo = to;
		// Time of the call, in milliseconds since the epoch.
		data.mTime = System.currentTimeMillis();
		mEngine.application(data);
	}
	/**
	 * Persists the three switches with commit(). Only an AndroidRuntimeException is caught and
	 * printed, and the in-memory values stay as received.
	 */
	private void saveMode()
	{
		try
		{
			SharedPreferences sp = mContext.getSharedPreferences(TAG_LOG, Context.MODE_PRIVATE);
			
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt(TAG_MODE,mParameterData.mMode);
			editor.putInt(TAG_RECORDER,mParameterData.mRecorderSwitch);
			editor.putInt(TAG_SEND,mParameterData.mSendSwitch);
			editor.commit();
		} catch (AndroidRuntimeException e)
		{
			e.printStackTrace();
		}
	}
	private void init()
	{
		SharedPreferences sp = mContext.getSharedPreferences(TAG_LOG, Context.MODE_PRIVATE);
		// A random UUID is the default when no prefix is stored, and it is saved below, so it is
		// created once and reused on later runs.
		mPrefix  = sp.getString(TAG_PREFIX,UUID.randomUUID().toString());
		mSerial  = sp.getLong(TAG_SERIAL,0);
		mParameterData.mMode = sp.getInt(TAG_MODE,  0);
		mParameterData.mRecorderSwitch= sp.getInt(TAG_RECORDER,0);
		mParameterData.mSendSwitch = sp.getInt(TAG_SEND,0);
		// Counts constructions across runs: the first stores 1, the next 2, and so on.
		mSerial++;
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(TAG_PREFIX,mPrefix);
		editor.putLong(TAG_SERIAL,mSerial);
		editor.commit();
	}
	
	private void onGetApplicationResult(FromSubServiceMsg msg)
	{
		ResApplicationData res = (ResApplicationData)msg.getAttribute("res");
		
	}
	private void onGetModeResult(FromSubServiceMsg msg)
	{
		ParameterData res = (ParameterData)msg.getAttribute("res");
		// Replaces the whole parameter object, so the send gates of every later request use the
		// server's values.
		mParameterData = res;
		saveMode();
	}
	private void onGetLoginResult(FromSubServiceMsg msg)
	{
		ResLoginData res = (ResLoginData)msg.getAttribute("res");
		
	}
	/**
	 * Reached only through this object's own mBaseListener; requests built by mEngine carry the
	 * inner engine's listener instead.
	 */
	@Override
	public void handleResponse(FromSubServiceMsg msg)
	{
		if("mServiceLog.LogStat".equals(msg.serviceCmd)){
			onGetLoginResult(msg);
		}else if("QActionLogService.SendMode".equals(msg.serviceCmd)){
			onGetModeResult(msg);
		}else if("QActionLogService.SendApplication".equals(msg.serviceCmd)){
			onGetApplicationResult(msg);
		}		

	}

}
