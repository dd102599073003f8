package com.qq.ishare.component;

class ImageScrollViewChangeListener implements OnViewChangeListener
{

	final ImageScrollView scrollView;

	ImageScrollViewChangeListener(ImageScrollView scrollView)
	{
		this.scrollView = scrollView;
	}

	// 当滚动状态改变时，指定的方法会被调用
	@Override
	public void onViewChanged(int whichScreen)
	{
		if (scrollView.scrollLayout != null)
		{
			// snapToScreen reports back through its listener. If this listener is attached to that
			// same layout, the second call finds scrollX already on target and does nothing, so
			// there is no loop.
			scrollView.scrollLayout.snapToScreen(whichScreen);
			scrollView.currentPage = whichScreen;
		}
	}
}
