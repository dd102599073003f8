/*
 * Routes Messages to methods chosen by annotation. annotateByCmd must run first: it scans an
 * object's methods for ServiceCmd and stores each in cmdMap under the hash code of its command
 * string. MyHandler.handleMessage looks up msg.what in that shared map. The matching
 * ServiceCmdMethod then calls the stored method by reflection, passing msg.obj as a
 * FromServiceMsg.
 */
package com.qq.ishare.utility;

import android.os.Message;

import com.pelsavex.net.remote.FromServiceMsg;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class HandlerEx {
	private static final String TAG = "HandlerEx";


	// keyed by the hash code of the command name
	Map<Integer,ServiceCmdMethod> cmdMap = new HashMap<Integer,ServiceCmdMethod>();
	

	
	/**
	 * Sees only methods declared by obj's own class, not inherited ones, and setAccessible lets
	 * private handlers be called. Several objects can register in one instance. Two methods with
	 * the same command value collide, and the one put last wins; getDeclaredMethods gives no fixed
	 * order.
	 */
	public void annotateByCmd(Object obj)
    {
        Log.logInfo(TAG, "annotateByCmd");
        Method[] arrMethod = obj.getClass().getDeclaredMethods();
        for (Method method : arrMethod)
        {
        	if (method.isAnnotationPresent(ServiceCmd.class))
            {
                method.setAccessible(true);
            	ServiceCmd sc = method.getAnnotation(ServiceCmd.class);
            	Log.logInfo(TAG, "annotateByCmd-Method--hashCode:"+sc.hashCode());
                cmdMap.put(sc.value().hashCode(),new ServiceCmdMethod(obj,method));
            }
        }
    }
	
	
	
	private MyHandler mHandler = null;
	public HandlerEx() {
		mHandler = new MyHandler();
	}
	/**
	 * @return the mHandler
	 */
	public MyHandler getHandler() {
		return mHandler;
	}
	
	public class MyHandler {

		public void handleMessage(Message msg) {
			
			// The sender must set what to value().hashCode() of the target's ServiceCmd. Codes
			// that match nothing are only logged.
			ServiceCmdMethod scm=cmdMap.get(msg.what);
			if(scm!=null)
			{
				Log.logInfo("HandlerEx", "handleMessage hashCode-"+scm.hashCode());
				scm.invoke(msg);
			}
			else {
				Log.logInfo("HandlerEx", "handleMessage-error");
			}
		}
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.METHOD)
	public @interface ServiceCmd {
		String value(); //cmd name
	}

	public class ServiceCmdMethod{
		private final static String tag = "ServiceCmdMethod";
		public ServiceCmdMethod(Object obj, Method method) {
			mRoot = obj;
			mMethod = method;
		}




		Object mRoot;
		Method mMethod;

		/**
		 * The cast sits outside the try, so an obj of another type throws ClassCastException to
		 * the caller. A handler without exactly one parameter that accepts FromServiceMsg ends in
		 * a logged IllegalArgumentException. Exceptions thrown inside the handler are printed and
		 * logged, not rethrown.
		 */
		void invoke(Message msg)
		{	
			FromServiceMsg fsm = (FromServiceMsg)msg.obj;
			
				try {
					mMethod.invoke(mRoot, fsm);
				} catch (IllegalArgumentException e) {
					Log.logWarn(tag, "Invoke dispatch method '" + mMethod.getName()
							+ "' failed<IllegalArgumentException>");
				} catch (IllegalAccessException e) {
					Log.logWarn(tag, "Invoke dispatch method '" + mMethod.getName()
							+ "' failed<IllegalAccessException>");
				} catch (InvocationTargetException e) {
						e.getTargetException().printStackTrace();
					Log.logWarn(tag, "Invoke dispatch method '" + mMethod.getName()
							+ "' failed<InvocationTargetException>");
				}	

			
		}




		@Override
		public String toString() {
			return mRoot.toString() + '|' + mMethod.getName();
		}	
	}
}
