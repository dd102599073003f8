/*
 * Shows a map and a list of nearby points of interest for the user to pick when sharing a
 * location. onCreate registers an LBS callback and requests the POI list; the callback passes
 * results to updatePoiList. That method refreshes the list and marks the first POI on the map
 * through a single reused PoiInfo. Delayed handler messages are scheduled after each map update
 * and cleared in onDestroy, which also unregisters the callback.
 */
package com.qq.ishare.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.adapter.ShareLBSAdapter;
import com.qq.ishare.component.TitleButton;
import com.qq.ishare.lbs.soso.SamplePoiOverlay;
import com.qq.ishare.manager.callback.LbsCallback;
import com.qq.ishare.model.ISharePOIInfo;
import com.qq.ishare.utility.Log;
import com.tencent.mapapi.service.PoiInfo;
import com.tencent.mapapi.service.PoiOverlay;
import com.tencent.mapapi.tiles.GeoPoint;
import com.tencent.mapapi.tiles.MapActivity;
import com.tencent.mapapi.tiles.MapView;

import java.util.ArrayList;
import java.util.List;

public class ShareLBSActivity extends MapActivity {
	
	private ListView poiListView;
	private ShareLBSAdapter poiAdapter;
	private MapView mapView;
	private PoiOverlay poiOverlay;
	
	private List<PoiInfo> poiList;
	private PoiInfo selectedPoi;

	/**
	 * Initial map zoom level applied in onCreate.
	 */
	private int zoomLevel = 14;
	
	ImageView locateIcon;
	boolean searching = false;
	
	private TitleButton titleButton;
	LinearLayout loadingLayout;
	
	/**
	 * Messages 1 and 2 are posted by showPoiAt and removed in onDestroy. The handler is nulled
	 * afterwards, so later showPoiAt calls post nothing.
	 */
	private Handler handler = new Handler(new ShareLbsHandler(this));

	private LbsCallback lbsCallback = new ShareLbsCallback(this); 
	
	/**
	 * A latitude or longitude of -1 means no location, so the map is left unchanged. The list is
	 * cleared and refilled with the one reused selectedPoi, so at most one marker is ever shown.
	 * The map then animates to it, and message 2 is posted at 1000 ms and message 1 at 1500 ms.
	 */
	private void showPoiAt(int lat, int lon, String title) {
		
		if(lat == -1 || lon == -1){
			return;
		}

		if (poiList != null) {
			poiList.clear();
		}
		selectedPoi.addr = title;
		selectedPoi.name = title;

		selectedPoi.point = new GeoPoint(lat, lon);
		poiList.add(selectedPoi);
		poiOverlay.setData(poiList);
		poiOverlay.animateTo();

		if(handler != null){
			handler.sendEmptyMessageDelayed(1, 1500);
			handler.sendEmptyMessageDelayed(2, 1000);
		}
	}
	
	/**
	 * The adapter is created on first use and otherwise receives the new data in place. A null or
	 * empty list still updates the list view but leaves the map as it was.
	 */
	final void updatePoiList(ArrayList<ISharePOIInfo> list) {
		if (poiAdapter == null) {
			poiAdapter = new ShareLBSAdapter(this, list);
			poiListView.setAdapter(poiAdapter);
		} else {
			poiAdapter.setPois(list);
			poiAdapter.notifyDataSetChanged();
		}

		//for showLocation;
		if(list != null && !list.isEmpty()){
			// Coordinates are truncated to int by the cast, so a latitude of 22543096.7 becomes
			// 22543096. Only the first POI is placed on the map.
			showPoiAt((int)list.get(0).location.latitude, (int)list.get(0).location.longitude,
					list.get(0).name);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Application-wide state saved in onSaveInstanceState is restored before any view or
		// manager is used.
		IShareApplication.getInstance().restoreState(savedInstanceState);
		Log.logInfo("ShareLBSActivity", "ShareLBSActivity-onCreate-RestoreInstanceState");
		
		Log.logVerbose("ShareLBSActivity", "onCreate");
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		setContentView(R.layout.share_lbs_main);

		IShareApplication.getInstance().addActivity(this);

		setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT); // 设置屏幕方向为竖屏

		poiListView = (ListView)findViewById(R.id.poi_list);
		poiAdapter = new ShareLBSAdapter(this, null);
		poiListView.setAdapter(poiAdapter);
		locateIcon = (ImageView)findViewById(R.id.location_icon);
		mapView = (MapView) findViewById(R.id.mapview);
		mapView.preLoad();

		// 加载poi图标
		poiOverlay = new SamplePoiOverlay(this, mapView);
		mapView.getOverlays().add(poiOverlay);

		// 设置地图初始地图显示时，显示地图的级数
		mapView.getController().setZoom(zoomLevel);

		// 隐藏地图放大缩小的按钮控件
		mapView.displayZoomControls(false);
		

		poiList = new ArrayList<PoiInfo>();
		selectedPoi = new PoiInfo();

		titleButton = (TitleButton)findViewById(R.id.title_share_lbs);
		titleButton.setRightButtonClickListener(new LbsRefreshClickListener(this));

		loadingLayout = (LinearLayout)findViewById(R.id.lbs_loading);
		// The loading view is shown until the POI request completes.
		loadingLayout.setVisibility(View.VISIBLE);
		
		poiListView.setOnItemClickListener(new LbsItemClickListener(this));
		
		Log.logVerbose("ShareLBSActivity", "get PoiList before");
		// The callback is registered before the request is sent, so a quick reply is not missed.
		IShareApplication.getInstance().getLbsManager().getCallbacks().register(lbsCallback);
		IShareApplication.getInstance().getLbsManager().requestPoiList();

		Log.logVerbose("ShareLBSActivity", "getPoiList end");
	}
	
	@Override
	protected void onDestroy() {
		Log.logVerbose("ShareLBSActivity", "onDestroy");
		// Pending messages are removed before super.onDestroy, so no delayed update runs against a
		// destroyed screen.
		loadingLayout.setVisibility(View.INVISIBLE);
		
		if(handler != null){
			handler.removeMessages(1);
			handler.removeMessages(2);
			handler = null;
		}
	
		super.onDestroy();
		
		IShareApplication.getInstance().getLbsManager().getCallbacks().unregister(lbsCallback);
		if (poiList != null)
			poiList.clear();
		selectedPoi = null;
		poiAdapter = null;
		poiListView = null;


		mapView = null;
		poiOverlay = null;
		locateIcon = null;
		titleButton = null;
		IShareApplication.getInstance().removeActivity(this);
	}
	
	@Override
	protected void onPause() {
		Log.logVerbose("ShareLBSActivity", "onPause");

		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		
		IShareApplication.getInstance().restoreState(savedInstanceState);
		Log.logInfo("ShareLBSActivity", "ShareLBSActivity-onRestoreInstanceState");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.logVerbose("ShareLBSActivity", "onResume");
		// Redraws the list on return only if it already has rows.
		if (poiAdapter != null && poiAdapter.getCount() > 0){
			Log.logVerbose("ShareLBSActivity", "onResume notifyDataSetChanged");
			poiAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		IShareApplication.getInstance().saveState(outState);
		Log.logInfo("ShareLBSActivity", "ShareLBSActivity-onSaveInstanceState");
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		Log.logVerbose("ShareLBSActivity", "onStart");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.logVerbose("ShareLBSActivity", "onStop");
	}

}
