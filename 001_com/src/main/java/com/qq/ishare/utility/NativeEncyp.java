/*
 * Loads the nativeencyp library on first use of the class and declares its native encrypt, decrypt
 * and key functions.
 */
package com.qq.ishare.utility;

import android.content.Context;

public class NativeEncyp {
	static{
		System.loadLibrary("nativeencyp");
	}
	
	public native void init(Context context);
	
	public native byte[] encyp(byte[] key,byte[] source);
	
	public native byte[] decyp(byte[] key,byte[] source);
	
	public native byte[] getDefaultKey();
}
