/*
 * Overlay of points of interest. Tapping a point shows its address, with an "地址:" prefix, in a
 * toast and returns true so the tap is consumed.
 */
package com.qq.ishare.lbs.soso;

import android.app.Activity;

import com.qq.ishare.component.CustomToast;
import com.tencent.mapapi.service.PoiInfo;
import com.tencent.mapapi.service.PoiOverlay;
import com.tencent.mapapi.tiles.MapView;

public class SamplePoiOverlay extends PoiOverlay {

	private Activity activity;

	public SamplePoiOverlay(Activity a, MapView mapView) {
		super(a, mapView);
		activity = a;

	}
	
	@Override
	protected boolean onTap(int index) {
		PoiInfo poi = getPoi(index);
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("地址:" + poi.addr + "\n");
		CustomToast.showMessage(stringBuffer.toString(), 1);
		return true;
	}
}
