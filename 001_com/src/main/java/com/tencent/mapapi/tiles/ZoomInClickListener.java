/*
 * Handles clicks on a zoom-in button by working directly on MapView fields. It restarts the
 * 3-second delay for message 1 on hideHandler, records lastTouchTime, then calls
 * controller.zoomIn.
 */
package com.tencent.mapapi.tiles;

import android.view.View;

/**
 * 放大按钮的点击监听类。
 */
class ZoomInClickListener implements View.OnClickListener {
	final MapView mapView;

	ZoomInClickListener(MapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public void onClick(View v) {
		// If either field is null, the click does nothing, not even rescheduling the message.
		if (mapView.hideHandler == null || mapView.controller == null) {
			return;
		}
		// 重新计时，3秒后发送消息1
		mapView.hideHandler.removeMessages(1);
		mapView.lastTouchTime = System.currentTimeMillis();
		mapView.hideHandler.sendEmptyMessageDelayed(1, 3000L);
		mapView.controller.zoomIn();
	}

}
