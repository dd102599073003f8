/*
 * Keeps one shared OAuthV2 session for the microblog API and uses it to authorize, post text or a
 * picture, and fetch the mutual friend list. requestAccessToken opens OAuthV2AuthorizeWebView for
 * a result, and the host activity must pass its onActivityResult arguments to setAccessToken. That
 * method stores the returned OAuthV2 and persists its fields to SharedPreferences through
 * saveOAuth. isAccessTokenValid(Context) reloads those preferences through loadOAuth when no
 * session is in memory. Sends run on new threads and report a string prefixed "true:" or "false:",
 * and logoutQWeibo clears the session and the stored keys.
 */
package com.tencent.api.qweibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.tencent.weibo.api.FriendsAPI;
import com.tencent.weibo.api.TAPI;
import com.tencent.weibo.oauthv2.OAuthV2;
import com.tencent.weibo.oauthv2.OAuthV2Client;
import com.tencent.weibo.webview.OAuthV2AuthorizeWebView;

import org.json.JSONObject;

// 腾讯微博通信
// 包括登录，发送消息
public class QWeiboEngine {
	private static String TAG = "QWeiboEngine";
	/**
	 * Request code passed to startActivityForResult; setAccessToken only accepts a result carrying
	 * this same code.
	 */
	private static  int REQUEST_TOKEN = 2;
	/**
	 * Current session shared by every call; null until setAccessToken or loadOAuth fills it, and
	 * set back to null by logoutQWeibo.
	 */
	private OAuthV2 oAuth;
	private TAPI tAPI;
	private FriendsAPI friendsAPI;
	/**
	 * Activity remembered by requestAccessToken so that setAccessToken, which receives no context,
	 * can persist the session.
	 */
	private Context context;
	
	/**
	 * Name of the private SharedPreferences file; each key below holds one OAuthV2 field, written
	 * by saveOAuth, read by loadOAuth and removed by logoutQWeibo.
	 */
	private static final String QWEIBO_SDK_CONFIG = "qweibo_sdk_config";
	private static final String QWEIBO_SDK_CONFIG_AUTHORIZE_CODE = "qweibo_sdk_config_authorize_code";
	private static final String QWEIBO_SDK_CONFIG_ACCESS_TOKEN = "qweibo_sdk_config_access_token";
	private static final String QWEIBO_SDK_CONFIG_EXPIRES_IN = "qweibo_sdk_config_expires_in";
	private static final String QWEIBO_SDK_CONFIG_REFRESH_TOKEN = "qweibo_sdk_config_refresh_token";
	private static final String QWEIBO_SDK_CONFIG_SEQ_ID = "qweibo_sdk_config_seq_id";
	private static final String QWEIBO_SDK_CONFIG_APP_FROM = "qweibo_sdk_config_app_from";
	private static final String QWEIBO_SDK_CONFIG_OPEN_ID = "qweibo_sdk_config_open_id";
	private static final String QWEIBO_SDK_CONFIG_OPEN_KEY = "qweibo_sdk_config_open_key"; 
	private static final String QWEIBO_SDK_CONFIG_MSG = "qweibo_sdk_config_msg";
	
	/**
	 * Built eagerly; the fields above are per instance, so all callers of getInstance share one
	 * session.
	 */
	private static final QWeiboEngine mInstance = new QWeiboEngine();
    private String redirectUri = "http://t.qq.com/ishare_iphone";
    
    private String clientId = "YOUR_CLIENT_ID";
    private String clientSecret = "YOUR_CLIENT_SECRET";
    
    
    public static QWeiboEngine getInstance(){		
        return mInstance;
    }
	
	/**
	 * 授权检测. 
	 * @param context
	 */
	public void requestAccessToken(Activity context){
		this.context = context;
		if(!isAccessTokenValid(context)){
			OAuthV2Client.getQHttpClient().shutdownConnection();
            oAuth = new OAuthV2(mInstance.redirectUri);
            oAuth.setClientId(mInstance.clientId);
            oAuth.setClientSecret(mInstance.clientSecret);
            Intent intent = new Intent(context , OAuthV2AuthorizeWebView.class);
            intent.putExtra("oauth", oAuth);
            context.startActivityForResult(intent, REQUEST_TOKEN);
		}
	}
	
	/**
	 * Only request code REQUEST_TOKEN with result code 2 is accepted; any other pair is ignored
	 * and the previous session stays. The extras must hold the serialized OAuthV2 under "oauth".
	 */
	public void setAccessToken(int requestCode, int resultCode, Intent data){
		if (requestCode == REQUEST_TOKEN && resultCode==2) {
			Bundle bundle = data.getExtras();
			oAuth = (OAuthV2) bundle.getSerializable("oauth");
			Log.i(TAG, "oAuth status = " + oAuth.getStatus()); 
			// Uses the context saved by requestAccessToken, so that call must have happened first.
			saveOAuth(context);
		}
	}
	
	/**
	 * 发送消息
	 * @param msg 发表内容
	 * @param jing 经度 可为null
	 * @param wei 纬度 可为null
	 * @param listener
	 */
	public void sendMsg(String msg,String jing,String wei,QWeiBoGeneralListener listener){
		// Only the in-memory check is used here, so the session must already be loaded, e.g. by
		// isAccessTokenValid(Context). Otherwise the listener gets "false:token invalid" at once
		// on the caller's thread.
		if(!isAccessTokenValid()){
			listener.onResult("false:token invalid");
			return ;
		}
		final String _msg = msg;
		final String _jing = jing;
		final String _wei = wei;
		final QWeiBoGeneralListener _listener = listener;
		// The request and the listener callback both run on this background thread, not on the
		// caller's thread.
		new Thread(new Runnable() {
			public void run() {
				tAPI = new TAPI("2.a");
                try {
                    String response = tAPI.add(oAuth, "json", _msg, "127.0.0.1",_jing,_wei, "1");
                    JSONObject o = new JSONObject(response);
					// A "ret" of 0 gives "true:" plus the raw response. A missing field defaults
					// to -1 and reports failure, and an unparsable body reaches the catch.
					if(o.optInt("ret", -1)==0){
						_listener.onResult("true:" + response);
					}else{
						_listener.onResult("false:" + response);
					}

                } catch (Exception e) {
                    e.printStackTrace();
                    _listener.onResult("false:"+e.toString());
                }
                // Reached after both success and failure, because exceptions are caught above.
                tAPI.shutdownConnection();
			}
		}).start();
	}

	/**
	 * Same flow as sendMsg, but addPic also uploads the file at picPath with the text.
	 */
	public void sendMsgWithPic(String msg,String picPath,String jing,String wei,QWeiBoGeneralListener listener){
		if(!isAccessTokenValid()){
			listener.onResult("false:token invalid");
			return ;
		}
		
		final String _msg = msg;
		final String _jing = jing;
		final String _wei = wei;
		final QWeiBoGeneralListener _listener = listener;
		final String picture = picPath;
		new Thread(new Runnable() {
			public void run() {
				try{
					tAPI = new TAPI("2.a");
                    String response = tAPI.addPic(oAuth, "json", _msg, "127.0.0.1",_jing, _wei,picture, "1");
                    JSONObject o = new JSONObject(response);
                    if(o.optInt("ret", -1)==0){
						_listener.onResult("true:" + response);
					}else{
						_listener.onResult("false:" + response);
					}
				} catch (Exception e) {
                    e.printStackTrace();
                    _listener.onResult("false:"+e.toString());
                }
                tAPI.shutdownConnection();
			}
		}).start();
	}
	
	/**
	 * 返回交互的好友列表
	 */
	public String getMutualList(String name, String fopenid){
		String response = "";
		friendsAPI = new FriendsAPI("2.a");
		try {
            response = friendsAPI.mutuallist(
                    oAuth, "json", name,fopenid,"200","0","0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        friendsAPI.shutdownConnection();
		return response;
	}
	
	
	/**
	 * Parses expiresIn as a long and counts the token valid when that value is at least
	 * System.currentTimeMillis(). A null session or null expiresIn gives false, and a non-numeric
	 * string throws NumberFormatException.
	 */
	private boolean isAccessTokenValid(){
        boolean result = false;
        if(oAuth != null && oAuth.getExpiresIn() != null){
            long seconds = Long.parseLong(oAuth.getExpiresIn());
            if(seconds >= System.currentTimeMillis()){
            	result = true;
            }
        }
        return result;
    }
	
	/**
	 * A null context gives false. Stored fields are loaded only when no session is in memory, so a
	 * session already held is never refreshed from storage.
	 */
	public boolean isAccessTokenValid(Context context){
		if(context==null){
			return false;
		}
		if(oAuth==null){
			loadOAuth(context);
		}
		return isAccessTokenValid();
    }
	
	/**
	 * Memory is cleared even with a null context; the stored keys are removed only when a context
	 * is given.
	 */
	public void logoutQWeibo(Context context){
		oAuth = null;
		tAPI = null;
		friendsAPI = null;
		if(context!=null){
			SharedPreferences sp = context.getSharedPreferences(
					QWEIBO_SDK_CONFIG, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.remove(QWEIBO_SDK_CONFIG_AUTHORIZE_CODE);
			editor.remove(QWEIBO_SDK_CONFIG_ACCESS_TOKEN);
			editor.remove(QWEIBO_SDK_CONFIG_EXPIRES_IN);
			editor.remove(QWEIBO_SDK_CONFIG_REFRESH_TOKEN);
			editor.remove(QWEIBO_SDK_CONFIG_SEQ_ID);
			editor.remove(QWEIBO_SDK_CONFIG_APP_FROM);
			editor.remove(QWEIBO_SDK_CONFIG_OPEN_ID);
			editor.remove(QWEIBO_SDK_CONFIG_OPEN_KEY);
			editor.remove(QWEIBO_SDK_CONFIG_MSG);
			editor.commit();
		}
	}

	/**
	 * Every key is removed first so that a field now null in the session leaves no older stored
	 * value behind. Only non-null fields are written back, all in one commit.
	 */
	private void saveOAuth(Context context){
		SharedPreferences sp = context.getSharedPreferences(
				QWEIBO_SDK_CONFIG, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(QWEIBO_SDK_CONFIG_AUTHORIZE_CODE);
		editor.remove(QWEIBO_SDK_CONFIG_ACCESS_TOKEN);
		editor.remove(QWEIBO_SDK_CONFIG_EXPIRES_IN);
		editor.remove(QWEIBO_SDK_CONFIG_REFRESH_TOKEN);
		editor.remove(QWEIBO_SDK_CONFIG_SEQ_ID);
		editor.remove(QWEIBO_SDK_CONFIG_APP_FROM);
		editor.remove(QWEIBO_SDK_CONFIG_OPEN_ID);
		editor.remove(QWEIBO_SDK_CONFIG_OPEN_KEY);
		editor.remove(QWEIBO_SDK_CONFIG_MSG);
		
		if(oAuth.getAuthorizeCode()!=null){
			editor.putString(QWEIBO_SDK_CONFIG_AUTHORIZE_CODE, oAuth.getAuthorizeCode());
		}
		if(oAuth.getAccessToken()!=null){
			editor.putString(QWEIBO_SDK_CONFIG_ACCESS_TOKEN, oAuth.getAccessToken());
		}
		if(oAuth.getExpiresIn()!=null){
			editor.putString(QWEIBO_SDK_CONFIG_EXPIRES_IN, oAuth.getExpiresIn());
		}
		if(oAuth.getRefreshToken()!=null){
			editor.putString(QWEIBO_SDK_CONFIG_REFRESH_TOKEN, oAuth.getRefreshToken());
		}
		if(oAuth.getSeqId()!=null){
			editor.putString(QWEIBO_SDK_CONFIG_SEQ_ID, oAuth.getSeqId());
		}
		if(oAuth.getAppFrom()!=null){
			editor.putString(QWEIBO_SDK_CONFIG_APP_FROM, oAuth.getAppFrom());
		}
		if(oAuth.getOpenid()!=null){
			editor.putString(QWEIBO_SDK_CONFIG_OPEN_ID, oAuth.getOpenid());
		}
		if(oAuth.getOpenkey()!=null){
			editor.putString(QWEIBO_SDK_CONFIG_OPEN_KEY, oAuth.getOpenkey());
		}
		if(oAuth.getMsg()!=null){
			editor.putString(QWEIBO_SDK_CONFIG_MSG, oAuth.getMsg());
		}
		editor.commit();
	}
	
	/**
	 * Creates a session with the client credentials when none exists, then overwrites every field
	 * from storage. Absent keys become null, so with nothing stored expiresIn is null and the
	 * token counts as invalid.
	 */
	private void loadOAuth(Context context){
		SharedPreferences sp = context.getSharedPreferences(
				QWEIBO_SDK_CONFIG, Context.MODE_PRIVATE);

		
		if(oAuth==null){
			OAuthV2Client.getQHttpClient().shutdownConnection();
            oAuth = new OAuthV2(mInstance.redirectUri);
            oAuth.setClientId(mInstance.clientId);
            oAuth.setClientSecret(mInstance.clientSecret);
		}
		
		oAuth.setAuthorizeCode(sp.getString(
				QWEIBO_SDK_CONFIG_AUTHORIZE_CODE, null));
		oAuth.setAccessToken(sp.getString(
				QWEIBO_SDK_CONFIG_ACCESS_TOKEN, null));
		oAuth.setExpiresIn(sp.getString(
				QWEIBO_SDK_CONFIG_EXPIRES_IN, null));
		oAuth.setRefreshToken(sp.getString(
				QWEIBO_SDK_CONFIG_REFRESH_TOKEN, null));
		oAuth.setSeqId(sp.getString(
				QWEIBO_SDK_CONFIG_SEQ_ID, null));
		oAuth.setAppFrom(sp.getString(
				QWEIBO_SDK_CONFIG_APP_FROM, null));
		oAuth.setOpenid(sp.getString(
				QWEIBO_SDK_CONFIG_OPEN_ID, null));
		oAuth.setOpenkey(sp.getString(
				QWEIBO_SDK_CONFIG_OPEN_KEY, null));
		oAuth.setMsg(sp.getString(
				QWEIBO_SDK_CONFIG_MSG, null));
	}

	/**
	 * Receives one string: "true:" or "false:" followed by the response body, the exception text
	 * or a reason.
	 */
	public interface QWeiBoGeneralListener
	{
	  public void onResult(String value);
	}

}
