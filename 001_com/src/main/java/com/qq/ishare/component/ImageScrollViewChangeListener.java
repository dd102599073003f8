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
			// The layout is already scrolling to this page; it reports here once it starts.
			scrollView.currentPage = whichScreen;
		}
	}
}
