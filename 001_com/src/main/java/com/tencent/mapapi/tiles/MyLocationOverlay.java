/*
 * Draws the device's last known position as a marker with an accuracy circle, plus an optional
 * compass that turns with the orientation sensor. Fixes arrive from the shared LocationManager
 * through onLocationChanged, and sensor readings arrive through onSensorChanged. Each callback
 * stores state (lastFix, orientation, a rotated compass bitmap) and posts an invalidate, and draw
 * renders from that state. The enable methods start updates and the disable methods stop them.
 * clear must be the last call, since it stops both and releases the bitmaps, paints and map view.
 * Taps are hit-tested by onSnapToItem against a hotspot widened toward 50 pixels around the
 * marker.
 */
package com.tencent.mapapi.tiles;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;

import com.tencent.map.drawable.ResourceLoader;
import com.tencent.mapapi.service.LocationListener;
import com.tencent.mapapi.service.LocationManager;

import java.util.List;

/**
 * 定位相关的Overlay。
 */
public class MyLocationOverlay extends Overlay implements SensorEventListener, LocationListener, Overlay.Snappable {
	protected MapView mMapView = null; 	// 地图view
	protected Context mContext = null; 	// 上下文环境

	private Paint compassPaint = new Paint();	// 为画指南针生成的画笔
	/**
	 * Null until the first fix, and null again if a null location is delivered; draw,
	 * getMyLocation, onSnapToItem and runOnFirstFix all key off it.
	 */
	private Location lastFix = null;	// 最后一次获取到的地理坐标
	private Drawable marker = null;		// 显示位置点
	/**
	 * Holds at most one pending callback from runOnFirstFix; a second call before the first fix
	 * replaces it, and it is dropped after running once.
	 */
	private Runnable firstFixRunnable = null;

	private float accuracyRadius = 0; 	// 定位精准度半径(单位：像素)
	/**
	 * Screen position of the fix from the latest draw pass, recomputed every frame so it follows
	 * scrolling and zooming.
	 */
	private int pixelX;
	private int pixelY;
	
	private Paint accuracyFillPaint = new Paint();
	private Paint accuracyStrokePaint = new Paint();

	private SensorManager sensorManager = null;  // 用于画指南针
	private Bitmap compassBitmap = null;
	private Bitmap rotatedCompassBitmap = null;
	/**
	 * Stays false until the sensor reports a nonzero heading; until then no compass is drawn and
	 * no bitmap is rotated.
	 */
	private boolean compassReady = false;
	/**
	 * Heading in degrees, kept in [0, 360) by onSensorChanged and used as the rotation angle for
	 * rotatedCompassBitmap.
	 */
	private float orientation = 0f;
	// 当前屏幕是否是竖向，默认为竖向
	private boolean portrait = true;
	private Matrix compassMatrix;
	/**
	 * Set once in the constructor from the source bitmap size, not from the rotated one.
	 */
	private float compassCenterY;
	private float compassCenterX;

	private boolean compassEnabled;			// 是否显示指南针
	private boolean myLocationEnabled;		// 是否显示坐标点

	/**
	 * 创建MyLocationOverlay实例。
	 * @param context The context
	 * @param mapView 地图view
	 */
	public MyLocationOverlay(Context context, MapView mapView) {
		mContext = context;
		mMapView = mapView;

		// 我的位置点图标
		marker = ResourceLoader.loadDrawable(context, "mark_location.png");

		try {// 获取传感器服务
			sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
		} catch (Exception e) {
			compassEnabled = false;
		}
		compassBitmap = ResourceLoader.loadBitmap(context, "compass.png");
		compassMatrix = new Matrix();
		compassMatrix.setRotate(0f);
		// A rotation of 0 is an identity matrix, and Android may return the source bitmap itself
		// in that case. That is why clear and updateCompassBitmap compare the two before
		// recycling.
		rotatedCompassBitmap = Bitmap.createBitmap(compassBitmap, 0, 0, compassBitmap.getWidth(), compassBitmap.getHeight(), compassMatrix, true);
		// The int sum is halved before widening to float. A 40x40 bitmap gives 40, so the compass
		// is drawn with its top-left at (20, 20).
		compassCenterY = (compassBitmap.getHeight() + compassBitmap.getWidth()) / 2;
		compassCenterX = compassCenterY;

		compassPaint.setAntiAlias(true);
		compassPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		// 精度范围填充画笔
		accuracyFillPaint.setStyle(Paint.Style.FILL);
		accuracyFillPaint.setColor(0x1100a2ff);
		accuracyFillPaint.setAntiAlias(true);
		accuracyFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		// 精度范围边界画笔
		accuracyStrokePaint.setStyle(Paint.Style.STROKE);
		accuracyStrokePaint.setColor(0xaa0486ff);
		accuracyStrokePaint.setStrokeWidth(1.0f);
		accuracyStrokePaint.setAntiAlias(true);
		accuracyStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
	}

	@Override
	public void clear() {
		// Both update sources are stopped while mMapView is still set, because disableMyLocation
		// posts an invalidate on it.
		if (compassEnabled) {
			disableCompass();
		}
		if (myLocationEnabled) {
			disableMyLocation();
		}
		mMapView = null;
		mContext = null;
		compassPaint = null;
		lastFix = null;
		if (marker != null) {
			marker.setCallback(null);
		}
		marker = null;
		firstFixRunnable = null;
		accuracyFillPaint = null;
		compassMatrix = null;
		accuracyStrokePaint = null;

		// When the rotated bitmap is the source object, one recycle covers both; otherwise each is
		// recycled separately, skipping any that are already recycled.
		if (rotatedCompassBitmap.equals(compassBitmap)) {
			if (compassBitmap != null && !compassBitmap.isRecycled()) {
				compassBitmap.recycle();
			}
			compassBitmap = null;
			rotatedCompassBitmap = null;

		} else {
			if (compassBitmap != null && !compassBitmap.isRecycled()) {
				compassBitmap.recycle();
			}
			compassBitmap = null;

			if (rotatedCompassBitmap != null && !rotatedCompassBitmap.isRecycled()) {
				rotatedCompassBitmap.recycle();
			}
			rotatedCompassBitmap = null;
		}
	}

	/**
	 * 使用方向感应器监听指南针，如果存在的话。
	 *
	 * @return True to indicate direction info is supported.
	 */
	public boolean enableCompass() {
		// Registers for the first orientation sensor at UI rate. The flag ends true only if such a
		// sensor exists, so with no SensorManager or an empty list it returns false and no compass
		// is drawn.
		compassEnabled = true;
		if (sensorManager != null) {
			List<Sensor> listSensor = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
			if (!listSensor.isEmpty()) {
				Sensor sensor = listSensor.get(0);
				sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
				compassEnabled = true;
				return true;
			}
		}
		compassEnabled = false;
		return false;
	}

	/**
	 * 取消方向感应器。省电。
	 */
	public void disableCompass() {
		compassEnabled = false;
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}

	/**
	 * 返回当前指南针是否显示。
	 * Returns whether compass overlay should be drawn.
	 *
	 * @return True if compass is drawn, false otherwise.
	 */
	public boolean isCompassEnabled() {
		return compassEnabled;
	}

	/**
	 * 启用定位，显示我的位置。
	 * Enable location updates.
	 *
	 * @return True if the location updates were enabled successfully, false
	 *         otherwise.
	 */
	public boolean enableMyLocation() {
		// Registers this overlay with the shared LocationManager, then mirrors the provider result
		// into myLocationEnabled, which gates drawing of the marker.
		LocationManager.getInstance().requestLocationUpdates(this);
		boolean flag = LocationManager.getInstance().enableProvider(mContext);
		if (flag == true) {
			myLocationEnabled = true;
		} else {
			myLocationEnabled = false;
		}
		return myLocationEnabled;
	}

	/**
	 * 停止位置更新，省电
	 * Disable the location updates. Conserves power.
	 */
	public void disableMyLocation() {
		LocationManager.getInstance().disableProvider();
		LocationManager.getInstance().removeUpdates(this);
		myLocationEnabled = false;
		// Needs a live mMapView; the redraw removes the marker because draw checks
		// myLocationEnabled.
		mMapView.postInvalidate();
	}

	/**
	 * 返回是否显示我的位置
	 * Returns true if the location updates are enabled, false otherwise.
	 *
	 * @return True if the location updates are enabled, false otherwise.
	 */
	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	@Override
	public boolean onTap(GeoPoint p, MapView map) {
		Point pt = null;
		Point t = new Point(-1, -1);
		// Projects the tapped geo point and reuses the snap hit test; t only receives the snap
		// point and is then discarded.
		pt = map.getProjection().toPixels(p, pt);
		if (onSnapToItem(pt.x, pt.y, t, map)) {
			return dispatchTap();
		} else {
			return false;
		}
	}

	/**
	 * Override this method to change the behavior when the location overlay is
	 * tapped.
	 *
	 * @return True to indicate that tap event has been handled.
	 */
	protected boolean dispatchTap() {
		return false;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		super.draw(canvas, mapView, shadow);

		// if shadow don't have to display
		if (myLocationEnabled && !shadow) {
			Location fix = getLastFix();
			GeoPoint point = getMyLocation();
			if (point != null) {
				// 计算定位精准度半径
				GeoPoint locGeoPoint = new GeoPoint((int) (lastFix.getLatitude() * 1E6), (int) (lastFix.getLongitude() * 1E6));
				Point pt = null;
				pt = mMapView.getProjection().toPixels(locGeoPoint, pt);
				pixelX = pt.x;
				pixelY = pt.y;
				// The accuracy in meters is scaled with the projection's equator ratio at the
				// current zoom.
				accuracyRadius = mMapView.getProjection().metersToEquatorPixels(lastFix.getAccuracy());

				// 画精度范围
				canvas.drawCircle(pixelX, pixelY, accuracyRadius, accuracyFillPaint);
				canvas.drawCircle(pixelX, pixelY, accuracyRadius, accuracyStrokePaint);
				// 画坐标点
				drawMyLocation(canvas, mapView, fix, point, 0l);
			}
		}

		if (compassEnabled) {
			drawCompass(canvas, orientation);
		}
	}

	@Override
	public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when) {
		return true;
	}

	/**
	 * Override this method to change the behavior how location overlay is
	 * drawn.
	 *
	 * @param canvas
	 * @param mapView
	 * @param lastFix
	 * @param myLocation
	 */
	protected void drawMyLocation(Canvas canvas, MapView mapView, Location lastFix, GeoPoint myLocation, long when) {
		// Moves the origin left by half the bitmap width and up by half its height plus one. A
		// 24x24 icon at (100, 100) is drawn from (88, 87). The marker must be a BitmapDrawable for
		// the casts to work.
		Point drawPosition = mapView.getProjection().toPixels(myLocation, null);
		// 使图标中心对准坐标点
		drawPosition.x -= ((BitmapDrawable) marker).getBitmap().getWidth() / 2;
		drawPosition.y -= ((BitmapDrawable) marker).getBitmap().getHeight() / 2 + 1;
		drawAt(canvas, (BitmapDrawable) marker, drawPosition.x, drawPosition.y, false);
	}

	/**
	 * Draw the compass.
	 * <p/>
	 * Override to change how the compass gets drawn.
	 *
	 * @param canvas
	 * @param bearing
	 */
	protected void drawCompass(Canvas canvas, float bearing) {
		if (isCompassReady()) {
			// Centers on the rotated bitmap's own size, because a rotation that is not a multiple
			// of 90 degrees gives a larger bounding box than the source.
			canvas.drawBitmap(rotatedCompassBitmap, compassCenterX - rotatedCompassBitmap.getWidth() / 2, compassCenterY - rotatedCompassBitmap.getHeight() / 2, compassPaint);
		}
	}

	/**
	 * 将最后一次获取到的位置转换为地理坐标点。
	 *
	 * @return The current location, or a null location if not yet determined.
	 */
	public GeoPoint getMyLocation() {
		if (lastFix != null) {
			double latitude = lastFix.getLatitude();
			double longitude = lastFix.getLongitude();
			// Degrees are scaled by 1E6 and truncated to int, so 39.9087654 becomes 39908765.
			return new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
		} else {
			return null;
		}
	}

	public Location getLastFix() {
		return lastFix;
	}

	public float getOrientation() {
		return orientation;
	}

	/**
	 * 位置已知时立即执行Runnable。
	 * <p/>
	 * 否则保存Runnable，取得第一个fix之后再执行。
	 *
	 * @param runnable Code to run when the location is known.
	 * @return True if the current location is known, false otherwise.
	 */
	public boolean runOnFirstFix(Runnable runnable) {
		// If a fix is known, the runnable runs at once on the calling thread. Otherwise it runs
		// later, on whichever thread delivers onLocationChanged.
		if (lastFix != null) {
			runnable.run();
			return true;
		} else {
			firstFixRunnable = runnable;
			return false;
		}
	}

	/**
	 * Int-based callback that onAccuracyChanged(Sensor, int) forwards to, so subclasses can
	 * override this one.
	 */
	public void onAccuracyChanged(int sensor, int accuracy) {
	}

	@Override
	public boolean onSnapToItem(int x, int y, Point snapPoint, MapView mapView) {
		GeoPoint myLocation = getMyLocation();
		// With no fix there is no marker to hit.
		if (myLocation == null) {
			return false;
		}
		Rect hotspot = new Rect();
		final Point pt = new Point(x, y);
		Point markerPos = null;
		markerPos = mapView.getProjection().toPixels(myLocation, markerPos);
		// marker所占的屏幕范围
		hotspot.set(markerPos.x + marker.getBounds().left, markerPos.y + marker.getBounds().top, markerPos.x + marker.getBounds().right, markerPos.y + marker.getBounds().bottom);

		// marker小于50像素时，点击范围扩大到50像素
		int realWidth = hotspot.right - hotspot.left;
		int realHight = hotspot.bottom - hotspot.top;
		// A dimension under 50 pixels is widened by half the shortfall on each side, using integer
		// division. Width 30 gains 10 per side to reach 50; width 31 gains 9 per side to reach 49.
		if (realWidth < 50) {
			hotspot.left -= (50 - realWidth) / 2;
			hotspot.right += (50 - realWidth) / 2;
		}
		if (realHight < 50) {
			hotspot.top -= (50 - realHight) / 2;
			hotspot.bottom += (50 - realHight) / 2;
		}

		if (hotspot.contains(pt.x, pt.y)) {
			// On a hit, the snap point is the marker's projected position, not the tap position.
			snapPoint.set(markerPos.x, markerPos.y);
			return true;
		}
		return false;
	}

	@Override
	public void onLocationChanged(Location location) {
		// A null location clears the fix and still redraws, so the marker disappears. A real fix
		// also runs any pending first-fix runnable and then drops it, so it runs once.
		lastFix = location;

		if (lastFix == null) {
			if (mMapView != null) {
				mMapView.postInvalidate();
			}
		} else {
			if (mMapView != null) {
				mMapView.postInvalidate();
			}
			if (firstFixRunnable != null) {
				firstFixRunnable.run();
				firstFixRunnable = null;
			}
		}
	}

	/**
	 * Called first from onSensorChanged(SensorEvent) with the raw readings; it is empty here so
	 * subclasses can hook it.
	 */
	public void onSensorChanged(int sensor, float[] values) {
	}

	/**
	 * 方向传感器更新时，换算方位角并旋转指南针。
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		onSensorChanged(event.sensor.getType(), event.values);

		if (event.sensor.getType() != Sensor.TYPE_ORIENTATION) {
			return;
		}
		// The azimuth is negated so the compass turns against the device heading. Landscape
		// subtracts 90, and adding 360 before the remainder keeps the result in [0, 360). Azimuth
		// 30 gives 330 in portrait and (-120 + 360) % 360 = 240 in landscape.
		float heading = -event.values[0];

		// 方位值首次不为0后才认为指南针可用
		if (!compassReady && heading != 0) {
			compassReady = true;
		}

		if (compassReady) {
			// 横屏时修正角度
			if (!this.portrait) {
				heading = (heading - 90) % 360;
			}
			heading = (heading + 360) % 360;
			// 角度变化小于5度时不刷新
			if (Math.abs(orientation - heading) < 5) {
				return;
			} else {
				orientation = heading;
			}
			// The bitmap is rebuilt before invalidating, so the next draw uses the new angle.
			updateCompassBitmap();
			if (mMapView != null) {
				mMapView.postInvalidate();
			}
		}
	}

	// 按当前方位角旋转指南针图片
	private void updateCompassBitmap() {
		// Returns early once clear has released the matrix or bitmaps, or if the source has no
		// size.
		if (!isCompassReady() || compassMatrix == null || rotatedCompassBitmap == null || compassBitmap == null || compassBitmap.getWidth() <= 0 || compassBitmap.getHeight() <= 0) {
			return;
		}
		compassMatrix.setRotate(orientation);
		// 与原图是同一对象时不能回收
		if (rotatedCompassBitmap.equals(compassBitmap)) {
		} else {
			rotatedCompassBitmap.recycle();
		}
		rotatedCompassBitmap = null;

		// Built from the untouched source each time, so rotation error never accumulates;
		// filtering smooths the rotated edges.
		rotatedCompassBitmap = Bitmap.createBitmap(compassBitmap, 0, 0, compassBitmap.getWidth(), compassBitmap.getHeight(), compassMatrix, true);
	}

	private boolean isCompassReady() {
		return compassReady;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		onAccuracyChanged(sensor.getType(), accuracy);
	}

	/**
	 * Refreshes the portrait flag used by the landscape correction in onSensorChanged. It reads
	 * mContext, so it fails after clear.
	 */
	void updateScreenOrientation() {
		Configuration config = mContext.getResources().getConfiguration();
		portrait = config.orientation == Configuration.ORIENTATION_PORTRAIT;
	}
}
