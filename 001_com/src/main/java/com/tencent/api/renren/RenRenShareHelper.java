/*
 * Wraps RMConnectCenter as a process-wide singleton for logging in, posting a status and uploading
 * a photo, each optionally tagged with a place. getInstant builds the helper with the client keys
 * on the first call, and later calls only swap the held Context. Publishing and uploading first
 * check isKeyValid, then build a request on a new thread and fill the PLACE_DATA template from an
 * LbsInfoBean if one is given. They send it through the center and report to a listener with a
 * "true:" or "false:" string. logoutRenren ends the session in both the center and the
 * LoginCenter.
 */
package com.tencent.api.renren;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.meltavex.api.connect.android.photos.LbsInfoBean;
import com.meltavex.api.connect.android.view.RenrenAuthListener;
import com.meltavex.mobile.login.LoginCenter;
import com.meltavex.mobile.login.RenrenLogin;
import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.photos.UploadBinPhotoRequest;
import com.meltavex.mobile.rmsdk.photos.UploadBinPhotoResponse;
import com.meltavex.mobile.rmsdk.status.SetStatusRequest;
import com.meltavex.mobile.rmsdk.status.SetStatusResponse;

import java.io.File;
import java.lang.ref.SoftReference;

public class RenRenShareHelper
{
  public static final String API_KEY = "YOUR_API_KEY";
  public static final String SECRET_KEY = "YOUR_SECRET_KEY";
  public static final String APP_ID = "YOUR_APP_ID";
  /**
   * Place template: $01$ takes a generated id, $02$ and $03$ the longitude and latitude, $04$ the
   * name and $05$ the address. $02$ and $03$ each appear twice (place and gps), and one replaceAll
   * fills both copies.
   */
  public static final String PLACE_DATA = "{'place_id':'$01$','place_longitude':'$02$','place_latitude':'$03$','gps_longitude':'$02$','gps_latitude':'$03$','d':'0','locate_type':'0','place_name':'$04$','place_location':'$05$','privacy':'2','source_type':'5'}";
  /**
   * Created lazily and without synchronization by getInstant; every caller after the first shares
   * this instance.
   */
  private static RenRenShareHelper instanst = null;
  private RMConnectCenter center = null;
  private LoginCenter loginCenter = null;
  /**
   * Held softly so the helper does not keep the Context alive, which means get() can return null
   * after collection.
   */
  private SoftReference<Context> context = null;

  /**
   * Registers the client keys with the center once; setContext later changes only this reference,
   * not the center or loginCenter built here.
   */
  private RenRenShareHelper(SoftReference<Context> contextRef)
  {
    this.center = RMConnectCenter.getInstance(contextRef.get());
    this.center.setClientInfo(API_KEY, SECRET_KEY, APP_ID);
    this.loginCenter = new LoginCenter(contextRef.get());
    this.context = contextRef;
   
    Log.i("RenRenShare", "RenRenShareHelper() ");
  }

  public void setContext(Context context)
  {
    if (this.context != null)
    {
      this.context.clear();
      this.context = null;
    }
    this.context = new SoftReference<Context>(context);
  }

  /**
   * The first Context passed also fixes the ones given to RMConnectCenter and LoginCenter. Later
   * Contexts only replace the one used to start the login activity.
   */
  public static RenRenShareHelper getInstant(Context context)
  {
    if (instanst == null)
    {
      instanst = new RenRenShareHelper(new SoftReference<Context>(context));
    }
    else
    {
      instanst.setContext(context);
    }
    return instanst;
  }

  /**
   * If already logged in, calls onComplete at once with an empty Bundle. Otherwise it registers
   * session callbacks with the keys and starts RenrenLogin; success and cancel reach the listener
   * later, and logout is only logged.
   */
  public void showLoginDialog(final RenrenAuthListener listener)
  {
    if (!this.center.hasLogin())
    {
      this.loginCenter.init(new LoginCenter.SessionListener()
      {
        public void onLoginCanceled()
        {
          Log.i("RenRenShare", "RenRenShareHelper.onLoginCanceled()");
          listener.onCancelLogin();
        }

        public void onLoginSuccess()
        {
          Log.i("RenRenShare", "RenRenShareHelper.onLoginSuccess()");
          listener.onComplete(new Bundle());
        }

        public void onLogoutCompleted()
        {
          Log.i("RenRenShare", "RenRenShareHelper.onLogoutCompleted()");
        }
      }
      , null, API_KEY, SECRET_KEY, APP_ID);
      Intent intent = new Intent(this.context.get(), RenrenLogin.class);
      intent.setFlags(268435456);
      this.context.get().startActivity(intent);
    }
    else
    {
      listener.onComplete(new Bundle());
    }
  }

  /**
   * Checks the key, then delegates to the three-argument form, which checks again and posts
   * without place data.
   */
  public void publishState(String txt, RenRenGeneralListener listener)
  {
    if (!isKeyValid()){
    	listener.onResult("false:token invalid");
    }else{
    	publishState(txt,null,listener);
    }
  }

  /**
   * The listener is called on the background thread, and only a result code of 1 counts as
   * success.
   */
  public void publishState(final String txt, final LbsInfoBean lbs, final RenRenGeneralListener listener)
  {
    if (!isKeyValid()){
    	listener.onResult("false:token invalid");
    }else{
	    new Thread(new Runnable()
	    {
	      public void run()
	      {
	        try
	        {
	          SetStatusRequest setStatusRequest = new SetStatusRequest.Builder(txt).create();
	          if (lbs != null)
	          {
	            // The place id is "pla_" followed by the current time in milliseconds.
	            setStatusRequest.setPlaceData(PLACE_DATA.replaceAll("\\$01\\$", "pla_" + System.currentTimeMillis()));
	            // Coordinates are sent as integers in millionths of a degree, e.g. a longitude of
	            // 116.5 becomes 116500000, and the long cast drops any remaining fraction.
	            setStatusRequest.setPlaceData(setStatusRequest.getPlaceData().replaceAll("\\$02\\$", String.valueOf((long)(1000000.0F * lbs.getLongitude()))));
	            setStatusRequest.setPlaceData(setStatusRequest.getPlaceData().replaceAll("\\$03\\$", String.valueOf((long)(1000000.0F * lbs.getLatitude()))));
	            setStatusRequest.setPlaceData(setStatusRequest.getPlaceData().replaceAll("\\$04\\$", lbs.getStrName()));
	            setStatusRequest.setPlaceData(setStatusRequest.getPlaceData().replaceAll("\\$05\\$", lbs.getStrAddress()));
	            Log.i("RenRenShare", "setStatusRequest.getPlaceData()=" + setStatusRequest.getPlaceData());
	          }
	          SetStatusResponse rep = RenRenShareHelper.this.center.request(setStatusRequest);
	          if (rep.getResult() == 1)
	          {
	            listener.onResult("true:"+rep.toString());
	          }else{
	            listener.onResult("false:"+rep.toString());
	          }
	        }
	        catch (Exception e)
	        {
	          e.printStackTrace();
	          listener.onResult("false:"+e.toString());
	        }
	      }
	    }).start();
    }
  }

  /**
   * Uploads with no caption, album id 0 and no place.
   */
  public void uploadfile(File pic, UploadFileListener listener){
	  if(!isKeyValid()){
		  listener.onResult("false:token invaid");
	  }else{
		  uploadfile(pic, null, 0, null, listener);
	  }
  }
  
  public void uploadfile(final File file, final String Comment, final long aid, final LbsInfoBean lbs, final UploadFileListener listener)
  {
    if (!isKeyValid()){
    	listener.onResult("false:token invaid");
    }else{
    	new Thread(new Runnable(){
			public void run() {
				try {
					UploadBinPhotoRequest upPhoto = new UploadBinPhotoRequest.Builder(file).create();
					upPhoto.setAid(aid);
					upPhoto.setCaption(Comment);
					if (lbs != null) {
						upPhoto.setPlaceData(RenRenShareHelper.PLACE_DATA.replaceAll("\\$01\\$", "pla_" + System.currentTimeMillis()));
						upPhoto.setPlaceData(upPhoto.getPlaceData().replaceAll("\\$02\\$",String.valueOf((long) (lbs.getLongitude() * 1E6f))));
						upPhoto.setPlaceData(upPhoto.getPlaceData().replaceAll("\\$03\\$",String.valueOf((long) (lbs.getLatitude() * 1E6f))));
						upPhoto.setPlaceData(upPhoto.getPlaceData().replaceAll("\\$04\\$", lbs.getStrName()));
						upPhoto.setPlaceData(upPhoto.getPlaceData().replaceAll("\\$05\\$", lbs.getStrAddress()));
						Log.i("RenRenShare", "UploadBinPhotoRequest.getPlaceData()="+ upPhoto.getPlaceData());
					}
					UploadBinPhotoResponse rep = center.request(upPhoto);
					if(rep!=null){
						// Only a photo id above 1 counts as success; a null response and any
						// exception are reported as failures.
						if (rep.getPhotoId() > 1L) {
							listener.onResult("true:"+rep.toString());
						} else {
							listener.onResult("false:"+rep.toString());
						}
					}else{
						listener.onResult("false:upload photo but no response");
					}
				} catch (Exception e) {
					listener.onResult("false:"+e.toString());
					e.printStackTrace();
				}
			}
		}).start();
    }
  }

  /**
   * Each logout is called only if its object is non-null; afterwards isKeyValid follows
   * center.hasLogin().
   */
  public void logoutRenren()
  {
    if (this.center != null)
    {
      this.center.logout();
    }
    if (this.loginCenter != null)
    {
      this.loginCenter.logout();
    }
  }

  /**
   * False when there is no center; otherwise it follows the center's login state.
   */
  public boolean isKeyValid()
  {
    if (this.center != null)
    {
      return this.center.hasLogin();
    }

    return false;
  }

  public static abstract interface UploadFileListener
  {
    public abstract void onResult(String result);
  }
  
  public static abstract interface RenRenGeneralListener
  {
    public abstract void onResult(String result);
  }
}
