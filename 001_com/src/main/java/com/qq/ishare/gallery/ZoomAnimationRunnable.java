/*
 * Animates a zoom frame by frame. Each run computes the scale from elapsed time, applies it around
 * a fixed focus with a fixed translation, and reposts itself on the view's handler until the
 * duration has passed.
 */
package com.qq.ishare.gallery;

 class ZoomAnimationRunnable
    implements Runnable
{

    ZoomAnimationRunnable(MyImageView myimageview, float animDuration, long animStart, float fromScale, float deltaScale, float centerX, float centerY, float offsetX, float offsetY)
    {
        view = myimageview;
        duration = animDuration;
        startTime = animStart;
        startScale = fromScale;
        scaleDelta = deltaScale;
        focusX = centerX;
        focusY = centerY;
        translateX = offsetX;
        translateY = offsetY;
    }

    public void run()
    {
        long now = System.currentTimeMillis();
        // Capping elapsed time at the duration makes the last frame land exactly on the target
        // scale, and that frame does not repost.
        float elapsed = Math.min(duration, now - startTime);
        // scaleDelta is per millisecond. Starting from 1 with a delta of 0.01 and a duration of
        // 200, the scale is 2 at 100 ms and 3 at the capped end.
        float scale = startScale + elapsed * scaleDelta;
        view.scaleAroundWithTranslate(scale, focusX, focusY, translateX, translateY);
        if(elapsed < duration)
        {
            view.handler.post(this);
        }
    }

    final float duration;
    final float focusX;
    final float focusY;
    final float scaleDelta;
    final long startTime;
    final float startScale;
    final MyImageView view;
    final float translateX;
    final float translateY;
}
