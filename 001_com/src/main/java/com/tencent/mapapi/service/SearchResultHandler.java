/*
 * Turns raw search responses into typed results and hands them to the listener held by a Search
 * object. The network client calls onDownloaded with a task code, and the switch picks the
 * decoding and parsing steps for that code. Each known code reports to its own listener method
 * with a status and either a result or null. Driving (44) and bus route (15) payloads arrive
 * compressed and are read as GBK, while the other codes use the charset the client passes in.
 * Server coordinates go through CoordinateConverter and are scaled to microdegrees for GeoPoint,
 * and checkResponse guards most branches.
 */
package com.tencent.mapapi.service;

import com.tencent.mapapi.route.BusPlanParser;
import com.tencent.mapapi.route.DrivingPlanParser;
import com.tencent.mapapi.route.NetworkClient;
import com.tencent.mapapi.route.CoordinateConverter;
import com.tencent.mapapi.service.businfo.BusLineDetail;
import com.tencent.mapapi.service.businfo.BusLineInfo;
import com.tencent.mapapi.service.businfo.BusStopDetail;
import com.tencent.mapapi.service.businfo.BusStopInfo;
import com.tencent.mapapi.service.routeplan.BusPlan;
import com.tencent.mapapi.service.routeplan.DrivingPlan;
import com.tencent.mapapi.tiles.GeoPoint;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.InflaterInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

// 结果码: 0 成功, 1 网络错误, 2 响应数据错误, 3 无结果
class SearchResultHandler implements NetworkClient.ResponseCallback {
	
	/**
	 * Its listener is used on every known task code, both before and inside the try blocks, so it
	 * must be set before any response arrives.
	 */
	final Search search;
	
	SearchResultHandler(Search search) {
		this.search = search;
	}
	
	/**
	 * A false isResultOK is reported as status 1 without touching data. Any exception while
	 * decoding or parsing becomes status 2. Some branches report status 3 when the server returned
	 * nothing usable.
	 */
	@Override
	public void onDownloaded(int taskCode, boolean isResultOK, byte[] data, String codingType) {
		switch (taskCode) {
		case 44:
			if (!isResultOK) {
				search.listener.onGetDrivingSearch(1, null);
				return;
			}
			try {
				// Null or empty data is thrown into the catch below, so the caller sees status 2
				// rather than a parse failure.
				if (data == null || data.length == 0)
					throw new Exception("data error");
				
				// InflaterInputStream with its default Inflater expects a zlib-wrapped deflate
				// stream; raw or gzip data fails on read and ends up as status 2.
				InflaterInputStream is = new InflaterInputStream(new ByteArrayInputStream(data));
				byte[] rdata = new byte[0];
				byte[] data_atime = new byte[1024];
				int total = 0, len;
				// 读取压缩的json数据
				do {
					len = is.read(data_atime);
					if (len > 0) {
						total += len;
						byte[] temp = new byte[total];
						System.arraycopy(rdata, 0, temp, 0, rdata.length);
						System.arraycopy(data_atime, 0, temp, rdata.length, len);
						rdata = temp;
					}
					
				} while (len > 0);
					
				// GBK is fixed here and codingType is ignored, because the decompressed bytes
				// carry their own encoding.
				String str = new String(rdata, "GBK");
				JSONObject json = new JSONObject(str);
				// This throws unless info.type equals 44 and info.error is 0, and the throw is
				// turned into status 2 below.
				checkResponse(json, taskCode);
				
				DrivingPlan plan = DrivingPlanParser.parseDrivingPlan(json);
				// A null plan from the parser means the server found no route, which is reported
				// as status 3, distinct from a malformed response.
				if (plan == null) {
					search.listener.onGetDrivingSearch(3, null);
				} else {
					search.listener.onGetDrivingSearch(0, plan);
				}				
				
			} catch (Exception e) {
				search.listener.onGetDrivingSearch(2, null);				
				return;
			}
			break;
		case 15:
		{
			if (!isResultOK) {
				search.listener.onGetBusSearch(1, null);
				return;
			}
			try {
				if (data == null || data.length == 0)
					throw new Exception("data error");
				
				// Decompression and buffer growth work the same way as in the driving branch
				// above.
				InflaterInputStream is = new InflaterInputStream(new ByteArrayInputStream(data));
				byte[] rdata = new byte[0];
				byte[] data_atime = new byte[1024];
				int total = 0, len;
				// 读取压缩的json数据
				do {
					len = is.read(data_atime);
					if (len > 0) {
						total += len;
						byte[] temp = new byte[total];
						System.arraycopy(rdata, 0, temp, 0, rdata.length);
						System.arraycopy(data_atime, 0, temp, rdata.length, len);
						rdata = temp;
					}
				} while (len > 0);
					
				String str = new String(rdata, "GBK");
				JSONObject json = new JSONObject(str);
				checkResponse(json, taskCode);

				// Only a null list becomes status 3; an empty but non-null list is delivered as
				// success.
				List<BusPlan> plans = BusPlanParser.parseBusPlans(json);				
				if (plans == null) {
					search.listener.onGetBusSearch(3, null);
				} else {
					search.listener.onGetBusSearch(0, plans);
				}
			} catch (Exception e) {
				search.listener.onGetBusSearch(2, null);				
				return;
			}
			}
			break;
		case 46:
		{
			if (!isResultOK) {
				search.listener.onGetReverseGeocode(1, null);
				return;
			}
			
			try {
				if (data == null || data.length == 0)
					throw new Exception("data error");
				
				// A null or unknown codingType makes this constructor throw, which is reported as
				// status 2.
				String str = new String(data, codingType);
				JSONObject json = new JSONObject(str);
				checkResponse(json, taskCode);
				
				JSONArray addrs = json.getJSONObject("detail").getJSONArray("pois");
				
				// Only the first poi is used; an empty array means no address was found.
				if (addrs.length() == 0) {
					search.listener.onGetReverseGeocode(3, null);
				} else {
					JSONObject addr = addrs.getJSONObject(0);
					
					AddrInfo info = new AddrInfo();
					info.name = addr.getString("name");
					
					// The strings are parsed as float and truncated toward zero, so "12.9" becomes
					// 12 before convertX and convertY run.
					int x = (int) Float.parseFloat(addr.getString("pointx"));
					int y = (int) Float.parseFloat(addr.getString("pointy"));
					x = CoordinateConverter.convertX(x);
					y = CoordinateConverter.convertY(y);
					// Degrees are multiplied by 1E6 and truncated, so 39.9087654 becomes 39908765.
					info.point = new GeoPoint((int) (CoordinateConverter.toLatitude(y) * 1E6), (int) (CoordinateConverter.toLongitude(x) * 1E6));
					
					JSONArray comps = addr.getJSONArray("comps");
					// Component types 0 to 3 fill nation, province, city and district, and other
					// types are skipped. If a type repeats, the later entry wins, and a missing
					// type leaves its field unset.
					for (int i = 0; i < comps.length(); ++i) {
						JSONObject comp = comps.getJSONObject(i); 
						
						switch (comp.getInt("type")) {
						case 0:
							info.nation = comp.getString("name");
							break;
						case 1:
							info.province = comp.getString("name");
							break;
						case 2:
							info.city = comp.getString("name");
							break;
						case 3:
							info.district = comp.getString("name");
							break;
						default:
							break;
						}
					}
					
					search.listener.onGetReverseGeocode(0, info);
				}
			} catch (Exception e) {
				search.listener.onGetReverseGeocode(2, null);
				return;
			}
			}
			break;
		case 6:
		case 11:
		{
			if (!isResultOK) {
				search.listener.onGetPoiSearch(1, null);
				return;
			}
			
			// checkResponse is not used here because both task codes accept either result type 6
			// or 11, so error is checked inline instead.
			ArrayList<PoiInfo> resultArray = new ArrayList<PoiInfo>();
			try {
				if (data == null || data.length == 0)
					throw new Exception("data error");

				String resultString = new String(data, codingType);
				JSONObject jsonTotalObject = new JSONObject(resultString);
				JSONObject jsonInfoObject = jsonTotalObject.getJSONObject("info");
				int resultType = jsonInfoObject.getInt("type");
				if(jsonInfoObject.getInt("error") != 0){
					throw new Exception("data error");
				}
				if (resultType == 6
						|| resultType == 11) {

					// rnum, not the array length, drives the loop below. If rnum exceeds the pois
					// count, getJSONObject throws and the caller gets status 2.
					int resultNumber = jsonInfoObject.getInt("rnum");
					if (resultNumber == 0) {
						search.listener.onGetPoiSearch(3, null);
						return;
					}
					@SuppressWarnings("unused")
					int resultTotalNumber = jsonInfoObject.getInt("total");

					JSONArray jsonPoiArray = jsonTotalObject.getJSONObject("detail")
							.getJSONArray("pois");
					
					for (int i = 0; i < resultNumber; i++) {
						
						PoiInfo iResultInfo = new PoiInfo();
						JSONObject jsonPOIItem = jsonPoiArray.getJSONObject(i);
						
						iResultInfo.uid = jsonPOIItem.getString("uid");
						iResultInfo.poiType = jsonPOIItem.getInt("poitype");
						iResultInfo.name = jsonPOIItem.getString("name");
						iResultInfo.addr = jsonPOIItem.getString("addr");
						// phone is read only for poitype 0, so other entries keep the default
						// value and need not carry the key.
						if (iResultInfo.poiType == 0) {
							iResultInfo.phone = jsonPOIItem.getString("phone");
						}
						iResultInfo.zip = jsonPOIItem.getString("zip");
						iResultInfo.pInfo = jsonPOIItem.getString("pinfo");
						// The distance is truncated to a whole-number string, for example "356.7"
						// becomes "356".
						iResultInfo.dis = String.valueOf((int)(Float.parseFloat(jsonPOIItem.getString("dis"))));
						
						int tempPointx = (int)Float.parseFloat(jsonPOIItem.getString("pointx"));
						int tempPointy = (int)Float.parseFloat(jsonPOIItem.getString("pointy"));
						int latitudeE6 = (int)(CoordinateConverter.toLatitude(CoordinateConverter.convertY(tempPointy)) * 1E6);
						int longitudeE6 = (int)(CoordinateConverter.toLongitude(CoordinateConverter.convertX(tempPointx)) * 1E6);
						iResultInfo.point = new GeoPoint(latitudeE6,longitudeE6);
						
						resultArray.add(iResultInfo);						
					}
				} 

				// This is also reached when info.type is neither 6 nor 11, which delivers an empty
				// list with status 0.
				search.listener.onGetPoiSearch(0, resultArray);
			} catch (Exception e) {
				search.listener.onGetPoiSearch(2, null);
				return;
			}
			}
			break;
		case 16:
		{
			if (!isResultOK) {
				search.listener.onGetBusLineSearch(1, null);
				return;
			}
			try {
				if (data == null || data.length == 0)
					throw new Exception("data error");
				
				String str = new String(data, codingType);
				JSONObject json = new JSONObject(str);
				checkResponse(json, taskCode);
				
				// An empty pois array yields success with an empty list; this branch never reports
				// status 3.
				JSONArray pois = json.getJSONObject("detail").getJSONArray("pois");
				List<BusLineInfo> lineInfo = new ArrayList<BusLineInfo>();
				
				for (int i = 0; i < pois.length(); ++i) {
					JSONObject poi = pois.getJSONObject(i);
					
					BusLineInfo info = new BusLineInfo();
					info.uid = poi.getString("uid");
					info.name = poi.getString("name");
					lineInfo.add(info);
				}
				
				search.listener.onGetBusLineSearch(0, lineInfo);
			} catch (Exception e) {
				search.listener.onGetBusLineSearch(2, null);
				return;
			}
			}
			break;
		case 17:
		{
			if (!isResultOK) {
				search.listener.onGetBusStopSearch(1, null);
				return;
			}
			try {
				if (data == null || data.length == 0)
					throw new Exception("data error");
				
				String str = new String(data, codingType);
				JSONObject json = new JSONObject(str);
				checkResponse(json, taskCode);
				
				JSONArray pois = json.getJSONObject("detail").getJSONArray("pois");
				List<BusStopInfo> stopInfo = new ArrayList<BusStopInfo>();
				
				for (int i = 0; i < pois.length(); ++i) {
					JSONObject poi = pois.getJSONObject(i);
					
					BusStopInfo info = new BusStopInfo();
					info.uid = poi.getString("uid");
					info.type = poi.getInt("poitype");
					info.name = poi.getString("name");
					
					// Same truncation and conversion as the reverse-geocode branch, with y mapped
					// to latitude and x to longitude.
					int x = (int) Float.parseFloat(poi.getString("pointx"));
					int y = (int) Float.parseFloat(poi.getString("pointy"));
					info.point = new GeoPoint((int) (CoordinateConverter.toLatitude(CoordinateConverter.convertY(y)) * 1E6), (int) (CoordinateConverter.toLongitude(CoordinateConverter.convertX(x)) * 1E6));

					stopInfo.add(info);
				}
				
				search.listener.onGetBusStopSearch(0, stopInfo);
			} catch (Exception e) {
				search.listener.onGetBusStopSearch(2, null);
				return;
			}
			}
			break;
		case 18:
		{
			if (!isResultOK) {
				search.listener.onGetBusLineDetailSearch(1, null);
				return;
			}
			try {
				if (data == null || data.length == 0)
					throw new Exception("data error");
				
				String str = new String(data, codingType);
				JSONObject json = new JSONObject(str);
				checkResponse(json, taskCode);
				
				// Detail responses carry a single poi object rather than an array.
				JSONObject poi = json.getJSONObject("detail").getJSONObject("poi");
				
				BusLineDetail detail = new BusLineDetail();
				detail.uid = poi.getString("uid");
				detail.name = poi.getString("name");
				detail.startStation = poi.getString("from");
				detail.endStation = poi.getString("to");
				detail.firstTime = poi.getString("stime");
				detail.lastTime = poi.getString("etime");
				detail.distance = poi.getString("dist");
				detail.price = poi.getString("price");
				
				JSONArray stations = poi.getJSONArray("stations");
				// Stations are appended to detail.stops in response order, and one bad station
				// aborts the whole result with status 2.
				for (int i = 0; i < stations.length(); ++i) {
					JSONObject station = stations.getJSONObject(i);
					BusStopInfo stop = new BusStopInfo();
					stop.uid = station.getString("uid");
					stop.type = station.getInt("poitype");
					stop.name = station.getString("name");
					int x = (int) Float.parseFloat(station.getString("pointx"));
					int y = (int) Float.parseFloat(station.getString("pointy"));
					stop.point = new GeoPoint((int) (CoordinateConverter.toLatitude(CoordinateConverter.convertY(y)) * 1E6), (int) (CoordinateConverter.toLongitude(CoordinateConverter.convertX(x)) * 1E6));
					detail.stops.add(stop);
				}
				
				// The route string is parsed into detail.points. A failure here discards the fully
				// built detail, and the caller gets status 2 with no partial object.
				BusPlanParser.parsePoints(poi.getString("points"), detail.points);
				search.listener.onGetBusLineDetailSearch(0, detail);
			} catch (Exception e) {
				search.listener.onGetBusLineDetailSearch(2, null);
				return;
			}
			}
			break;
		case 19:
		{
			if (!isResultOK) {
				search.listener.onGetBusStopDetailSearch(1, null);
				return;
			}
			try {
				if (data == null || data.length == 0)
					throw new Exception("data error");
				
				String str = new String(data, codingType);
				JSONObject json = new JSONObject(str);
				checkResponse(json, taskCode);
				
				JSONObject poi = json.getJSONObject("detail").getJSONObject("poi");
				
				BusStopDetail detail = new BusStopDetail();
				detail.uid = poi.getString("uid");
				detail.type = poi.getInt("poitype");
				detail.name = poi.getString("name");
				int x = (int) Float.parseFloat(poi.getString("pointx"));
				int y = (int) Float.parseFloat(poi.getString("pointy"));
				detail.point = new GeoPoint((int) (CoordinateConverter.toLatitude(CoordinateConverter.convertY(y)) * 1E6), (int) (CoordinateConverter.toLongitude(CoordinateConverter.convertX(x)) * 1E6));
				
				// Lines serving the stop are appended in response order, with only uid and name
				// kept.
				JSONArray lines = poi.getJSONArray("lines");
				for (int i = 0; i < lines.length(); ++i) {
					JSONObject line = lines.getJSONObject(i);
					BusLineInfo lineInfo = new BusLineInfo();
					lineInfo.uid = line.getString("uid");
					lineInfo.name = line.getString("name");
					detail.lines.add(lineInfo);
				}
				
				search.listener.onGetBusStopDetailSearch(0, detail);
			} catch (Exception e) {
				search.listener.onGetBusStopDetailSearch(2, null);
				return;
			}
			}
			break;
		case 33:
		{
			if (!isResultOK) {
				search.listener.onGettaxiFeeSearch(1, null);
				return;
			}
			try {
				if (data == null || data.length == 0)
					throw new Exception("data error");
				
				String str = new String(data, codingType);
				JSONObject json = new JSONObject(str);
				checkResponse(json, taskCode);
				
				JSONArray fees = json.getJSONObject("detail").getJSONArray("fees");
				List<TaxiFeeInfo> feeInfo = new ArrayList<TaxiFeeInfo>();
				
				for (int i = 0; i < fees.length(); ++i) {
					JSONObject fee = fees.getJSONObject(i);
					
					TaxiFeeInfo info = new TaxiFeeInfo();
					info.name = fee.getString("name");
					info.time = fee.getString("time");
					// fee must convert to an int while the start and unit fees stay strings; a
					// non-numeric fee throws and becomes status 2.
					info.fee = fee.getInt("fee");
					info.startFee = fee.getString("start_fee");
					info.unitFee = fee.getString("unit_fee");
					feeInfo.add(info);
				}
				
				search.listener.onGettaxiFeeSearch(0, feeInfo);
			} catch (Exception e) {
				search.listener.onGettaxiFeeSearch(2, null);
				return;
			}
			}
			break;
		// Unknown task codes produce no listener callback at all.
		default:
			break;
		}
	}
	
	/**
	 * The response passes only when its echoed type matches the requested task code and error is
	 * 0. A missing info object also throws, so callers treat every failure here as status 2.
	 */
	private void checkResponse(JSONObject json, int typeCode) throws Exception {
		if (typeCode != json.getJSONObject("info").getInt("type") || json.getJSONObject("info").getInt("error") != 0)
			throw new Exception("data error");
	}
}
