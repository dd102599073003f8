/*
 * A Gallery that turns each fling into a single one-item step by sending the matching D-pad key to
 * itself. A rightward finger movement selects the previous item and any other movement selects the
 * next.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.qq.ishare.adapter.PhotoBrowserAdapter;

public class PhotoBrowserGallery extends Gallery{

	public PhotoBrowserGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private boolean isFlingRight( MotionEvent e1,MotionEvent e2)
	{
		// Only x is compared, so equal x counts as leftward and moves to the next item.
		if(e2.getX( ) > e1.getX( ))
		{
			return true;
		}

		return false;		
	}
	
	@Override
	public boolean onFling( MotionEvent e1, MotionEvent e2, float velocityX,float velocityY)
	{
		// The cast requires the adapter to be a PhotoBrowserAdapter, else a ClassCastException is
		// thrown. The results of the two calls that follow are discarded.
		PhotoBrowserAdapter adapter = (PhotoBrowserAdapter)this.getAdapter();
		adapter.getPosition();
		adapter.getCount();
		
		if(isFlingRight( e1,e2))
		{
			this.onKeyDown( KeyEvent.KEYCODE_DPAD_LEFT, null );
		}
		else
		{
			this.onKeyDown( KeyEvent.KEYCODE_DPAD_RIGHT, null );
		}
		
		// Reports the fling as handled. The velocities are not used, so fling speed never changes
		// the one-item step.
		return true;

	}

}
