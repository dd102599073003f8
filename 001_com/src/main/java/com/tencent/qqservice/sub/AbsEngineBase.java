/*
 * Base for engines that talk to a background service through a SubServiceProxy opened in the
 * constructor. Requests pass through sendToService, which stamps the app id and SDK version via
 * beforeSend and then hands the message to the proxy. Replies reach mBaseListener. It routes
 * verify-code commands to onAuthOrRefreshVerifyResult and every other command to the subclass's
 * handleResponse. Verify outcomes end at callBack as a result code plus a Bundle, and onDestory
 * stops the proxy.
 */
package com.tencent.qqservice.sub;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * 引擎基类封装后台的收发调用
 * 
 */
public abstract class AbsEngineBase
{
	private SubServiceProxy serviceProxy = null;

	private AbsActionLister callBack = null;
	private final String KEY_JDK_VERSION = "sdk_version";
	private int jdkVersion = 1;
	private int appId;

	private String serviceAction;

	public AbsEngineBase(int appId, Context context,AbsActionLister callBack,String serviceAction)
	{
		this.appId = appId;
		this.callBack = callBack;
		// The field initializer has just set serviceProxy to null, so each instance creates and
		// starts its own proxy.
		if (serviceProxy == null)
		{
			serviceProxy = new SubServiceProxy(context,serviceAction);
		}		
		serviceProxy.startConn();
		this.serviceAction = serviceAction;
	}
	public void onDestory()
	{
		serviceProxy.stop();
	}

	protected void sendToService(ToSubServiceMsg request)
	{
		beforeSend(request);
		try
		{
			 // A RemoteException is printed and swallowed, so callers cannot tell that the send
			 // failed.
			 serviceProxy.sendToServiceMsg(request,serviceAction);
		} catch (RemoteException e)
		{
			e.printStackTrace();
		}

	}

	protected void beforeSend(ToSubServiceMsg request)
	{
		request.setAppId(appId);

		// Every request carries sdk_version = 1 alongside the app id.
		request.extraData.putInt(KEY_JDK_VERSION, jdkVersion);
	}

	public abstract void handleResponse(FromSubServiceMsg fromServiceMsg);

	/**
	 * Answers a request locally with a business failure of CODE_INVALIDREQUEST (1007). It calls
	 * the request's own listener and never contacts the service.
	 */
	protected void handleInVaildParam(ToSubServiceMsg request)
	{
		FromSubServiceMsg resp = new FromSubServiceMsg(request.getUin(),
				request.serviceCmd);
		resp.setBusinessFail(BaseConstants.CODE_INVALIDREQUEST);
		try
		{
			request.getActionListener().onActionResult(resp);
		} catch (RemoteException e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * @param servantName
	 * @param uin
	 * @param ssoSeq
	 * @param verifyCode
	 * @param sid
	 *            用来 二次确认 标识码
	 * @throws RemoteException
	 */
	public void sendBusinessVerifyCode(String servantName, String uin,
			int ssoSeq, String verifyCode, String sid, int seq)
			throws RemoteException
	{

		// Example: servantName "QActionLogService.SendMode" gives "QActionLogService" +
		// ".__verify". split yields zero parts only when every piece is empty, as for ".", and
		// that case takes the logging branch.
		String[] subString = servantName.split("\\.");
		if (subString.length > 0)
		{
			String serviceCMD = subString[0] + BaseConstants.CMD_SUFFIX_SEND_VERIFY_CODE;
			ToSubServiceMsg msg = new ToSubServiceMsg(
					BaseConstants.MAIN_SERVICE, uin, serviceCMD);
			msg.extraData.putString(BaseConstants.EXTRA_VERIFYCODE, verifyCode);
			msg.extraData.putString(BaseConstants.EXTRA_VERIFY_SID, sid);
			msg.extraData.putInt(BaseConstants.EXTRA_VERIFY_SEQ, seq);
			msg.extraData.putInt("ssoSeq", ssoSeq);
			// Uses this base's listener, so the reply, whose command contains the suffix, comes
			// back to onAuthOrRefreshVerifyResult.
			msg.actionListener = mBaseListener;
			sendToService(msg);
		} else
		{
			QLog.d("serviceId error");
		}

	}

	/**
	 * @throws RemoteException
	 * 
	 */
	public void refreshBusinessVerifyPicBuffer(String servantName, String uin,
			int ssoSeq, String sid, int seq) throws RemoteException
	{
		// Builds the command the same way as sendBusinessVerifyCode, but with the ".__refresh"
		// suffix and without a verify code.
		String[] subString = servantName.split("\\.");
		if (subString.length > 0)
		{
			String serviceCMD = subString[0]
					+ BaseConstants.CMD_SUFFIX_REFRESH_VERIFY_CODE;
			ToSubServiceMsg msg = new ToSubServiceMsg(
					BaseConstants.MAIN_SERVICE, uin, serviceCMD);
			msg.extraData.putString(BaseConstants.EXTRA_VERIFY_SID, sid);
			msg.extraData.putInt(BaseConstants.EXTRA_VERIFY_SEQ, seq);
			msg.extraData.putInt("ssoSeq", ssoSeq);
			msg.actionListener = mBaseListener;
			sendToService(msg);
		} else
		{
			QLog.d("serviceId error");
		}
	}

	public SubActionListener mBaseListener = new SubActionListener()
	{

		@Override
		public void onActionResult(FromSubServiceMsg fromServiceMsg)
				throws RemoteException
		{
			// Matched with contains, so a command holding either suffix anywhere is treated as a
			// verify reply.
			if (fromServiceMsg.serviceCmd.contains(BaseConstants.CMD_SUFFIX_SEND_VERIFY_CODE)
					|| fromServiceMsg.serviceCmd
							.contains(BaseConstants.CMD_SUFFIX_REFRESH_VERIFY_CODE))
			{
				onAuthOrRefreshVerifyResult( fromServiceMsg);
			} else
			{
				handleResponse(fromServiceMsg);
			}
		}

		@Override
		public IBinder asBinder()
		{
			// The listener is a local object, so it serves as its own binder.
			return this;
		}
	};
	protected void onAuthOrRefreshVerifyResult(FromSubServiceMsg fromServiceMsg)  {
		// Stays -1 for any result code other than CODE_OK and CODE_FAIL, unless the verify check
		// below replaces it.
		int ret = -1;
		Bundle bundle = new Bundle();
		if (fromServiceMsg.serviceCmd
				.contains(BaseConstants.CMD_SUFFIX_SEND_VERIFY_CODE))
		{
			bundle.putInt(BaseConstants.CMD_VERIFYCODE_TYPE, 0);
		} else
		{
			bundle.putInt(BaseConstants.CMD_VERIFYCODE_TYPE, 1);
		}
		if (fromServiceMsg.resultCode == BaseConstants.CODE_OK)
		{
			ret = 0;
		} else if (fromServiceMsg.resultCode == BaseConstants.CODE_FAIL)
		{
			ret = fromServiceMsg.getBusinessFailCode();
		}
		// Example: resultCode CODE_FAIL with business fail code 2002 first sets ret to 2002. This
		// branch then also attaches the picture bytes, sid, sequence, original command and SSO
		// sequence.
		if (fromServiceMsg.resultCode == BaseConstants.CODE_VERIFY_CODE
				|| fromServiceMsg.getBusinessFailCode() == BaseConstants.CODE_VERIFY_CODE) //二次验证
		{
			ret = fromServiceMsg.getBusinessFailCode();
			byte[] verifyData = fromServiceMsg.extraData
					.getByteArray(BaseConstants.EXTRA_VERIFY_PIC);
			String sid = fromServiceMsg.extraData
					.getString(BaseConstants.EXTRA_VERIFY_SID);
			int veryfiy_Id = fromServiceMsg.extraData
					.getInt(BaseConstants.EXTRA_VERIFY_SEQ);
			bundle.putByteArray(BaseConstants.EXTRA_VERIFY_PIC, verifyData);
			bundle.putString(BaseConstants.EXTRA_VERIFY_SID, sid);
			bundle.putString("reqKey", fromServiceMsg.serviceCmd);
			bundle.putInt(BaseConstants.EXTRA_VERIFY_SEQ, veryfiy_Id);
			bundle.putInt("ssoSeq",
					fromServiceMsg.getRequestSsoSeq());
		}
		// Every verify reply reaches the callback, whether or not it succeeded.
		callBack.onAuthOrRefreshVerifyResult( ret, bundle);
	}

}
