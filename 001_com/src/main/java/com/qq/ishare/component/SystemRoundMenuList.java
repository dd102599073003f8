/*
 * A ListView subclass that adds nothing beyond the constructor used for inflation.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SystemRoundMenuList extends ListView
{
	public SystemRoundMenuList(Context context, AttributeSet set)
	{
		super(context, set);
	}
}
