package com.tencent.mapapi.tiles;

import android.graphics.Point;

public interface Projection {

	/**
	 * 转换地理坐标点为屏幕像素点。
	 * @param in 地理坐标点
	 * @param out 用于存放结果的点
	 * @return 屏幕像素点
	 */
	public abstract Point toPixels(GeoPoint in, Point out);

	/**
	 * 将屏幕像素点转换为地理坐标。
	 * @param x
	 * @param y
	 * @return GeoPoint
	 */
	public abstract GeoPoint fromPixels(int x, int y);

	/**
	 *
	 * 米转换为像素，用于计算MyLocationOverlay画精度圈半径。
	 * Converts a distance in meters on the equator to a pixel distance.
	 *
	 * @param meters
	 * @return 像素距离
	 */
	public abstract float metersToEquatorPixels(float meters);

	/**
	 * 释放资源。
	 */
	public void clear();
}
