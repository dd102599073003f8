/*
 * Toggles the check state of a tapped grid image, refuses new checks once imageCount images are
 * checked, and afterwards refreshes the title with the number still allowed.
 */
package com.qq.ishare.gallery;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class GridItemClickListener implements AdapterView.OnItemClickListener {

	GridItemClickListener(IShareGalleryGridActivity ishreegallerygrid) {
		activity = ishreegallerygrid;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		if (activity.adapter.isChecked(i))// 已选中,取消选中
			activity.adapter.deselectItem(i, view);
		else// 选中
		if (activity.adapter.countChecked() < activity.imageCount)
			activity.adapter.selectItem(i, view);
		else// 超过限定值，不能选择
		{
			String s = (new StringBuilder("最多只能选择")).append(
					activity.imageCount).append("张图片").toString();
			// A single toast is reused across taps, so repeated refusals update its text instead
			// of creating new toasts.
			if (activity.toast != null)
				activity.toast.setText(s);
			else
				activity.toast = Toast
						.makeText(activity, s,
								0);
			activity.toast.show();
		}
		// title is a format string; with imageCount 9 and 3 checked, it receives 6.
		activity.titleButton.setTitleText(String.format(activity.title, Integer
				.valueOf(activity.imageCount - activity.adapter.countChecked())));
	}

	final IShareGalleryGridActivity activity;
}
