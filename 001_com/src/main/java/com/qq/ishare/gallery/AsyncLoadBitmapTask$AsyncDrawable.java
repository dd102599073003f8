package com.qq.ishare.gallery;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

public class AsyncLoadBitmapTask$AsyncDrawable extends BitmapDrawable {
	private WeakReference<AsyncLoadBitmapTask> taskRef;
	
    public AsyncLoadBitmapTask getTask() {
         // Null once the task is no longer strongly held.
         return taskRef.get();
    }
}
