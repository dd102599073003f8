/*
 * Shows places as pins. setData rebuilds the overlay items from the PoiInfo list, and populate has
 * ItemizedOverlay read them back through size and createItem. invalidate then redraws the map.
 * pois and overlayItems stay index-aligned, so getPoi(i) is the place behind item i.
 */
package com.tencent.mapapi.service;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.tencent.map.drawable.ResourceLoader;
import com.tencent.mapapi.tiles.ItemizedOverlay;
import com.tencent.mapapi.tiles.MapView;
import com.tencent.mapapi.tiles.OverlayItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks a list of places on the map, each with a pin whose tip stands on the place. Subclasses
 * react to a tap on a pin through onTap(int).
 */
public class PoiOverlay extends ItemizedOverlay<OverlayItem> {
	private final MapView mapView;
	private final Drawable marker;
	private List<PoiInfo> pois = new ArrayList<PoiInfo>();
	private final List<OverlayItem> overlayItems = new ArrayList<OverlayItem>();

	public PoiOverlay(Activity activity, MapView mapView) {
		// boundCenterBottom sets the marker's bounds so that its bottom centre falls on the item's
		// point.
		this(mapView, boundCenterBottom(ResourceLoader.loadDrawable(activity, "mark_poi.png")));
	}

	private PoiOverlay(MapView mapView, Drawable marker) {
		super(marker);
		this.mapView = mapView;
		this.marker = marker;
	}

	/** Shows the given places in place of the earlier ones. */
	public void setData(List<PoiInfo> data) {
		// A null list becomes an empty one, so the old pins are cleared and size becomes 0.
		pois = data != null ? data : new ArrayList<PoiInfo>();
		overlayItems.clear();
		for (PoiInfo poi : pois) {
			OverlayItem item = new OverlayItem(poi.point, poi.name, poi.addr);
			item.setMarker(marker);
			overlayItems.add(item);
		}
		// populate must run after the items change and before drawing, or the overlay goes on
		// showing the old set.
		populate();
		mapView.invalidate();
	}

	/** Moves the map to the first place. */
	public void animateTo() {
		if (size() > 0) {
			// The size check keeps getCenter from being called when there are no items.
			mapView.getController().animateTo(getCenter());
		}
	}

	public PoiInfo getPoi(int index) {
		return pois.get(index);
	}

	@Override
	protected OverlayItem createItem(int i) {
		return overlayItems.get(i);
	}

	@Override
	public int size() {
		return overlayItems.size();
	}
}
