/*
 * A GLSurfaceView that draws through PhotoRenderer in an OpenGL ES 2.0 context.
 */
package com.qq.ishare.photoeditor;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * GL view of the photo, drawn by PhotoRenderer on request; the photo is drawn once pendingRender
 * is set.
 */
public class PhotoView extends GLSurfaceView {

	boolean pendingRender;

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The context version has to be set before setRenderer, and the render mode only after it.
		setEGLContextClientVersion(2);
		setRenderer(new PhotoRenderer(this));
		// In this mode a frame is drawn only on requestRender or a surface change.
		setRenderMode(RENDERMODE_WHEN_DIRTY);
	}
}
