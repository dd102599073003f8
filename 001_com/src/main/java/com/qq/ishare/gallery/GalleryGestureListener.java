/*
 * Handles double taps and confirmed single taps on the gallery. A double tap on an image toggles
 * zoom: it animates back to base scale when the image is zoomed in, and otherwise up to maxScale,
 * with a duration argument of 200. A confirmed single tap finishes the hosting activity when there
 * is one.
 */
package com.qq.ishare.gallery;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

 class GalleryGestureListener
    extends android.view.GestureDetector.SimpleOnGestureListener
{

    GalleryGestureListener(MyGallery mygallery)
    {
        super();
        gallery = mygallery;
    }

    public boolean onDoubleTap(MotionEvent event)
    {
        boolean handled = true;
        View view = gallery.getSelectedView();
        if(view instanceof MyImageView)
        {
            // Stores the image in the gallery's shared field, which the touch listener also writes
            // and reads.
            gallery.selectedImage = (MyImageView)view;
            // Any scale above base counts as zoomed in, so even a slight pinch makes the next
            // double tap reset the zoom.
            if(gallery.selectedImage.getCurrentScale() > gallery.selectedImage.getBaseScale())
            {
                gallery.selectedImage.animateZoomTo(gallery.selectedImage.getBaseScale(), GalleryActivity.screenWidth / 2, GalleryActivity.screenHeight / 2, 200F, GalleryActivity.screenWidth / 2, GalleryActivity.screenHeight / 2);
            } else
            {
                gallery.selectedImage.animateZoomTo(gallery.selectedImage.maxScale, GalleryActivity.screenWidth / 2, GalleryActivity.screenHeight / 2, 200F, event.getX(), event.getY());
            }
        }
        return handled;
    }

    public boolean onSingleTapConfirmed(MotionEvent event)
    {
        boolean handled;
        System.out.println("onSingleTapConfirmed");
        // Without a hosting activity the tap is left unhandled.
        if(gallery.activity != null)
        {
            gallery.activity.finish();
            handled = true;
        } else
        {
            handled = false;
        }
        return handled;
    }

    final MyGallery gallery;
}
