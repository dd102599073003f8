/*
 * A LinearLayout that, on creation, keeps its context, creates an empty bitmap list and works out
 * the size of one item.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.qq.ishare.R;
import com.qq.ishare.utility.PhoneUtil;

import java.util.ArrayList;

public class ImageGroupView extends LinearLayout
{
	private Context            context = null;
	private int                itemSize = 0;
	private ArrayList<Bitmap>	bitmaps;
	
	public ImageGroupView( Context context, AttributeSet attr)
	{
		super(context, attr);

		this.init(context);
	}
	
	private void init(Context context)
	{
		this.context = context;
        this.bitmaps = new ArrayList<Bitmap>();
        // Fits five items and four margins across the screen. For example, a screen width of 720
        // and a margin of 10 give (720 - 40) / 5 = 136. The margin is cast to int before it is
        // multiplied by 4.
        this.itemSize = (PhoneUtil.getScreenWidth(this.context)-(int)getResources().getDimension(R.dimen.topic_detail_item_margin)*4)/5;
	}
	
}
