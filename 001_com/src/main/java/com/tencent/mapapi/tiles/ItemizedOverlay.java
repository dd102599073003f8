package com.tencent.mapapi.tiles;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 为 MapView 提供一组 {@link OverlayItem} 的绘制和响应用户点击事件的服务类。
 *
 * @param <Item> 进行处理的 {@link OverlayItem} 子类。
 */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay implements Overlay.Snappable {
	/** 焦点改变事件监听器。 */
	public interface OnFocusChangeListener {
		/**
		 * 获得焦点时触发此事件。
		 *
		 * @param overlay 事件所属覆盖物。
		 * @param newFocus 新的焦点项。
		 */
		void onFocusChanged(ItemizedOverlay overlay, OverlayItem newFocus);
	}

	/** 存储焦点项的索引。 */
	private int focusedIndex = 0;

	/** 存储是否绘制焦点项的标志。 */
	private boolean drawFocusedItem = true;

	/** 存储实际的项数据的 ArrayList 对象。 */
	private ArrayList<Item> items = new ArrayList<Item>();

	/** 存储项的绘制顺序。 */
	private int[] drawOrder = null;
	/**
	 * Cached from size() by populate(). Every loop uses this value, so populate() must run after
	 * the data changes.
	 */
	private int itemCount;
	/**
	 * Set on each onTap and read by hitTest.
	 */
	private MapView mapView;
	
	/** 存储用于显示项的 {@link Drawable} 对象。 */
	private Drawable defaultMarker;

	/** 存储覆盖物是否已经按绘制顺序排序的标志。 */
	private boolean ordered = false;

	/** 存储焦点项改变事件监听器。 */
	private OnFocusChangeListener focusChangeListener = null;
  
	/** 纬度排序比较器。 */
	class LatitudeComparator implements Comparator {
		@Override
		@SuppressWarnings("unchecked")
		public int compare(Object o1, Object o2) {
			Item item1 = (Item) o1;
			Item item2 = (Item) o2;
			// Sorts by descending latitude, so northern items come first and southern items are
			// drawn over them.
			int lat1 = item1.getPoint().getLatitudeE6();
			int lat2 = item2.getPoint().getLatitudeE6();
			return lat1 > lat2 ? -1 : (lat1 < lat2 ? 1 : 0);
		}
	}

	/**
	 * 构造函数。
	 *
	 * @param defaultMarker 用于显示项的 {@link Drawable} 对象。
	 */
	public ItemizedOverlay(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	/**
	 * 返回指定索引位置处的 {@link OverlayItem}。
	 *
	 * @param i 要获得的 {@link OverlayItem} 子类索引。
	 * @return 对应于指定索引的 {@link OverlayItem} 子类。
	 */
	protected abstract Item createItem(int i);
	/**
	 * 返回该覆盖物中 {@link OverlayItem} 的数目。
	 *
	 * @return 该覆盖物中 {@link OverlayItem} 的数目。
	 */
	public abstract int size();

	/** 清除 {@link Overlay} 使用的数据结构。 */
	@Override
	public void clear() {
		// Each item is cleared as it is removed. Afterwards the overlay holds no item list, marker
		// or view.
		super.clear();
		if (items != null) {
			while (!items.isEmpty()) {
				Item i = items.remove(0);
				i.clear();
			}
			items.clear();
		}

		items = null;
		if (defaultMarker != null) {
			defaultMarker.setCallback(null);
		}

		defaultMarker = null;
		mapView = null;
		drawOrder = null;
	}

	/**
	 * 使给定的 {@link Drawable} 位于中心下方。
	 *
	 * 例如，提供一个 pin 类型（尾端在下，头在上并且居中）的 {@link Drawable} 使用本方法，它的尾
	 * 端正好位于坐标的下面。
	 * 
	 * @param balloon {@link Drawable} 对象或将要调整的 {@link Drawable} 对象。
	 * @return 在中心下方的 {@link Drawable} 对象。
	 */
	protected static Drawable boundCenterBottom(Drawable balloon) {
		// A 20x30 drawable gets bounds (-10,-30,10,0), putting its bottom center on the point.
		balloon.setBounds(-balloon.getIntrinsicWidth() / 2, -balloon.getIntrinsicHeight(),
			balloon.getIntrinsicWidth() / 2, 0);
		return balloon;
	}
  
	/**
	 * 使给定的 {@link Drawable} 位于中心位置。
	 *
	 * 例如，提供一个纯 pin 类型（头在上并且居中）的 {@link Drawable} 使用本方法，它的中心
	 * 正好位于坐标上。
	 *
	 * @param balloon {@link Drawable} 对象或将要调整的 {@link Drawable} 对象。
	 * @return 在中心的 {@link Drawable} 对象。
	 */
	protected static Drawable boundCenter(Drawable balloon) {
		// A 20x30 drawable gets bounds (-10,-15,10,15).
		balloon.setBounds(-balloon.getIntrinsicWidth() / 2, -balloon.getIntrinsicHeight() / 2,
			balloon.getIntrinsicWidth() / 2, balloon.getIntrinsicHeight() / 2);
		return balloon;
	}

	/**
	 * 通过首项得到该覆盖物的中心。
	 *
	 * @return 首项的 GeoPoint 坐标。
	 */
	public GeoPoint getCenter() {
		// Returns the first item's point, not an average. Returns (0,0) when empty.
		return itemCount > 0 ? createItem(0).mPoint : new GeoPoint(0, 0);
	}

	/**
	 * 获得指定索引的项的绘制索引。
	 *
	 * @param drawingOrder 表示绘制顺序中的一项的整形索引。
	 * @return 绘制顺序中对应于 drawingOrder 的项的整形索引。
	 */
	protected int getIndexToDraw(int drawingOrder) {
		// The order is built once per populate(). Sorted items are matched back to createItem
		// indexes by reference, so createItem must return the same instance for the same index.
		// The list is emptied once the order is built.
		if (ordered == false) {
			Collections.sort(items, new LatitudeComparator());
			drawOrder = new int[itemCount];
			for (int i = 0; i < itemCount; i++) {
				for (int j = 0; j < itemCount; j++) {
					if (items.get(i) == createItem(j)) {
						drawOrder[i] = j;
					}
				}
			}
      
			items.clear(); 
			ordered = true;
		}

		// drawingOrder must be below itemCount.
		return drawOrder[drawingOrder];
	}

	/**
	 * 绘制该覆盖物在地图上显示的像素点。
	 */
	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		int x;
		int y;

		if (itemCount == 0) {
			return;
		}

		if (!shadow) {
			for (int i = 0; i < itemCount; i++) {
				// The focused item is skipped here so it can be drawn last, on top.
				if (createItem(getIndexToDraw(i)) == getFocus()) 
					continue;
				
				Point curScreenCoords = mapView.getProjection().toPixels(createItem(getIndexToDraw(i)).mPoint, null);
					
				// The marker bounds offset the projected point, so bounds set by boundCenterBottom
				// put the pin tip on the location.
				x = curScreenCoords.x + createItem(getIndexToDraw(i)).getMarker(0).getBounds().left;
				y = curScreenCoords.y + createItem(getIndexToDraw(i)).getMarker(0).getBounds().top;

				drawAt(canvas, createItem(getIndexToDraw(i)).getMarker(0), x, y, shadow);
			}
			
			// When this is false the focused item is not drawn at all, because the loop above
			// skipped it.
			if (drawFocusedItem && focusedIndex < itemCount) {
				Point curScreenCoords = mapView.getProjection().toPixels(createItem(focusedIndex).mPoint, null);
					
				x = curScreenCoords.x + createItem(focusedIndex).getMarker(0).getBounds().left;
				y = curScreenCoords.y + createItem(focusedIndex).getMarker(0).getBounds().top;

				drawAt(canvas, createItem(focusedIndex).getMarker(0), x, y, shadow);
			}
		} else {
			for (int i = 0; i < itemCount; i++) {
				Point curScreenCoords = mapView.getProjection().toPixels(createItem(getIndexToDraw(i)).mPoint, null);

				x = curScreenCoords.x + createItem(getIndexToDraw(i)).getMarker(0).getBounds().left;
				y = curScreenCoords.y + createItem(getIndexToDraw(i)).getMarker(0).getBounds().top;

				// Shifts the shadow down so its bottom lines up with the marker's bottom. A 40 px
				// marker with a 10 px shadow moves it 30 px.
				int height = createItem(getIndexToDraw(i)).getMarker(0).getIntrinsicHeight()
					- createItem(getIndexToDraw(i)).getMarkerShadow().getIntrinsicHeight();
                y += height;

				drawAt(canvas, createItem(getIndexToDraw(i)).getMarkerShadow(), x, y, shadow);
			}
		}
	}

	/**
	 * 获得该覆盖物在纬度上的跨度。
	 *
	 * @return 俯视屏幕时该覆盖物在纬度上的跨度。
	 */
	public int getLatSpanE6() {
		int maxLat;
		int minLat;

		if (itemCount > 0) {
			maxLat = createItem(0).getPoint().getLatitudeE6();
			minLat = createItem(0).getPoint().getLatitudeE6();
		} else {
			return 0;
		}

		for (int i = 0; i < itemCount; i++) {
			if (createItem(i).getPoint().getLatitudeE6() > maxLat) {
				maxLat = createItem(i).getPoint().getLatitudeE6();
			}

			if (createItem(i).getPoint().getLatitudeE6() < minLat) {
				minLat = createItem(i).getPoint().getLatitudeE6();
			}
		}

		// In microdegrees. A single item gives 0.
		return maxLat - minLat;
	}

	/**
	 * 获得该覆盖物在经度上的跨度。
	 *
	 * @return 俯视时该覆盖物在经度上的跨度。
	 */
	public int getLonSpanE6() {
		int maxLon;
		int minLon;

		if (itemCount > 0) {
			maxLon = createItem(0).getPoint().getLongitudeE6();
			minLon = createItem(0).getPoint().getLongitudeE6();
		} else {
			return 0;
		}

		for (int i = 0; i < itemCount; i++) {
			if (createItem(i).getPoint().getLongitudeE6() > maxLon) {
				maxLon = createItem(i).getPoint().getLongitudeE6();
			}

			if (createItem(i).getPoint().getLongitudeE6() < minLon) {
				minLon = createItem(i).getPoint().getLongitudeE6();
			}
		}

		return maxLon - minLon;
	}

	/**
	 * 使用交替调用 {@link #size} 和 {@link #createItem} 的方法
	 * 为覆盖物创建项列表。
	 */
	protected final void populate() {
		// Resets ordered so the draw order is rebuilt on the next draw.
		itemCount = size();
		items.clear();
		ordered = false;
		for (int i = 0; i < itemCount; i++) {
			items.add(createItem(i));
		}
	}

	/**
	 * 设置最后焦点项的索引，改变此设置可切换焦点项。
	 *
	 * @param lastFocusedIndex 最后焦点项的索引。
	 */
	protected void setLastFocusedIndex(int lastFocusedIndex) {
		// No range check is made. getFocus() returns null when the index is at or past itemCount.
		focusedIndex = lastFocusedIndex;
	}

	/**
	 * 设置特定的项为焦点项。如果项存在于
	 * 覆盖物中，焦点改变监听器将被触发。
	 * 
	 * @param item 新的焦点项。
	 */
	public void setFocus(Item item) {
		// Matches by reference. When no item matches, focus is unchanged and the listener is not
		// called.
		for (int i = 0; i < itemCount; i++) {
			if (item == createItem(i)) {
				focusedIndex = i;
				if (focusChangeListener != null) {
					focusChangeListener.onFocusChanged(this, item);
				}
			}
		}
	}

	/**
	 * 获得焦点项。
	 *
	 * @return 焦点项。
	 */
	public Item getFocus() {
		return focusedIndex < itemCount ? createItem(focusedIndex) : null;
	}

	/**
	 * 获得最后的焦点项的索引。
	 *
	 * @return 最后的焦点项的索引。
	 */
	public final int getLastFocusedIndex() {
		return focusedIndex;
	}

	/**
	 * 获得特定索引的项。
	 *
	 * @param position 所要获得项的索引。
	 * @return 指定索引处的项。
	 */
	public final Item getItem(int position) {
		return position < itemCount ? createItem(position) : null;
	}

	/**
	 * 移动覆盖物到下一个焦点项。此方法是循环的，所以调用本方法时，
	 * 如果目前的焦点项是覆盖物中的最后一项，下一个焦点项将是
	 * 覆盖物中的第一项。
	 *
	 * @param forward 为 true 时向前移动，否则向后移动。
	 * @return 新的焦点项。
	 */
	public Item nextFocus(boolean forward) {
		// Returns the neighbour and notifies the listener but leaves focusedIndex unchanged. Wraps
		// around: with 3 items, forward from index 2 gives index 0.
		Item item = null;
		int focusableItemsCount = itemCount;

		if (focusableItemsCount > 0) {
			if (forward) {
				if (focusedIndex == focusableItemsCount - 1) {
					if (focusChangeListener != null) {
						focusChangeListener.onFocusChanged(this, createItem(0));
					}
					item = createItem(0);
				} else {
					if (focusChangeListener != null) {
						focusChangeListener.onFocusChanged(this, createItem(focusedIndex+1));
					}
					item = createItem(focusedIndex + 1);
				}
			} else {
				if (focusedIndex == 0) {
					if (focusChangeListener != null) {
						focusChangeListener.onFocusChanged(this, createItem(focusableItemsCount - 1));
					}
					item = createItem(focusableItemsCount - 1);
				} else {
					if (focusChangeListener != null) {
						focusChangeListener.onFocusChanged(this, createItem(focusedIndex - 1));
					}
					item = createItem(focusedIndex - 1);
				}
			}
		}

		return item;
	}

	/**
	 * 处理地图被点击的事件。
	 *
	 * @param p 点击地图的地点。
	 * @param mapView 被点击的 {@link MapView} 对象。
	 * @return 一个布尔值，表示该函数已经处理了此事件。
	 */
	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		// Stored here because hitTest projects through it. The first hit in index order wins, and
		// the view is redrawn whatever onTap(int) returns.
		this.mapView = mapView;
		if (itemCount == 0) {
			return false;
		}
	
		for (int i = 0; i < itemCount; i++) {
			// Latitude is passed as hitX and longitude as hitY, matching the GeoPoint constructor
			// order.
			if (hitTest(createItem(i), createItem(i).getMarker(0), p.getLatitudeE6(), p.getLongitudeE6())) {
				onTap(i);
				mapView.invalidate();
				return true;
			}
		}

		return false;
	}
	
	/**
	 * 检查点击点是否落在某项的最小可触摸区域内，若是则将其“粘附”到该项。
	 *
	 * @param x 点击点的横坐标。
	 * @param y 点击点的纵坐标。
	 * @param snapPoint 用于存储“粘附”的点。
	 * @param mapView 提供该覆盖物的 {@link MapView} 对象。
	 * 
	 * @return 表示事件是否已经处理的布尔值。
	 */
	@Override
	public boolean onSnapToItem(int x, int y, Point snapPoint, MapView mapView) {
		Rect markerBounds;  

		Rect itemRect = new Rect();

		Point itemPixPoint;
	
		// Each side of the touch area is at least 50 px, measured from defaultMarker's bounds. A
		// 20 px wide marker grows by 15 px each side.
		int minDistance = 50; 
		for (int i = 0; i < itemCount; i++) {
			Point p = new Point(x, y);

			itemPixPoint = null;
			itemPixPoint = mapView.getProjection().toPixels(createItem(i).getPoint(), itemPixPoint);
			markerBounds = defaultMarker.getBounds();
			itemRect.set(itemPixPoint.x + markerBounds.left, itemPixPoint.y + markerBounds.top,
				itemPixPoint.x + markerBounds.right, itemPixPoint.y + markerBounds.bottom);

			int realWidth  = itemRect.right - itemRect.left;
			int realHight = itemRect.bottom - itemRect.top;
			if (realWidth < minDistance) {
				itemRect.left = itemRect.left - (minDistance - realWidth) / 2;
				itemRect.right =itemRect.right + (minDistance - realWidth) / 2;
			}
			
			if (realHight < minDistance) {
				itemRect.top = itemRect.top - (minDistance - realHight) / 2;
				itemRect.bottom = itemRect.bottom + (minDistance - realHight) / 2;
			}

			if (itemRect.contains(p.x, p.y)) {
				snapPoint.set(itemPixPoint.x, itemPixPoint.y);
				return true;
			}
		}

		return false;
	}
	
	/**
	 * Returns false so the event passes on to other handlers.
	 */
	@Override
	public boolean onTrackballEvent(MotionEvent ev, MapView mapView) {
		return false;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent ev, MapView mapView) {
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev, MapView mapView) {
		return false;
	}

	/**
	 * 测定一个模拟命中是否命中特定的 {@link OverlayItem} 对象。
	 *
	 * @param item {@link OverlayItem} 对象。
	 * @param marker 与 item 相关联的 {@link Drawable} 对象。
	 * @param hitX 用于测试命中的地点的纬度，单位：微度。
	 * @param hitY 用于测试命中的地点的经度，单位：微度。
	 * @return 一个布尔值，表明是否命中了此项。
	 */
	protected boolean hitTest(Item item, Drawable marker,
		int hitX, int hitY) {
		Rect markerBounds;
		Rect itemRect = new Rect();
		GeoPoint tapGeoPoint = new GeoPoint(hitX, hitY);

		Point tapPixPoint = null;
		Point itemPixPoint = null;
			
		tapPixPoint = mapView.getProjection().toPixels(tapGeoPoint, tapPixPoint);
		itemPixPoint = mapView.getProjection().toPixels(item.getPoint(), itemPixPoint);
		markerBounds = marker.getBounds();
		itemRect.set(itemPixPoint.x + markerBounds.left, itemPixPoint.y + markerBounds.top,
			itemPixPoint.x + markerBounds.right, itemPixPoint.y + markerBounds.bottom);
			
		// A 20 px wide marker grows by 5 px each side to 30. Integer division makes 21 px grow by
		// 4 each side, to 29.
		int minDistance = 30;
			
		int realWidth  = itemRect.right - itemRect.left;
		int realHight = itemRect.bottom - itemRect.top;
		
		if (realWidth < minDistance) {
			itemRect.left = itemRect.left - (minDistance - realWidth) / 2;
			itemRect.right =itemRect.right + (minDistance - realWidth) / 2;
		}
			
		if (realHight < minDistance) {
			itemRect.top = itemRect.top - (minDistance - realHight) / 2;
			itemRect.bottom = itemRect.bottom + (minDistance - realHight) / 2; 
		}
			
		return itemRect.contains(tapPixPoint.x, tapPixPoint.y);
	}

	/**
	 * 设置 {@link OnFocusChangeListener} 对象。当焦点改变的时，该焦点改变的监听器将被触发。
	 *
	 * @param l {@link OnFocusChangeListener} 对象。
	 */
	public void setOnFocusChangeListener(OnFocusChangeListener l) {
		focusChangeListener = l;
		if (focusChangeListener != null && focusedIndex < itemCount) {
			// The new listener is called at once with the current focused item.
			focusChangeListener.onFocusChanged(this, createItem(focusedIndex));
		}
	}
	
	/**
	 * 设置是否绘制焦点项。
	 * 
	 * @param drawFocusItem
	 *            是否绘制焦点项，true：是，false：否。默认为 true。
	 */
	public void setDrawFocusedItem(boolean drawFocusItem) {
		drawFocusedItem = drawFocusItem;
	}

	/**
	 * 当覆盖物中的项被点击时触发此事件。
	 *
	 * @param index 点击项的整形索引。
	 * @return 一个布尔值，表明该调用是否有效，是否已经处理过事件。
	 */
	protected boolean onTap(int index) {
		// Subclasses override this to react to a tap. The return value is not used by
		// onTap(GeoPoint, MapView).
		return false;
	}

}
