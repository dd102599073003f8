/*
 * Shows one named location on a map and puts its name in the title bar. The name and coordinates
 * come from the launching intent's "location", "lat" and "lon" extras. The map view is set up in
 * onCreate; each onStart reads the intent, adds a fresh POI overlay, sets the zoom and centres on
 * a single marker.
 */
package com.qq.ishare.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.component.TitleButton;
import com.qq.ishare.lbs.soso.SamplePoiOverlay;
import com.qq.ishare.utility.Log;
import com.tencent.mapapi.service.PoiInfo;
import com.tencent.mapapi.service.PoiOverlay;
import com.tencent.mapapi.tiles.GeoPoint;
import com.tencent.mapapi.tiles.MapActivity;
import com.tencent.mapapi.tiles.MapView;

import java.util.ArrayList;
import java.util.List;

public class ShowLBSActivity extends MapActivity{
	
	private MapView mapView;
	/**
	 * Zoom level applied in each onStart.
	 */
	private int zoomLevel = 14;
	private PoiOverlay poiOverlay;
	private List<PoiInfo> poiList;
	private TitleButton  titleButton;
	
	/**
	 * Skips drawing when either coordinate is -1. A fresh one-item list is built on each call, and
	 * the map animates to that marker.
	 */
	private void showLocation(int lat, int lon, String name) {
		if(lat == -1 || lon == -1){
			return;
		}
		
		poiList = new ArrayList<PoiInfo>();
		PoiInfo mypoiInfo = new PoiInfo();

		mypoiInfo.addr = name;
		mypoiInfo.name = name;
		mypoiInfo.point = new GeoPoint(lat, lon);

		poiList.add(mypoiInfo);

		poiOverlay.setData(poiList);
		poiOverlay.animateTo();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Application-wide state saved by onSaveInstanceState is restored before the layout is
		// built.
		IShareApplication.getInstance().restoreState(savedInstanceState);
		Log.logInfo("ShowLBSActivity", "ShareLBSActivity-onCreate-RestoreInstanceState");
		setContentView(R.layout.show_lbs_main);

		Log.logWarn("ShowLBSActivity", "onCreate");
		IShareApplication.getInstance().addActivity(this);
		setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT); // 设置屏幕方向为竖屏
		
		mapView = (MapView) findViewById(R.id.show_lbs_mapview);
		titleButton = (TitleButton)findViewById(R.id.title_show_lbs);
		mapView.preLoad();

		
	}
	
	@Override
	protected void onDestroy() {

		super.onDestroy();
		Log.logWarn("ShowLBSActivity", "onDestroy");
		IShareApplication.getInstance().removeActivity(this);
		if (poiList != null) {
			poiList.clear();
			poiList = null;
		}
		titleButton = null;
		poiOverlay = null;
		mapView = null;
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		
		IShareApplication.getInstance().restoreState(savedInstanceState);
		Log.logInfo("ShowLBSActivity", "ShowLBSActivity-onRestoreInstanceState");
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		IShareApplication.getInstance().saveState(outState);
		Log.logInfo("ShowLBSActivity", "ShowLBSActivity-onSaveInstanceState");
	}
	
	
	@Override
	protected void onStart() {
		super.onStart();
		Intent locationIntent = this.getIntent();
		String location = locationIntent.getStringExtra("location");
		// Missing coordinates default to 0, not -1, so showLocation draws a marker at 0,0 instead
		// of skipping.
		int lat = locationIntent.getIntExtra("lat", 0);
		int lon = locationIntent.getIntExtra("lon", 0);
		

		if (location != null && !location.equals("")){
			titleButton.setTitleText(location);
		}
		else{
			titleButton.setTitleText("");
		}

		// 加载poi图标
		poiOverlay = new SamplePoiOverlay(this, mapView);
		mapView.getOverlays().add(poiOverlay);
		Log.logWarn("ShowLBSActivity", "Overlaycount = "+mapView.getOverlays().size());
		// 设置地图初始地图显示时，显示地图的级数
		mapView.getController().setZoom(zoomLevel);

		showLocation(lat, lon,location);
	}

}
