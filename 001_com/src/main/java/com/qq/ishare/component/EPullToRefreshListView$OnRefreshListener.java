package com.qq.ishare.component;

/**
 * 定义刷新接口的监听器
 */
public interface EPullToRefreshListView$OnRefreshListener {
	/**
	 * Called when a pull past the header is released.
	 */
	public abstract void onRefresh();
	/**
	 * Called each time the header enters the release state while at the top.
	 */
	public abstract void onLoadMore();
}
