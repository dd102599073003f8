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

    public boolean onDoubleTap(MotionEvent motionevent)
    {
        boolean flag = true;
        View view = gallery.getSelectedView();
        if(view instanceof MyImageView)
        {
            gallery.selectedImage = (MyImageView)view;
            // When zoomed in, returns to the base scale at screen centre; otherwise zooms to
            // maxScale toward the tap, over 200 ms.
            if(gallery.selectedImage.getCurrentScale() > gallery.selectedImage.getBaseScale())
            {
                gallery.selectedImage.animateZoomTo(gallery.selectedImage.getBaseScale(), GalleryActivity.screenWidth / 2, GalleryActivity.screenHeight / 2, 200F, GalleryActivity.screenWidth / 2, GalleryActivity.screenHeight / 2);
            } else
            {
                gallery.selectedImage.animateZoomTo(gallery.selectedImage.maxScale, GalleryActivity.screenWidth / 2, GalleryActivity.screenHeight / 2, 200F, motionevent.getX(), motionevent.getY());
            }
        }
        return flag;
    }

    /**
     * A confirmed single tap closes the activity; returns false when there is none.
     */
    public boolean onSingleTapConfirmed(MotionEvent motionevent)
    {
        boolean flag;
        System.out.println("onSingleTapConfirmed");
        if(gallery.activity != null)
        {
            gallery.activity.finish();
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }

    final MyGallery gallery;
}
