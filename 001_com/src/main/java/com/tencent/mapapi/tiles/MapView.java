/*
 * Shows a tile map inside a ViewGroup. Each constructor requires a MapActivity context and builds
 * the MapState engine, the TileProjection and the MapController. It then adds three built-in
 * children: a layer that draws into an off-screen bitmap, a logo and zoom controls. Key, trackball
 * and touch input goes to the overlays first, newest first; input that no overlay consumes is
 * handled by the controller. Other children are placed by MapView.LayoutParams, either at fixed
 * screen coordinates or at a geographic point. Detaching from the window calls release, which
 * clears most fields, so many methods check for null first.
 */
package com.tencent.mapapi.tiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.tencent.map.drawable.ResourceLoader;
import com.tencent.mapapi.route.MapState;
import com.tencent.mapapi.route.NetworkUtils;
import com.tencent.mapapi.route.TileProjection;
import com.tencent.mapapi.service.LocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>MapView用于显示一幅电子地图</b>
 */
public class MapView extends ViewGroup {
	/**
	 * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; restore applies each
	 * value only when its key is present.
	 */
	private static final String KEY_CENTER_LATITUDE = "STATE_CENTER_LATITUDE";
	private static final String KEY_CENTER_LONGITUDE = "STATE_CENTER_LONGITUDE";
	private static final String KEY_ZOOM_LEVEL = "STATE_ZOOM_LEVEL";
	private static final String KEY_TRAFFIC = "STATE_TRAFFIC";
	/**
	 * The only message HideZoomHandler acts on; it is removed on every touch event and on release
	 * so that a pending hide is dropped.
	 */
	private static final int MSG_HIDE_ZOOM = 1;
	/**
	 * Used both as the delay for the hide message and as the minimum quiet time HideZoomHandler
	 * checks against lastTouchTime.
	 */
	private static final long HIDE_DELAY_MS = 3000;
	private static final String ERROR_CONTEXT_MSG = "context must be instance of "+MapActivity.class.getName()+".";

	private MapState engine;
	private Projection projection;
	private OverlayLayer overlayLayer;
	private ImageView logoView;

	/**
	 * Index 0 is drawn first (bottom) and receives input last; dispatch walks from the end. Every
	 * pass over the list locks on it.
	 */
	private ArrayList<com.tencent.mapapi.tiles.Overlay> overlays = new ArrayList<com.tencent.mapapi.tiles.Overlay>();
	/**
	 * Last enabled state pushed to the zoom-in button: -1 unknown, 0 disabled, 1 enabled. Starting
	 * at -1 makes the first idle draw always set the button.
	 */
	private int zoomInState = -1;
	private int zoomOutState = -1;
	/**
	 * When true, touches show the zoom controls and a timer hides them again;
	 * setBuiltInZoomControls changes it.
	 */
	private boolean autoHideZoom = true;

	private ZoomControls zoomControls;
	MapController controller;
	/**
	 * Set on ACTION_UP and on a layout change; HideZoomHandler ignores hide messages that arrive
	 * less than HIDE_DELAY_MS after it.
	 */
	long lastTouchTime;
	Handler hideHandler;
	/**
	 * Pixels per D-pad press; stays 0 until the first size change.
	 */
	private int scrollStep;

	/**
	 * 构造方法
	 * @param context Activity上下文，必须是MapActivity的派生类
	 * @throws IllegalArgumentException 上下文不是MapActivity的派生类
	 */
	public MapView(Context context) {
		super(context);
		if(!(context instanceof MapActivity)) {
			throw new IllegalArgumentException(ERROR_CONTEXT_MSG);
		}
		initViews();
	}

	/**
	 * 构造方法
	 * @param context Activity上下文，必须是MapActivity的派生类
	 * @param attrs 视图属性
	 * @throws IllegalArgumentException 上下文不是MapActivity的派生类
	 */
	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if(!(context instanceof MapActivity)) {
			throw new IllegalArgumentException(ERROR_CONTEXT_MSG);
		}
		initViews();
	}

	/**
	 * 构造方法
	 * @param context Activity上下文，必须是MapActivity的派生类
	 * @param attrs 视图属性
	 * @param defStyle 视图样式
	 * @throws java.lang.IllegalArgumentException 上下文不是MapActivity的派生类
	 */
	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if(!(context instanceof MapActivity)) {
			throw new IllegalArgumentException(ERROR_CONTEXT_MSG);
		}
		initViews();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// One fiftieth of the shorter side, e.g. 480x800 gives 480/50 = 9 pixels.
		scrollStep = (w<h ? w : h)/50;
	}

	@Override
	protected void onDetachedFromWindow() {
		// Tears down the map here; nothing in this class rebuilds the cleared fields afterwards.
		release();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Only a change of bounds rebuilds the buffer, resizes the engine, updates the controller
		// step and repositions the logo and zoom controls.
		if(changed) {
			int width = r-l;
			int height = b-t;
			if(overlayLayer != null) {
				overlayLayer.layout(0, 0, width, height);
				// The old bitmap is recycled and detached from its canvas before a new one is
				// made, so its pixel memory is freed at once. A zero width or height leaves buffer
				// null, which makes OverlayLayer skip drawing.
				if(overlayLayer.buffer != null) {
					if(!overlayLayer.buffer.isRecycled()) {
						overlayLayer.buffer.recycle();
					}
					if(overlayLayer.bufferCanvas != null) {
						overlayLayer.bufferCanvas.setBitmap(null);
					}
					overlayLayer.bufferCanvas = null;
				}
				overlayLayer.buffer = (width > 0 && height > 0) ? Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565) : null;
				if(overlayLayer.buffer != null) overlayLayer.bufferCanvas = new Canvas(overlayLayer.buffer);
			}
			if(engine != null && width > 0 && height > 0) {
				engine.resize(width, height);
			}
			if(controller != null) {
				controller.setStepSize(width, height);
			}
			if(logoView != null) {
				logoView.measure(0, 0);
				// Keeps the logo 8 pixels from the left and bottom edges.
				logoView.layout(8, height-8-logoView.getMeasuredHeight(), 8+logoView.getMeasuredWidth(), height-8);
			}
			if(zoomControls != null) {
				zoomControls.measure(0, 0);
				int zw = zoomControls.getMeasuredWidth();
				// Centers the controls at the bottom, e.g. width 480 and control width 160 give a
				// left edge of 160.
				int zl = (width-zw)/2;
				zoomControls.layout(zl, height-zoomControls.getMeasuredHeight(), zl+zw, height);
			}
			// Starts the hide countdown, so the controls disappear even if the user never touches
			// the map.
			if(autoHideZoom){
				lastTouchTime = System.currentTimeMillis();
				if(hideHandler!=null){
					hideHandler.sendEmptyMessageDelayed(MSG_HIDE_ZOOM, HIDE_DELAY_MS);
				}
			}
		}
		// layout children
		int count = getChildCount();
		for(int i=0; i<count; i++) {
			View child = getChildAt(i);
			// Only MODE_VIEW children are placed here; children whose params are not
			// MapView.LayoutParams get no layout from this method.
			if(child == overlayLayer || child == logoView || child == zoomControls) continue;
			
			ViewGroup.LayoutParams params = child.getLayoutParams();
			if(!(params instanceof LayoutParams) || (((LayoutParams) params).mode != LayoutParams.MODE_VIEW)) {
				continue;
			}
			int x = ((LayoutParams) params).x;
			int y = ((LayoutParams) params).y;
			alignView(child, x, y, ((LayoutParams) params).alignment);
		}
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		// layout map markers
		int count = getChildCount();
		for(int i=0; i<count; i++) {
			View child = getChildAt(i);
			if(child == overlayLayer || child == logoView || child == zoomControls) continue;

			ViewGroup.LayoutParams params = child.getLayoutParams();
			if(!(params instanceof LayoutParams) || (((LayoutParams) params).mode != LayoutParams.MODE_MAP)) {
				continue;
			}
			GeoPoint point = ((LayoutParams) params).point;
			if ( point == null || projection == null )
				continue;
        	Point screenLocation = projection.toPixels(point, null);
			// The offset is added after projection, e.g. a point that projects to (200,300) with
			// x=0 and y=-10 is anchored at (200,290).
			int x = screenLocation.x + ((LayoutParams) params).x;
			int y = screenLocation.y + ((LayoutParams) params).y;
			alignView(child, x, y, ((LayoutParams) params).alignment);
		}
	}
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if(overlays==null) {
			flag = super.onKeyDown(keyCode, event);
		} else {
			// call overlays
			synchronized (overlays) {
				// Walks from the topmost overlay down; the first that returns true consumes the
				// key.
				for(int i=overlays.size()-1; i >= 0; i--) {
					if(overlays.get(i).onKeyDown(keyCode, event, this)) return true;
				}
			}
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean flag = true;
		if(overlays==null || controller==null) {
			flag = super.onKeyUp(keyCode, event);
		} else {
			// call overlays
			synchronized (overlays) {
				for(int i=overlays.size()-1; i >= 0; i--) {
					if(overlays.get(i).onKeyUp(keyCode, event, this)) return true;
				}
			}
			// The arrow keys return true because flag keeps its initial value. The sign of each
			// step follows controller.scrollBy's convention.
			switch(event.getKeyCode()) {
				case KeyEvent.KEYCODE_DPAD_UP:
					controller.scrollBy(0, scrollStep); break;
				case KeyEvent.KEYCODE_DPAD_DOWN:
					controller.scrollBy(0, -scrollStep); break;
				case KeyEvent.KEYCODE_DPAD_LEFT:
					controller.scrollBy(scrollStep, 0); break;
				case KeyEvent.KEYCODE_DPAD_RIGHT:
					controller.scrollBy(-scrollStep, 0); break;
				default:
					flag = super.onKeyUp(keyCode, event);
			}
		}
		return flag;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		if(overlays!=null) {
			synchronized (overlays) {
				for(int i=overlays.size()-1; i >= 0; i--) {
					if(overlays.get(i).onTrackballEvent(event, this)) return true;
				}
			}
		}
		if(controller != null) {
			// Raw trackball movement is scaled by scrollStep. The method reports every event as
			// handled.
			controller.scrollBy((int)(event.getRawX()*scrollStep), (int)(event.getRawY()*scrollStep));
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		event.setLocation(event.getX(), event.getY());
		// After release, when these fields are null, every touch is swallowed unhandled.
		if(hideHandler==null || zoomControls==null || overlays==null || controller==null) {
			return true;
		}

		// A pending hide is cancelled on every event and re-armed only on ACTION_UP, so the
		// controls stay visible while a finger is down.
		hideHandler.removeMessages(MSG_HIDE_ZOOM);
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			if (autoHideZoom && !zoomControls.isShown()){
				zoomControls.show();
			}
		}
		if(event.getAction()==MotionEvent.ACTION_UP) {
			if(autoHideZoom) {
				lastTouchTime = System.currentTimeMillis();
				hideHandler.sendEmptyMessageDelayed(MSG_HIDE_ZOOM, HIDE_DELAY_MS);
			}
		}

		// call overlays
		synchronized (overlays) {
			for(int i=overlays.size()-1; i >= 0; i--) {
				if(overlays.get(i).onTouchEvent(event, this)){
					return true;
				}
			}
		}
		// The controller only sees events that no overlay consumed.
		controller.handleTouch(event);
		return true;
	}

	/** 显示内置缩放控件 */
	public void displayZoomControls(boolean takeFocus) {
		if(zoomControls != null) {
			zoomControls.show();
			if(takeFocus) zoomControls.requestFocus();
		}
	}

	/**
	 * @return 总是返回 <code>true</code>
	 */
	public boolean canCoverCenter() {
		return true;
	}

	/** 预加载瓦片 */
	public void preLoad() {
		if(engine != null) {
			engine.loadTiles();
		}
	}

	public int getZoomLevel() {
		return engine.getZoomLevel();
	}

	/**
	 * 设置是否变换为卫星图像(当前无效)
	 * @param istatellite 被忽略
	 */
	public void setSatellite(boolean istatellite) {
		return;
	}

	public boolean isSatellite() {
		return false;
	}

	/** 设置是否显示路况数据 */
	public void setTraffic(boolean traffic) {
		engine.setTrafficEnabled(traffic);
	}

	/** 查询是否显示路况数据 */
	public boolean isTraffic() {
		return engine.isTrafficEnabled();
	}

	/** 设置是否显示街景视图(当前无效)
	 *  @param isstreetview 被忽略
	 */
	public void setStreetView(boolean isstreetview) {
		return;
	}

	/** 查询是否显示街景视图(当前无效) */
	public boolean isStreetView() {
		return false;
	}

	/** 获取地图中心点 */
	public GeoPoint getMapCenter() {
		return engine.getCenter();
	}

	/** 获取地图控制器，通过MapController来控制地图 */
	public MapController getController() {
		return controller;
	}

	/** 获取覆盖物列表 */
	public final List<  com.tencent.mapapi.tiles.Overlay  > getOverlays() {
		return overlays;
	}

	/** 获取MapView的Projection接口 */
	public Projection getProjection() {
		return projection;
	}

	/** 获取当前可见区域的纬度跨度 */
	public int getLatitudeSpan() {
		int latitudeSpan = 0;
        if ( projection != null ){
            // Latitude at the top-left minus latitude at the bottom-left, as E6 integers; 0 when
            // there is no projection.
            GeoPoint fromLocal = projection.fromPixels(0, getHeight());
            GeoPoint fromLocal2 = projection.fromPixels(0, 0);
            latitudeSpan = fromLocal2.getLatitudeE6() - fromLocal.getLatitudeE6();
        }
		return latitudeSpan;
	}

	/** 获取当前可见区域的经度跨度 */
	public int getLongitudeSpan() {
		int longitudeSpan = 0 ;
        if ( projection != null ) {
            // Longitude at the top-right minus longitude at the top-left, as E6 integers.
            GeoPoint fromLocal = projection.fromPixels(0, 0);
            GeoPoint fromLocal2 = projection.fromPixels( getWidth(), 0);
            longitudeSpan = fromLocal2.getLongitudeE6() - fromLocal.getLongitudeE6() ;
        }
		return longitudeSpan;
	}

	/** 获取最大缩放比例 */
	public int getMaxZoomLevel() {
		// A fixed value; it is not read from the engine.
		return 17;
	}
	 
	/**
	 * Not a View callback; the hosting activity must call it. Nothing is written when the engine
	 * is null.
	 */
	public void onSaveInstanceState(Bundle state) {
		if(engine != null) {
			GeoPoint point = engine.getCenter();
			state.putInt(KEY_CENTER_LATITUDE, point.getLatitudeE6());
			state.putInt(KEY_CENTER_LONGITUDE, point.getLongitudeE6());
			state.putInt(KEY_ZOOM_LEVEL,engine.getZoomLevel());
			state.putBoolean(KEY_TRAFFIC, engine.isTrafficEnabled());
		}
	}

	public void onRestoreInstanceState(Bundle state) {
		if(engine != null) {
			if(state.containsKey(KEY_CENTER_LATITUDE) && state.containsKey(KEY_CENTER_LONGITUDE)) {
				engine.setCenter(new GeoPoint(state.getInt(KEY_CENTER_LATITUDE), state.getInt(KEY_CENTER_LONGITUDE)));
			}
			if(state.containsKey(KEY_ZOOM_LEVEL)) {
				engine.setZoomLevel(state.getInt(KEY_ZOOM_LEVEL));
			}
			if(state.containsKey(KEY_TRAFFIC)) {
				engine.setTrafficEnabled(state.getBoolean(KEY_TRAFFIC));
			}
		}
	}

	/** 设置内置缩放控件是否可见 */
	public void setBuiltInZoomControls(boolean on) {
		// Switching off also stops the show-on-touch and auto-hide behaviour, since both check
		// autoHideZoom.
		autoHideZoom = on;
		if(zoomControls != null) {
			if(on) {
				zoomControls.show();
			} else {
				zoomControls.hide();
			}
		}
	}

	private void initViews() {
		// Sets a static field, so the application context is shared by every MapView.
		NetworkUtils.appContext = getContext().getApplicationContext();
		// The engine is built first because the projection and the controller both take it.
		engine = new MapState(this);
		projection = new TileProjection(engine);
		controller = new MapController(this, engine);

		setFocusable(true);
		setClickable(true);

		overlayLayer = new OverlayLayer(getContext());
		// Added before the logo and the zoom controls so that it is drawn beneath them.
		addView(overlayLayer, new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		logoView = new ImageView(getContext());
		logoView.setBackgroundDrawable(ResourceLoader.loadDrawable(getContext(), "logo.png"));
		addView(logoView, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		zoomControls = new ZoomControls(getContext());

		addView(zoomControls, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Field initializers run before constructor bodies, so both listeners already exist here.
		zoomControls.setOnZoomInClickListener(zoomInListener);
		zoomControls.setOnZoomOutClickListener(zoomOutListener);
		zoomControls.setFocusable(true);

		// init handler
		hideHandler = new HideZoomHandler();
		// A ViewGroup skips onDraw unless this is cleared; without it, MODE_MAP children would
		// never be positioned.
		setWillNotDraw(false);
	}
    
	private void release() {
        // remove auto hide handler
        if(hideHandler != null) {
            hideHandler.removeMessages(MSG_HIDE_ZOOM);
        }
        hideHandler = null;

        // remove listeners
        zoomInListener = null;
        zoomOutListener = null;

        if(overlayLayer != null) {
            if(overlayLayer.buffer != null && !overlayLayer.buffer.isRecycled()) {
                overlayLayer.buffer.recycle();
            }
            overlayLayer.buffer = null;
            overlayLayer.bufferCanvas = null;
        }
        overlayLayer = null;

        // Overlays are removed from the front one by one. A MyLocationOverlay has its compass and
        // location updates turned off before it is cleared.
        while(overlays != null && !overlays.isEmpty()) {
            com.tencent.mapapi.tiles.Overlay overlay = overlays.remove(0);
            if(overlay instanceof MyLocationOverlay) {
                ((MyLocationOverlay)overlay).disableCompass();
                ((MyLocationOverlay)overlay).disableMyLocation();
            }
            overlay.clear();
        }

        // Both are static services, shared beyond this view.
        LocationManager.release();
        com.tencent.map.positioning.PositioningService.release();

        if(overlays != null) {
            overlays.clear();
        }
        overlays = null;

        if(projection != null) {
            projection.clear();
        }
        projection = null;

        if(engine != null) {
            engine.release();
        }
        engine = null;
        if(controller != null) {
            controller.clear();
        }
        controller = null;
        logoView = null;
        zoomControls = null;
    }
    
	/** 控件对齐 */
	private void alignView(View child, int x, int y, int align) {
		// measure
		child.measure(0, 0);
		int width = child.getMeasuredWidth();
		int height = child.getMeasuredHeight();

		// calc l, t, r, b
		int left = 0;
		int right = 0;
		int top = 0;
		int bottom = 0;

		// RIGHT is tested before LEFT. A value with neither flag fully set, such as
		// CENTER_HORIZONTAL, centers: x=100 and width 40 give left 80 and right 120.
		if ((align & LayoutParams.RIGHT) == LayoutParams.RIGHT) {
			left = x - width;
		} else if((align&LayoutParams.LEFT) == LayoutParams.LEFT) {
			left = x;
		} else {
			left = x - (width>>1);
		}
		right = left + width;

		// The vertical rule mirrors the horizontal one: BOTTOM puts the child above y, TOP below
		// it, otherwise it is centered on y.
		if ((align & LayoutParams.BOTTOM) == LayoutParams.BOTTOM) {
			top = y - height;
		} else if((align&LayoutParams.TOP) == LayoutParams.TOP) {
			top = y;
		} else {
			top = y - (height>>1);
		}
		bottom = top + height;

		// layout
		child.layout(left, top, right, bottom);
	}

	private class HideZoomHandler extends Handler{
		@Override
		public void handleMessage(Message msg){
			// Drops stale messages: with lastTouchTime at 10000 and the message handled at 12500,
			// 2500 < 3000, so the controls stay visible.
			if(System.currentTimeMillis()-lastTouchTime<HIDE_DELAY_MS) return;
			if(zoomControls!=null && zoomControls.isShown()){
				zoomControls.hide();
			}
		}
	}

	/**
	 * Each listener is given this MapView; release nulls these fields, but the zoom controls keep
	 * the references registered in initViews.
	 */
	private OnClickListener zoomInListener = new ZoomInClickListener(this);

	private OnClickListener zoomOutListener = new ZoomOutClickListener(this);

	private class OverlayLayer extends View{
		Bitmap buffer;
		Canvas bufferCanvas;
        
		public OverlayLayer(Context context){
			super(context);
            setBackgroundColor(-724246);
		}

		@Override
		protected final void onDraw(Canvas canvas) {
			// Skips drawing before the first layout with a positive size and after release.
			if(buffer == null || engine == null || bufferCanvas==null || overlays==null || zoomControls == null) {
				return;
			}
			// draw internal
			buffer.eraseColor(-1709594);
			engine.draw(bufferCanvas, engine.linePaint);
			// draw overlay
			synchronized (overlays) {
				int count = overlays.size();
				for(int i=0; i<count; i++) {
					overlays.get(i).draw(bufferCanvas, MapView.this, true);
				}
				for(int i=0; i<count; i++) {
					overlays.get(i).draw(bufferCanvas, MapView.this, false);
				}
			}
			// The whole frame reaches the screen in one bitmap copy.
			canvas.drawBitmap(buffer, 0, 0, engine.linePaint);
			// update zoom control
			if(!engine.panning && !engine.scaling) {
				if(engine.canZoomIn()) {
					if(zoomInState != 1) {
						zoomInState = 1;
						zoomControls.setIsZoomInEnabled(true);
					}
				} else {
					if(zoomInState != 0) {
						zoomInState = 0;
						zoomControls.setIsZoomInEnabled(false);
					}
				}
				if(engine.canZoomOut()) {
					if(zoomOutState != 1) {
						zoomOutState = 1;
						zoomControls.setIsZoomOutEnabled(true);
					}
				} else {
					if(zoomOutState != 0) {
						zoomOutState = 0;
						zoomControls.setIsZoomOutEnabled(false);
					}
				}
			}
		}
	}

    /**
     * MapView子视图的布局参数<p>
     *
     */
	public  static    class LayoutParams extends ViewGroup.LayoutParams {

		/** 地图模式 */
		public static final int MODE_MAP = 0;
		/** 屏幕模式 */
		public static final int MODE_VIEW = 1;

		/**
		 * These alias Gravity values so that alignView's bit tests work on ordinary Gravity flags.
		 */
		public static final int CENTER = Gravity.CENTER;
		public static final int CENTER_HORIZONTAL = Gravity.CENTER_HORIZONTAL;
		public static final int CENTER_VERTICAL = Gravity.CENTER_VERTICAL;
		public static final int LEFT = Gravity.LEFT;
		public static final int RIGHT = Gravity.RIGHT;
		public static final int TOP = Gravity.TOP;
		public static final int BOTTOM = Gravity.BOTTOM;
		public static final int TOP_LEFT = Gravity.TOP|Gravity.LEFT;
		public static final int BOTTOM_CENTER = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;

		/**
		 * MODE_VIEW children are placed in onLayout at screen x,y; MODE_MAP children are placed in
		 * onDraw at the projected point, offset by x,y.
		 */
		public int mode;
		public GeoPoint point;
		public int x;
		public int y;
		/** 对齐方式 */
        public int alignment = TOP_LEFT;

        /**
         *用给定高、宽、坐标和屏幕坐标系创建布局参数
         * @param width 布局宽
         * @param height 布局高
         * @param x 屏幕x坐标
         * @param y 屏幕y坐标
         * @param align 在屏幕上的位置
         */
		public LayoutParams(int width, int height, int x, int y, int align) {
			super(width, height);
			this.mode = MODE_VIEW;
			this.x = x;
			this.y = y;
			this.alignment = align;
		}

        /**
         * 用给定高、宽和地理位置坐标系创建布局参数
         * @param width 布局宽
         * @param height 布局高
         * @param point 地理坐标点
         * @param align 在屏幕上的位置
         */
		public LayoutParams(int width, int height, GeoPoint point, int align) {
			// A zero offset anchors the child exactly on the point.
			this(width, height, point, 0, 0, align);
		}

        /**
         * 用给定高、宽、坐标和地理位置坐标创建布局参数<p>
         *
         * @param width 布局宽
         * @param height 布局高
         * @param point 地理坐标点
         * @param x 屏幕x坐标
         * @param y 屏幕y坐标
         * @param align 在屏幕上的位置
         */
		public LayoutParams(int width, int height, GeoPoint point, int x, int y, int align) {
			super(width, height);
			this.mode = MODE_MAP;
			this.point = point;
			this.x = x;
			this.y = y;
			this.alignment = align;
		}

		/**
		 * Inflated params get MODE_VIEW with x and y at 0 and TOP_LEFT alignment, so the child
		 * sits at the top-left corner.
		 */
		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
			this.mode = MODE_VIEW;
		}

		/**
		 * Converted params get the same defaults as inflated ones: MODE_VIEW at 0,0 with TOP_LEFT
		 * alignment.
		 */
		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
			mode = MODE_VIEW;
		}

	}
}
