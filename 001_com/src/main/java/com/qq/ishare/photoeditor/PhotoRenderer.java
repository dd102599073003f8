/*
 * Renders the editor's photo texture in a GLSurfaceView and keeps it fitted, rotated or panned to
 * the view size. Other threads queue Runnables in pendingActions, and each frame runs at most one
 * of them on the GL thread, asking for another frame while more remain. setPhoto, onSurfaceChanged
 * and updateTransform share rotation and pan, where nonzero values mean a transform is active.
 */
package com.qq.ishare.photoeditor;

import android.graphics.RectF;
import android.opengl.GLSurfaceView;

import com.qq.ishare.photoeditor.utility.RendererUtils;
import com.qq.ishare.photoeditor.utility.RendererUtils.RenderContext;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class PhotoRenderer implements GLSurfaceView.Renderer {
  float panX;
  
  float panY;
  
  final PhotoView view;
  
  PhotoInfo photoInfo;
  
  /**
   * Guarded by its own lock; only the head is taken each frame.
   */
  final Vector<Runnable> pendingActions;
  
  /**
   * Holds the current photo size from origin 0,0 and is changed only under its own lock.
   */
  final RectF photoBounds;
  
  RenderContext renderContext;
  
  float rotation;
  
  /**
   * Set by onSurfaceChanged; it is zero until the first surface size arrives.
   */
  int viewHeight;
  
  int viewWidth;
  
  PhotoRenderer(PhotoView photoView) {
    this.view = photoView;
    this.pendingActions = new Vector<Runnable>();
    this.photoBounds = new RectF();
  }
  
  void applyRotation(float degrees) {
    if (this.photoInfo != null) {
      // Rotation uses the view size, like fit and pan: a 540 x 960 view passes 540 x 960.
      RendererUtils.setRotation(this.renderContext, this.photoInfo.getWidth(), this.photoInfo.getHeight(), this.viewWidth, this.viewHeight, degrees);
      // Stored only after the render context is updated, and never when there is no photo.
      this.rotation = degrees;
    }
  }
  
  void applyPan(float x, float y) {
    if (this.photoInfo != null) {
      RendererUtils.setPan(this.renderContext, this.photoInfo.getWidth(), this.photoInfo.getHeight(), this.viewWidth, this.viewHeight, x, y);
      this.panX = x;
      this.panY = y;
    }
  }
  
  /**
   * A null photo counts as 0 x 0. Setting a 1024 x 768 photo over another 1024 x 768 one keeps the
   * bounds and passes sizeChanged false.
   */
  void setPhoto(PhotoInfo info, boolean isRender) {
    int photoWidth;
    int photoHeight =0;
    boolean sizeChanged = true;
    if(info != null){
      photoWidth = info.getWidth();
    }else photoWidth =0;
    if(info != null){
      photoHeight = info.getHeight();
    }
    synchronized(this.photoBounds){
      if((this.photoBounds.width() == photoWidth) && (this.photoBounds.height() == photoHeight)){
        sizeChanged = false;
      }
      if(sizeChanged){
        this.photoBounds.set(0.0F, 0.0F, photoWidth, photoHeight);
      }
    }
    photoInfo = info;
    updateTransform(isRender, sizeChanged);
  }
  
  /**
   * Example: the view resizes while the photo is rotated 90, so isRender is false and transformed
   * is true; neither fit case holds, and rotation 90 is applied again with the new view size.
   */
  void updateTransform(boolean isRender, boolean sizeChanged) {
    boolean panned = this.panX != 0.0F || this.panY != 0.0F;
    boolean transformed = this.rotation != 0.0F || panned;
    // Fit the photo again when a transformed photo is reset or an untransformed one changes size;
    // otherwise reapply the current rotation or pan.
    if((isRender && transformed) || (sizeChanged && !transformed)){
      // Without a photo, nothing is fitted and the stored rotation and pan are kept.
      if(photoInfo != null){
        RendererUtils.setFit(this.renderContext,photoInfo.getWidth(),photoInfo.getHeight(),this.viewWidth,this.viewHeight);
        this.rotation = 0.0F;
        this.panX = 0.0F;
        this.panY = 0.0F;
      }
    }else if(rotation != 0.0F){
      applyRotation(rotation);
    }else if(panned){
      applyPan(panX,panY);
    }
  }
  
  @Override
  public void onDrawFrame(GL10 gl) {
    Runnable runnable = null;
    synchronized (this.pendingActions){
      // Removed under the lock but run outside it, so the action does not block threads adding to
      // the queue.
      if (!this.pendingActions.isEmpty())
        runnable = this.pendingActions.remove(0);
    }
    if (runnable != null)
      runnable.run();
    // Asks for another frame so the queue drains one action per frame.
    if (!pendingActions.isEmpty())
      this.view.requestRender();
    RendererUtils.clearFrame();
    // The frame stays cleared unless a photo is set and the view has pendingRender set.
    if (photoInfo != null && this.view.pendingRender)
      RendererUtils.drawTexture(this.renderContext, photoInfo.getTexture(), this.viewWidth, this.viewHeight);
  }
  
  @Override
  public void onSurfaceChanged(GL10 gl, int width, int height) {
    this.viewWidth = width;
    this.viewHeight = height;
    // A new surface size counts as a size change: an untransformed photo is fitted again, and a
    // transformed one keeps its rotation or pan.
    updateTransform(false, true);
  }
  
  @Override
  public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    // Runs on the GL thread each time a surface is created and replaces any earlier context.
    this.renderContext = RendererUtils.createRenderContext();
  }
}
