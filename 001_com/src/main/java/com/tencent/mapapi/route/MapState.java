/*
 * Keeps the map's zoom level and centre, converts between geographic, world-pixel and screen
 * coordinates, and renders two tile layers into off-screen bitmaps for the view to paint. Each
 * layer pairs a TileCache, a TileDownloader and a TileLoader thread. The loader lays out the tiles
 * around a seed tile, turns cached ones into TileDrawInfo entries and asks the downloader for the
 * rest. The listeners put downloaded tiles into the cache and refresh again. A refresh pass posts
 * a message to RedrawHandler, which repaints the bitmaps and invalidates the MapView, and draw()
 * then copies them onto the view's canvas. Nothing is painted until resize() has created the
 * bitmaps.
 */
package com.tencent.mapapi.route;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.tencent.mapapi.tiles.GeoPoint;
import com.tencent.mapapi.tiles.MapView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MapState {
	private static final long CACHE_TIMEOUT_MS = 360000;
	private static final int DEFAULT_TILE_SIZE = 256;
	private static final int PACK_SIZE = 16;
	private static final String RTT_URL = "http://rtt.map.qq.com/m?dpi=m&c=";
	private static final int RTT_PACK_SIZE = 10;
	public static final int MIN_ZOOM = 3;
	private static final float ZERO_OFFSET = 0.0f;
	private static final float HALF_SCALE = 0.5f;
	private static final int GRID_SPACING = 18;

	public static final int MAX_ZOOM = 17;

	private static final int MIN_LON_E6 = 28205575;
	private static final int MAX_LON_E6 = 35079554;
	private static final int MAX_LAT_E6 = 37332607;
	private static final int MIN_LAT_E6 = 30658717;

	/**
	 * Corners of the area the centre may be moved to: setCenter clamps latitude between the two
	 * points' latitudes and longitude between their longitudes. Both are built by
	 * CoordinateConverter from the E6 limits above, scaled by 1E6 and truncated to int.
	 */
	public static GeoPoint TOP_LEFT = new GeoPoint((int) (CoordinateConverter
			.toLatitude(MAX_LAT_E6) * 1E6),
			(int) (CoordinateConverter.toLongitude(MIN_LON_E6) * 1E6));
	public static GeoPoint BOTTOM_RIGHT = new GeoPoint(
			(int) (CoordinateConverter.toLatitude(MIN_LAT_E6) * 1E6),
			(int) (CoordinateConverter.toLongitude(MAX_LON_E6) * 1E6));

	/**
	 * Initial centre in microdegrees (latitude, longitude); it is not clamped against the corner
	 * points until setCenter runs.
	 */
	private GeoPoint center = new GeoPoint(39908716, 116397529);
	private int zoomLevel = 10;
	/**
	 * Derived by recomputeWorld from zoomLevel: worldSize is the width and height of the whole
	 * world in pixels, and the others scale radians, degrees and metres to it.
	 */
	private double pixelsPerRadian;
	private double halfWorldSize;
	private double pixelsPerDegree;
	private double worldSize;
	/**
	 * Centre in world pixels with y growing northwards, so every screen conversion flips the sign
	 * of y; pan moves it directly and derives center from it.
	 */
	private Point pixelCenter;

	private boolean trafficEnabled = false;

	private static int SMALL_TILE_SIZE = 128;
	private static String TILE_URL;

	static {
		// SMALL_TILE_SIZE is initialised above this block, so it reads 128 here and TILE_URL takes
		// the first branch.
		if(MapState.SMALL_TILE_SIZE == 128){
			TILE_URL = "http://mp.map.qq.com/m?dt=tile&rt=m128&dpi=m&c=";
		}else{
			TILE_URL = "http://p.map.qq.com/m?dt=tile&rt=m256&dpi=m&c=";
		}
	}

	private static int LARGE_TILE_SIZE = 256;

	/**
	 * Base-layer seed: the tile under pixelCenter and the screen position of its top-left corner,
	 * filled by updateTileOffsets and handed to the loader.
	 */
	private int seedTileX;
	private int seedTileY;
	private float seedOffsetX;
	private float seedOffsetY;

	/**
	 * Number of background grid lines RedrawHandler draws, one every GRID_SPACING pixels.
	 */
	private int gridCountX;
	private int gridCountY;

	public float viewWidth;
	public float viewHeight;
	public float viewCenterX ;
	public float viewCenterY;

	public float pixelsPerMeter;

	/**
	 * Gesture state read by TileProjection while panning or scaling; nothing in this class writes
	 * these fields.
	 */
	public float scale;
	public int scaleCenterX;
	public int scaleCenterY;
	public float panStartX;
	public float panStartY;
	public float panOffsetX;
	public float panOffsetY;

	/**
	 * One tile ready for painting: its encoded image bytes and the screen position of its top-left
	 * corner.
	 */
	private class TileDrawInfo {
		public byte[] data;
		public float x;
		public float y;
	};

	private TileDownloader downloader;
	private TileLoader loader;
	TileCache cache;

	private ArrayList<TileDrawInfo> drawInfos = new ArrayList <TileDrawInfo>();
	/**
	 * Empty arrays used only as monitors; drawLock guards drawInfos between the loader thread,
	 * stop() and RedrawHandler.
	 */
	private byte[] drawLock = new byte[0];

	Bitmap bitmap;
	private Canvas canvas;
	public Paint linePaint;
	public Paint fillPaint;

	private MapView mapView;

	/**
	 * Traffic-layer counterparts of the base-layer fields, using LARGE_TILE_SIZE tiles.
	 */
	private int rttSeedTileX;
	private int rttSeedTileY;
	private float rttSeedOffsetX;
	private float rttSeedOffsetY;
	TileCache rttCache;
	private TileDownloader rttDownloader;
	private TileLoader rttLoader;
	private ArrayList <TileDrawInfo> rttDrawInfos  = new ArrayList <TileDrawInfo>();
	private byte[] rttDrawLock = new byte[0];
	Bitmap rttBitmap;
	private Canvas rttCanvas;

	/**
	 * Each lock guards one bitmap and its canvas across resize, release, RedrawHandler and draw.
	 */
	byte[] bitmapLock = new byte[0];
	byte[] rttBitmapLock = new byte[0];

	private RedrawHandler handler;

	public MapState(MapView mapView) {
		this.handler = new RedrawHandler();
		this.linePaint = new Paint();
		this.linePaint.setStyle(Paint.Style.STROKE);
		this.linePaint.setColor(Color.GRAY);
		this.linePaint.setStrokeWidth(0.5f);
		this.linePaint.setAntiAlias(true);
		this.linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		this.fillPaint = new Paint();
		this.fillPaint.setStyle(Paint.Style.FILL);
		this.fillPaint.setColor(0xFFE5E9E6);
		this.fillPaint.setAntiAlias(true);
		this.fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		this.mapView = mapView;
		// Base tiles are stored under the app's files directory in a folder named after the tile
		// size.
		File baseDir = Environment.getDataDirectory();
		File storageDir = new File(baseDir, "/data/"
				+ this.mapView.getContext().getPackageName() + "/files/tile"
				+ MapState.SMALL_TILE_SIZE);
		if (!storageDir.exists())
			storageDir.mkdirs();
		this.cache = new TileCache(storageDir,
				TileCache.DEFAULT_TIMEOUT_MS,
				100,
				200);
		// primaryListener and secondaryListener are field initialisers, which run before this
		// constructor body, so both are already set when handed to the downloaders.
		this.downloader = new TileDownloader(TILE_URL, this.primaryListener);
		// Base loader: 128-pixel tiles with rows counted northwards (reverseY false); the traffic
		// loader below uses 256-pixel tiles with rows counted downwards.
		this.loader = new TileLoader(this.downloader, this.cache, this.drawInfos,
				this.drawLock, MapState.SMALL_TILE_SIZE, PACK_SIZE, false);
		this.rttCache = new TileCache(null, CACHE_TIMEOUT_MS, 50, 0);
		this.rttDownloader = new TileDownloader(RTT_URL, this.secondaryListener);
		this.rttLoader = new TileLoader(this.rttDownloader, this.rttCache,
				this.rttDrawInfos, this.rttDrawLock,
				LARGE_TILE_SIZE, RTT_PACK_SIZE, true);
		// recomputeWorld must come first because it sets pixelCenter, which updateTileOffsets
		// reads. viewWidth and viewHeight are still zero at this point, so resize computes the
		// offsets again.
		recomputeWorld();
		updateTileOffsets();
	}

	public void release() {
		// Pending redraw messages are dropped first, so RedrawHandler cannot paint into bitmaps
		// that are about to be recycled; with handler null, sendRedraw does nothing afterwards.
		if (this.handler != null)
			this.handler.removeMessages(0);
		this.handler = null;
		synchronized (this.bitmapLock) {
			if ((this.bitmap != null) && (!this.bitmap.isRecycled()))
				this.bitmap.recycle();
			this.bitmap = null;
			this.canvas = null;
			this.linePaint = null;
			this.fillPaint = null;
		}
		synchronized (this.rttBitmapLock) {
			if ((this.rttBitmap != null) && (!this.rttBitmap.isRecycled()))
				this.rttBitmap.recycle();
			this.rttBitmap = null;
			this.rttCanvas = null;
		}
		this.mapView = null;
		this.center = null;
		this.pixelCenter = null;
		// stop() nulls the loader's references under drawLock, so its thread leaves the loop at
		// its next check.
		if (this.loader != null)
			this.loader.stop();
		this.loader = null;
		if (this.downloader != null)
			this.downloader.cancel();
		this.downloader = null;

		if (this.cache != null)
			this.cache.clear();
		this.cache = null;
		TileDrawInfo drawInfo;
		if (this.drawInfos != null) {
			while (!this.drawInfos.isEmpty()) {
				drawInfo = this.drawInfos.remove(0);
				drawInfo.data = null;
			}
			this.drawInfos.clear();
		}
		this.drawInfos = null;
		if (this.rttLoader != null)
			this.rttLoader.stop();
		this.rttLoader = null;
		if (this.rttDownloader != null)
			this.rttDownloader.cancel();
		this.rttDownloader = null;
		if (this.rttCache != null)
			this.rttCache.clear();
		this.rttCache = null;
		if (this.rttDrawInfos != null) {
			while (!this.rttDrawInfos.isEmpty()) {
				drawInfo = this.rttDrawInfos.remove(0);
				drawInfo.data = null;
			}
			this.rttDrawInfos.clear();
		}
		this.rttDrawInfos = null;
	}

	public void resize(int width, int height) {
		this.viewWidth = (width );
		this.viewHeight = (height );
		this.viewCenterX = (this.viewWidth / 2.0F);
		this.viewCenterY = (this.viewHeight / 2.0F);

		// Integer division: for example, a 480x800 view gives 26 vertical and 44 horizontal grid
		// lines.
		this.gridCountX = (width / GRID_SPACING);
		this.gridCountY = (height / GRID_SPACING);

		synchronized (this.bitmapLock) {
			if ((this.bitmap != null) && (!this.bitmap.isRecycled()))
				this.bitmap.recycle();
			// The base layer is opaque RGB_565, while the traffic layer is ARGB_4444 so it can
			// keep transparent areas over the base layer.
			this.bitmap = Bitmap.createBitmap(Math.round(width * 1f), Math.round(height * 1f),
					Bitmap.Config.RGB_565);
			if (this.canvas != null)
				this.canvas.setBitmap(null);
			this.canvas = null;
			this.canvas = new Canvas(this.bitmap);
		}
		synchronized (this.rttBitmapLock) {
			if ((this.rttBitmap != null) && (!this.rttBitmap.isRecycled()))
				this.rttBitmap.recycle();
			this.rttBitmap = Bitmap.createBitmap(Math.round(width * 1f), Math.round(height * 1f),
					Bitmap.Config.ARGB_4444);
			if (this.rttCanvas != null)
				this.rttCanvas.setBitmap(null);
			this.rttCanvas = null;
			this.rttCanvas = new Canvas(this.rttBitmap);
		}
		// With ZERO_OFFSET at 0 this is a zero translation, so both bitmaps are drawn at the
		// view's origin.
		if (this.matrix != null)
			this.matrix.setTranslate(-ZERO_OFFSET * this.viewCenterX,
					-ZERO_OFFSET * this.viewCenterY);
		// The seed offsets depend on the view size, so they are recomputed and a refresh pass is
		// requested for the new size.
		updateTileOffsets();
		refreshTiles();
	}

	/**
	 * Requests a loader pass without the refresh flag. Such a pass rebuilds the draw list and
	 * fetches missing tiles, but it posts no redraw. The traffic loader runs only while traffic is
	 * on.
	 */
	public void loadTiles() {
		if (this.loader != null)
			this.loader.update(false, this.seedTileX, this.seedTileY,
					this.seedOffsetX, this.seedOffsetY);
		if ((this.rttLoader != null) && (isTrafficEnabled()))
			this.rttLoader.update(false, this.rttSeedTileX, this.rttSeedTileY,
					this.rttSeedOffsetX, this.rttSeedOffsetY);
	}

	/**
	 * Posts what=0, the code RedrawHandler treats as a redraw.
	 */
	private void sendRedraw() {
		if (this.handler != null) {
			Message message = Message.obtain();
			message.what = 0;
			this.handler.sendMessage(message);
		}
	}

	TileDownloader.DownloadListener primaryListener = new PrimaryTileListener(this);
	TileDownloader.DownloadListener secondaryListener = new SecondaryTileListener(this);

	/**
	 * Like loadTiles but with refresh set: the downloader is told to refresh, and each pass ends
	 * with sendRedraw, so the view repaints from whatever is now cached.
	 */
	public void refreshTiles() {
		if (this.loader != null)
			this.loader.update(true, this.seedTileX, this.seedTileY,
					this.seedOffsetX, this.seedOffsetY);
		if ((isTrafficEnabled()) && (this.rttLoader != null))
			this.rttLoader.update(true, this.rttSeedTileX, this.rttSeedTileY,
					this.rttSeedOffsetX, this.rttSeedOffsetY);
	}

	/**
	 * Clamps to MIN_ZOOM..MAX_ZOOM and returns the level used; for example, 20 becomes 17. The
	 * clamp runs only when the request differs from the current level, and this method requests no
	 * tiles itself.
	 */
	public int setZoomLevel(int level) {
		if (this.zoomLevel != level) {
			if (level > MAX_ZOOM)
				level = MAX_ZOOM;
			if (level < MIN_ZOOM)
				level = MIN_ZOOM;
			this.zoomLevel = level;
			recomputeWorld();
			updateTileOffsets();
		}
		return level;
	}

	public int getZoomLevel() {
		return this.zoomLevel;
	}

	public void setCenter(GeoPoint newCenter) {
		// Clamping writes into the caller's GeoPoint, which is then kept as center by reference.
		if (!this.center.equals(newCenter)) {
			if (newCenter.getLatitudeE6() < BOTTOM_RIGHT.getLatitudeE6()) {
				newCenter.setLatitudeE6(BOTTOM_RIGHT.getLatitudeE6());
			}
			if (newCenter.getLatitudeE6() > TOP_LEFT.getLatitudeE6()) {
				newCenter.setLatitudeE6(TOP_LEFT.getLatitudeE6());
			}
			if (newCenter.getLongitudeE6() < TOP_LEFT.getLongitudeE6()) {
				newCenter.setLongitudeE6(TOP_LEFT.getLongitudeE6());
			}
			if (newCenter.getLongitudeE6() > BOTTOM_RIGHT.getLongitudeE6()) {
				newCenter.setLongitudeE6(BOTTOM_RIGHT.getLongitudeE6());
			}
			this.center = newCenter;
			this.pixelCenter = geoToPixel(this.center);
			updateTileOffsets();
		}
	}

	public GeoPoint getCenter() {
		return this.center;
	}

	/**
	 * At zoom 10, worldSize is 256 * 2^10 = 262144 pixels, pixelsPerDegree is about 728.2 and
	 * pixelsPerMeter is about 0.0065. pixelCenter is recomputed because the same point lands on a
	 * different pixel at every zoom.
	 */
	private void recomputeWorld() {
		this.worldSize = (256.0F * Math.pow(2.0D, this.zoomLevel));
		this.pixelsPerMeter = (float) (this.worldSize / 40075700);
		this.halfWorldSize = (this.worldSize / 2.0D);

		this.pixelsPerDegree = (this.worldSize / 360.0D);

		this.pixelsPerRadian = (this.worldSize / 6.283185307179586D);

		this.pixelCenter = geoToPixel(this.center);
	}

	public void pan(int dx, int dy) {
		// Drag deltas are screen pixels with y down, while pixel y grows northwards, so x is
		// subtracted and y added; the geographic centre is then derived from the moved pixel.
		if (((dx != 0) || (dy != 0)) && (this.pixelCenter != null)) {
			this.pixelCenter.x -= dx;
			this.pixelCenter.y += dy;
			updateTileOffsets();
			this.center = pixelToGeo(this.pixelCenter);
		}
	}

	/**
	 * Spherical Mercator forward projection centred at halfWorldSize, so latitude 0 and longitude
	 * 0 map to (halfWorldSize, halfWorldSize). sin(lat) is held within ±0.9999 so the log stays
	 * finite near the poles, and northern latitudes give larger y.
	 */
	private Point geoToPixel(GeoPoint geoPoint) {
		double sinLat = Math.min(Math
				.max(Math
						.sin(geoPoint.getLatitudeE6() / 1000000.0D * 0.017453292519943295D),
						-0.9999D), 0.9999D);

		int x = (int) Math.round(this.halfWorldSize + geoPoint.getLongitudeE6()
				/ 1000000.0D * this.pixelsPerDegree);
		int y = (int) Math.round(this.halfWorldSize + Math.log((1.0D + sinLat) / (1.0D - sinLat))
				* this.pixelsPerRadian * 0.5D);

		return new Point(x, y);
	}

	/**
	 * Inverse of geoToPixel: power equals (1+sinLat)/(1-sinLat), so 1 - 2/(1+power) recovers
	 * sinLat. The int casts truncate toward zero.
	 */
	private GeoPoint pixelToGeo(Point pixelPoint) {
		double lon = (pixelPoint.x - this.halfWorldSize) / this.pixelsPerDegree;
		double power = Math
				.pow(2.718281828459045D, (pixelPoint.y - this.halfWorldSize) / 0.5D
						/ this.pixelsPerRadian);
		double lat = Math.asin(1.0D - 2.0D / (1.0D + power)) * 180.0D / 3.141592653589793D;
		int latE6 = (int) (lat * 1000000.0D);
		int lonE6 = (int) (lon * 1000000.0D);
		return new GeoPoint(latE6, lonE6);
	}

	/**
	 * Screen offsets from the view centre become world-pixel offsets from pixelCenter, with y
	 * negated because screen y grows downwards.
	 */
	public GeoPoint screenToGeo(Point point) {
		Point pixelPoint = new Point(Math
				.round(this.pixelCenter.x + (point.x - this.viewCenterX)), Math
				.round(this.pixelCenter.y - (point.y - this.viewCenterY)));

		return pixelToGeo(pixelPoint);
	}

	/**
	 * Mirror of screenToGeo: the world-pixel offset from pixelCenter is added to the view centre,
	 * with y flipped.
	 */
	public Point geoToScreen(GeoPoint point) {
		Point pixelPoint = geoToPixel(point);
		return new Point(Math.round(this.viewCenterX
				+ (pixelPoint.x - this.pixelCenter.x)), Math.round(this.viewCenterY
				- (pixelPoint.y - this.pixelCenter.y)));
	}

	/**
	 * Seed offsets are the screen position of the seed tile's top-left corner. For example, with a
	 * 480x800 view and pixelCenter (1000, 1000): the seed tile is (7, 7) and 1000 % 128 = 104. So
	 * seedOffsetX = 240 - 104 = 136 and seedOffsetY = 400 - (128 - 104) = 376.
	 */
	private void updateTileOffsets() {
		this.seedTileX = (int) Math.floor(this.pixelCenter.x / SMALL_TILE_SIZE);
		this.seedTileY = (int) Math.floor(this.pixelCenter.y / SMALL_TILE_SIZE);
		this.seedOffsetX = Math.round(this.viewWidth * 1.0f / 2
				- this.pixelCenter.x % SMALL_TILE_SIZE);
		this.seedOffsetY = Math.round(this.viewHeight * 1.0f / 2 - (SMALL_TILE_SIZE - this.pixelCenter.y
				% SMALL_TILE_SIZE));

		// traffic tiles count their rows from the top of the world
		this.rttSeedTileX = (int) Math.floor(this.pixelCenter.x / LARGE_TILE_SIZE);
		// At zoom 10 with y 1000 the measure is 262144 - 1000 = 261144, so the row is floor(261144
		// / 256) = 1020 and the y offset is 400 - 24 = 376.
		this.rttSeedTileY = (int) Math
				.floor((this.worldSize - this.pixelCenter.y) / LARGE_TILE_SIZE);
		this.rttSeedOffsetX = Math.round(this.viewWidth * 1.0f / 2 - this.pixelCenter.x
				% LARGE_TILE_SIZE);
		this.rttSeedOffsetY = Math.round(this.viewHeight * 1.0f / 2 - ((int) (this.worldSize - this.pixelCenter.y))
				% LARGE_TILE_SIZE);
	}

	/**
	 * Builds the key used for both the cache and the download request, zoom/xDir/yDir/x_y, with
	 * tiles grouped into folders packSize wide. For example, zoom 10, packSize 16, x 40 and y 7
	 * give 10/2/0/40_7.
	 */
	private String buildTileName(int packSize, int x, int y) {
		int zDir = this.zoomLevel;
		int xDir = (int) Math.floor(x / packSize);
		int yDir = (int) Math.floor(y / packSize);

		StringBuffer nameBuf = new StringBuffer();
		nameBuf.append(zDir).append("/");
		nameBuf.append(xDir).append("/");
		nameBuf.append(yDir).append("/");
		nameBuf.append(x).append("_");
		nameBuf.append(y);

		return nameBuf.toString();
	}

	/**
	 * 2 while a further zoom-in is possible, otherwise 1.
	 */
	public float getScaleFactor() {
		float factor = 1.0F;
		if (canZoomIn()) {
			factor = 2.0F;
		}
		return factor;
	}

	/**
	 * 0.5 while a further zoom-out is possible, otherwise 1.
	 */
	public float getInverseScaleFactor() {
		float sf = 1;
		if (canZoomOut()) {
			sf = HALF_SCALE;
		}
		return sf;
	}

	public void zoomIn() {
		setZoomLevel(this.zoomLevel + 1);
	}

	public void zoomOut() {
		setZoomLevel(this.zoomLevel - 1);
	}

	/**
	 * Either way a refresh is requested, so turning traffic on loads traffic tiles and turning it
	 * off still refreshes the base layer.
	 */
	public void setTrafficEnabled(boolean trafficOn) {
		this.trafficEnabled = trafficOn;
		refreshTiles();
	}

	public boolean isTrafficEnabled() {
		return this.trafficEnabled;
	}

	public boolean canZoomIn() {
		return this.zoomLevel < MAX_ZOOM;
	}

	public boolean canZoomOut() {
		return this.zoomLevel > MIN_ZOOM;
	}

	/**
	 * Picks the zoom at which the pixel span from center to center+span fits the view. It halves
	 * the span for each level out, and doubles it for each level in while the doubled span still
	 * fits. For example, with a 480x800 view and a 1000x300 span, two steps out give 250x75, so
	 * the level drops by 2.
	 */
	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		Point spanPoint = geoToPixel(new GeoPoint(
				this.center.getLatitudeE6() + latSpanE6, this.center.getLongitudeE6()
				+ lonSpanE6));

		if (this.pixelCenter != null) {
			int nowW = spanPoint.x - this.pixelCenter.x;
			int nowH = spanPoint.y - this.pixelCenter.y;

			int targetLevel = this.zoomLevel;
			if ((nowW > this.viewWidth) || (nowH > this.viewHeight)) {
				while ((targetLevel > MIN_ZOOM)
						&& ((nowW > this.viewWidth) || (nowH > this.viewHeight))) {
					targetLevel--;
					nowW /= 2;
					nowH /= 2;
				}
			} else
				while ((targetLevel < MAX_ZOOM) && (nowW * 2 <= this.viewWidth)
					&& (nowH * 2 <= this.viewHeight)) {
				targetLevel++;
				nowW *= 2;
				nowH *= 2;
			}

			if (targetLevel != this.zoomLevel)
				setZoomLevel(targetLevel);
		}
	}

	/**
	 * Background worker for one layer. update() stores the newest seed and bumps requestGen, and
	 * the thread loops until processedGen catches up. Several updates during one pass therefore
	 * collapse into a single further pass with the latest seed. start() launches a thread only
	 * when none is marked running.
	 */
	class TileLoader implements Runnable {
		private TileDownloader downloader;
		private TileCache cache;
		private ArrayList<TileDrawInfo> drawInfos;
		private byte[] drawLock;
		private int tileSize;
		private int packSize;
		private boolean reverseY;
		private int seedX;
		private int seedY;
		private float seedLeft;
		private float seedTop;
		/**
		 * requestGen counts update calls; processedGen is the generation the latest pass started
		 * from.
		 */
		private int processedGen = 0;
		private int requestGen = 0;
		private boolean refreshNeeded = false;
		private Thread thread = null;
		private boolean running = false;


		/**
		 * A missing tile and its distance from the seed tile; lower priority values are fetched
		 * first.
		 */
		class TileRequest {
			int priority;
			String tileName;

			TileRequest(int priority, String tileName) {
				this.priority = priority;
				this.tileName = tileName;
			}
		}
		Comparator<TileRequest> comparator = new TileRequestComparator(this);

		TileLoader(TileDownloader loader, TileCache cache,
				ArrayList<TileDrawInfo> drawInfo, byte[] drawLock,
				int tileSize, int packSize, boolean reverseY) {
			this.downloader = loader;
			this.cache = cache;
			this.drawInfos = drawInfo;
			this.drawLock = drawLock;
			this.tileSize = tileSize;
			this.packSize = packSize;
			this.reverseY = reverseY;
		}

		/**
		 * Synchronised with the end-of-run check in run(), so every update is either picked up by
		 * the loop or triggers a restart there.
		 */
		synchronized void update(boolean refresh, int seedX, int seedY, float seedLeft, float seedTop) {
			this.requestGen += 1;
			this.refreshNeeded = refresh;
			this.seedX = seedX;
			this.seedY = seedY;
			this.seedLeft = seedLeft;
			this.seedTop = seedTop;
			if (refresh)
				this.downloader.setRefreshNeeded(true);
			start();
		}

		void start() {
			if (!this.running) {
				this.running = true;
				this.thread = new Thread(this);
				this.thread.start();
			}
		}

		/**
		 * Runs under drawLock so it cannot interleave with a layout pass; the nulled references
		 * make the run loop's checks fail and end the thread.
		 */
		void stop() {
			synchronized (this.drawLock) {
				this.running = false;
				this.downloader = null;
				this.cache = null;
				this.drawInfos = null;
				if (this.thread != null)
					this.thread.interrupt();
				this.thread = null;
			}
		}

		@Override
		public void run() {
			while ((this.running) && (this.requestGen != this.processedGen)
					&& (this.thread != null) && (this.downloader != null)
					&& (this.cache != null) && (this.drawInfos != null)) {
				this.processedGen = this.requestGen;
				boolean refresh = this.refreshNeeded;
				// Tile counts on each side of the seed tile. For example, seedLeft 136 with
				// 128-pixel tiles and a 480-pixel view gives leftSize = ceil(136/128) = 2 and
				// rightSize = ceil((480 - 136 - 128)/128) = 2, so columns -2..2 are laid out.
				int leftSize = (int) Math.ceil(this.seedLeft / this.tileSize);
				int rightSize = (int) Math
						.ceil((MapState.this.viewWidth * 1.0F - this.seedLeft - this.tileSize)
								/ this.tileSize);
				int topSize = (int) Math.ceil(this.seedTop / this.tileSize);
				int bottomSize = (int) Math
						.ceil((MapState.this.viewHeight * 1.0F - this.seedTop - this.tileSize)
								/ this.tileSize);

				// The draw list is emptied and rebuilt under drawLock, so RedrawHandler never sees
				// a half-built list. It holds only tiles already cached, and the rest become
				// requests.
				synchronized (this.drawLock) {
					if (this.drawInfos != null) {
						while (!this.drawInfos.isEmpty()) {
							TileDrawInfo oldInfo = this.drawInfos.remove(0);
							oldInfo.data = null;
						}
						this.drawInfos.clear();
					}
					ArrayList<TileRequest> requests = new ArrayList<TileRequest>();
					for (int i = -leftSize; (i <= rightSize); i++) {
						if ((this.cache == null) || (this.drawInfos == null))
							continue;
						int tileX;
						int j;
						// Base rows grow northwards, so row j sits j tiles above the seed on
						// screen, ranging from -bottomSize to topSize; priority is the squared
						// distance from the seed tile.
						if (!this.reverseY) {
							for (j = -bottomSize; j <= topSize; j++) {
								tileX = this.seedX + i;
								int tileY = this.seedY + j;
								String bmpName = buildTileName(this.packSize, tileX, tileY);
								TileCache.CacheItem cacheItem = this.cache.get(bmpName);
								if (cacheItem == null) {
									requests.add(new TileRequest(i * i + j * j,
											bmpName));
								} else {
									TileDrawInfo tileDrawInfo = new TileDrawInfo();
									tileDrawInfo.data = cacheItem.data;
									tileDrawInfo.x = (this.seedLeft + i * this.tileSize);
									tileDrawInfo.y = (this.seedTop - j * this.tileSize);
									this.drawInfos.add(tileDrawInfo);
								}
							}
						} else {
							// Traffic rows grow downwards, so y is seedTop + j*tileSize and
							// priority is the distance |i| + |j|.
							for (j = -topSize; j <= bottomSize; j++) {
								tileX = this.seedX + i;
								int tileY = this.seedY + j;
								String bmpName = buildTileName(this.packSize, tileX, tileY);
								TileCache.CacheItem cacheItem = this.cache.get(bmpName);
								if (cacheItem == null) {
									requests.add(new TileRequest(Math.abs(i)
											+ Math.abs(j), bmpName));
								} else {
									TileDrawInfo tileDrawInfo = new TileDrawInfo();
									tileDrawInfo.data = cacheItem.data;
									tileDrawInfo.x = (this.seedLeft + i * this.tileSize);
									tileDrawInfo.y = (this.seedTop + j * this.tileSize);
									this.drawInfos.add(tileDrawInfo);
								}
							}
						}
					}
					// Missing tiles are sorted nearest-first and sent as one comma-separated list
					// in a single download call.
					if (!requests.isEmpty()) {
						StringBuilder strDownload = new StringBuilder();
						Collections.sort(requests, this.comparator);
						int size = requests.size();
						for (int i = 0; i < size; i++) {
							TileRequest request = requests.get(i);
							if (i != 0)
								strDownload.append(",");
							strDownload.append(request.tileName);
						}
						if (this.downloader != null)
							this.downloader.download(strDownload.toString(), refresh);
					}
					while (!requests.isEmpty()) {
						TileRequest doneRequest = requests.remove(0);
						doneRequest.tileName = null;
					}
					requests.clear();
				}
				// Only refresh passes post a redraw, and they do so after drawLock is released.
				if (refresh)
					MapState.this.sendRedraw();
			}
			// Comparing thread with the current thread keeps a stopped loader, whose thread is
			// null, from restarting.
			synchronized (this) {
				this.running = false;
				// An update that came in after the loop ended still gets processed.
				if ((this.requestGen != this.processedGen)
						&& (this.thread == Thread.currentThread()) && (this.downloader != null))
					start();
			}
		}
	}

	/**
	 * Repaints both off-screen bitmaps on the thread that owns this Handler, then invalidates the
	 * MapView so draw() copies them. A redraw that arrives during a pan or scale is dropped
	 * entirely.
	 */
	private class RedrawHandler extends Handler {
		private static final int MSG_REDRAW = 0;

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_REDRAW:
				if ((MapState.this.panning) || (MapState.this.scaling))
					return;
				synchronized (MapState.this.bitmapLock) {
					if ((MapState.this.bitmap != null) && (MapState.this.canvas != null)
							&& (MapState.this.drawInfos != null)
							&& (MapState.this.linePaint != null)
							&& (MapState.this.fillPaint != null)) {
						// Every repaint starts from the fill colour and the grid; each tile is
						// decoded from its bytes and recycled right after drawing.
						MapState.this.bitmap.eraseColor(0xFFE5E9E6);
						synchronized (MapState.this.drawLock) {
							int i;
							for (i = 1; i <= MapState.this.gridCountX; i++) {
								MapState.this.canvas.drawLine(i * GRID_SPACING, 0.0F, i
										* GRID_SPACING, MapState.this.viewHeight,
										MapState.this.linePaint);
							}
							for (i = 1; i <= MapState.this.gridCountY; i++) {
								MapState.this.canvas.drawLine(0.0F, i * GRID_SPACING,
										MapState.this.viewWidth, i * GRID_SPACING,
										MapState.this.linePaint);
							}
							int size = MapState.this.drawInfos.size();
							for (i = 0; i < size; i++) {
								// the map started moving: stop here without invalidating
								if ((MapState.this.panning) || (MapState.this.scaling))
									return;
								MapState.TileDrawInfo tileDrawInfo = MapState.this.drawInfos
										.get(i);
								if (tileDrawInfo.data != null) {
									try {
										Bitmap bmp = BitmapFactory.decodeByteArray(
												tileDrawInfo.data,
												0, tileDrawInfo.data.length);
										MapState.this.canvas.drawBitmap(bmp, tileDrawInfo.x,
												tileDrawInfo.y, MapState.this.linePaint);
										bmp.recycle();
									} catch (Exception ignored) {}
								} else {
									// Entries without data get a fill rectangle the size of a base
									// tile.
									MapState.this.canvas.drawRect(tileDrawInfo.x, tileDrawInfo.y,
											tileDrawInfo.x + SMALL_TILE_SIZE, tileDrawInfo.y
													+ SMALL_TILE_SIZE, MapState.this.fillPaint);
								}
							}
						}
					}
				}
				if (MapState.this.isTrafficEnabled()) {
					synchronized (MapState.this.rttBitmapLock) {
						if ((MapState.this.rttBitmap != null)
								&& (MapState.this.rttDrawInfos != null)
								&& (MapState.this.rttCanvas != null)
								&& (MapState.this.linePaint != null)) {
							// 16777215 is 0x00FFFFFF, whose alpha is zero, so the traffic bitmap
							// starts fully transparent over the base layer.
							MapState.this.rttBitmap.eraseColor(16777215);
							synchronized (MapState.this.rttDrawLock) {
								int size = MapState.this.rttDrawInfos.size();
								for (int i = 0; i < size; i++) {
									// the map started moving: stop here without invalidating
									if ((MapState.this.panning) || (MapState.this.scaling))
										return;
									MapState.TileDrawInfo tileDrawInfo = MapState.this.rttDrawInfos
											.get(i);
									if (tileDrawInfo.data != null) {
										try {
											Bitmap bmp = BitmapFactory.decodeByteArray(
													tileDrawInfo.data, 0, tileDrawInfo.data.length);
											MapState.this.rttCanvas.drawBitmap(bmp,
													tileDrawInfo.x, tileDrawInfo.y, MapState.this.linePaint);
											bmp.recycle();
										} catch (Exception e) {
										}
									}
								}
							}
						}
					}
				}

				if (MapState.this.matrix != null) {
					MapState.this.matrix.setTranslate(-MapState.ZERO_OFFSET * MapState.this.viewCenterX, -MapState.ZERO_OFFSET
							* MapState.this.viewCenterY);
				}
				if (MapState.this.mapView != null)
					MapState.this.mapView.invalidate();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Transform draw() applies to both bitmaps; it is reset to the ZERO_OFFSET translation on
	 * resize and after each redraw.
	 */
	public Matrix matrix = new Matrix();

	public boolean scaling = false;

	public boolean instantScale = false;

	public boolean panning = false;

	public boolean pinching = false;

	public float shiftX;
	public float shiftY;

	/**
	 * Paints the base bitmap, then the traffic bitmap over it, each under its own lock so a resize
	 * or repaint cannot swap a bitmap mid-draw.
	 */
	public void draw(Canvas canvas, Paint paint) {
		synchronized (this.bitmapLock) {
			if ((this.bitmap != null) && (this.matrix != null))
				canvas.drawBitmap(this.bitmap, this.matrix, paint);
		}
		if (isTrafficEnabled()) {
			synchronized (this.rttBitmapLock) {
				if ((this.rttBitmap != null) && (this.matrix != null))
					canvas.drawBitmap(this.rttBitmap, this.matrix, paint);
			}
		}
	}

}
