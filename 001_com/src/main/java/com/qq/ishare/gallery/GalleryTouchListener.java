/*
 * Tracks pinch gestures on the gallery's selected image. On first touch it records the image's
 * scale. A second finger spaced more than 10 apart switches touchMode to 2. Each two-finger move
 * rescales the image by the ratio of the current finger distance to the first distance measured.
 * It returns false every time, so the gallery's own touch handling still receives the events.
 */
package com.qq.ishare.gallery;

import android.view.MotionEvent;
import android.view.View;

class GalleryTouchListener
    implements android.view.View.OnTouchListener
{

    GalleryTouchListener(MyGallery mygallery)
    {
        gallery = mygallery;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        View selectedView = gallery.getSelectedView();
        System.out.println("onTouch 1234567");
        // Touches land here only while the selected child is an image; otherwise the event is
        // passed through untouched.
        while(!(selectedView instanceof MyImageView)){
        	return false;
        }
        
        gallery.selectedImage = (MyImageView)selectedView;
        // Masking with 0xff drops the pointer index, leaving 0 for down, 2 for move and 5 for a
        // further pointer going down.
        switch(event.getAction() & 0xff)
        {
        case 0: // '\0'
            startScale = gallery.selectedImage.getCurrentScale();
            pinchStartDistance = 0.0F;
            gallery.touchMode = 0;
            break;

        case 5: // '\005'
            if(gallery.getFingerSpacing(event) > 10F)
            {
                gallery.touchMode = 2;
            }
            break;

        case 2: // '\002'
            if(event.getPointerCount() == 2)
            {
                float dx = event.getX(0) - event.getX(1);
                float dy = event.getY(0) - event.getY(1);
                float distance = (float)Math.sqrt(dx * dx + dy * dy);
                // The first two-finger move only records the base distance, which each ACTION_DOWN
                // resets to 0. For example, fingers 100 apart at the start and 150 apart now, with
                // startScale 1, give a ratio of 1.5 and a scale of 1.5.
                if(pinchStartDistance == 0.0F)
                {
                    pinchStartDistance = distance;
                } else
                {
                    float ratio = distance / pinchStartDistance;
                    // dx plus getX(1) equals getX(0), so the focus is the first pointer's
                    // position.
                    gallery.selectedImage.scaleAround(ratio * startScale, dx + event.getX(1), dy + event.getY(1));
                }
            } else
            if(event.getPointerCount() == 1)
            {
                gallery.touchMode = 1;
            }
            break;
        }
        return false;
    }

    final MyGallery gallery;
    float pinchStartDistance;
    float startScale;
}
