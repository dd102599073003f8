/*
 * Builds query URLs for a map web service and sends each one as an asynchronous request: reverse
 * geocoding, POI search, driving, bus, taxi fee and bus line or stop lookups. Each public search
 * method encodes its text arguments and turns GeoPoints into integer grid values through
 * CoordinateConverter. It then hands the URL to a new NetworkClient, tagged with a task id and the
 * shared resultHandler. Paging and policy fields are instance state read only when a URL is built,
 * so their setters must be called before the search they should affect. When the network is
 * unavailable the request is skipped and no callback is made from here, while text encoding
 * failures go straight to the listener as RESULT_DATA_ERROR.
 */
package com.tencent.mapapi.service;

import com.tencent.mapapi.route.CoordinateConverter;
import com.tencent.mapapi.route.NetworkClient;
import com.tencent.mapapi.route.NetworkUtils;
import com.tencent.mapapi.route.UrlEncoder;
import com.tencent.mapapi.service.businfo.BusLineDetail;
import com.tencent.mapapi.service.businfo.BusLineInfo;
import com.tencent.mapapi.service.businfo.BusStopDetail;
import com.tencent.mapapi.service.businfo.BusStopInfo;
import com.tencent.mapapi.service.routeplan.BusPlan;
import com.tencent.mapapi.service.routeplan.DrivingPlan;
import com.tencent.mapapi.tiles.GeoPoint;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 腾讯地图数据请求功能接口类
 * <p>
 * 类摘要：<br>
 * 包含搜索功能的实现，支持POI，驾车搜索，公交搜索，地址解析
 * <p>
 * 使用须知：<br>
 * - 搜索相关功能，需要获得搜索处理结果的监听函数接口
 * <p>
 * 关联类：<br>
 * 无
 */
public class Search {

	/**
	 * Every request URL starts from this host, and each method appends its own query with a
	 * different qt value.
	 */
	private static final String BASE_URL = "http://map.qq.com";

	/**
	 * Task ids passed to NetworkClient with each request; the values are distinct, but
	 * POI_SEARCH_TASK is reused by both the in-city and the bounding-box POI search.
	 */
	private static final int REVERSE_GEOCODE_TASK = 46;
	private static final int POI_SEARCH_TASK = 6;
	private static final int POI_NEARBY_TASK = 11;
	private static final int DRIVING_TASK = 44;
	private static final int BUS_TASK = 15;
	private static final int TAXI_FEE_TASK = 33;
	private static final int BUS_LINE_TASK = 16;
	private static final int BUS_STOP_TASK = 17;
	private static final int BUS_LINE_DETAIL_TASK = 18;
	private static final int BUS_STOP_DETAIL_TASK = 19;

	/**
	 * 在地图上标记地理点的信息，结果返回地址的详细信息
	 *
	 * @param point 要解析的地理点
	 */
	public void reverseGeocode(GeoPoint point) {
		// Coordinates are stored scaled by a million, so dividing by 1E6 gives degrees, e.g.
		// 116397000 becomes 116.397; that degree value is projected and then reduced to the
		// integer grid value sent as px or py.
		int gridX = CoordinateConverter.toGridX(CoordinateConverter.projectLongitude(point.getLongitudeE6() / 1E6));
		int gridY = CoordinateConverter.toGridY(CoordinateConverter.projectLatitude(point.getLatitudeE6() / 1E6));
		String url = BASE_URL + "/?qt=rgeoc&s=2&fm=0&px=" + gridX + "&py=" + gridY;

		// Offline, nothing is sent and the listener hears nothing, but the conversion above has
		// already run and throws on a null point.
		if (NetworkUtils.isNetworkAvailable()) {
			NetworkClient routeResultHttpClient = new NetworkClient(REVERSE_GEOCODE_TASK, resultHandler);
			routeResultHttpClient.execute(url);
		}
	}

	/**
	 * Page size (sent as rn) and page index (sent as pn, starting at 0) shared by the three POI
	 * searches; the bus line and stop searches ignore both and send fixed values.
	 */
	private int poiPageCapacity = 10;
	private int poiPage = 0;

	public int getPoiPageCapacity() {
		return poiPageCapacity;
	}

	/**
	 * 设置POI搜索返回结果的数目, 默认为10个
	 *
	 * @param poiPageCapacity 每页返回结果数
	 */
	public void setPoiPageCapacity(int poiPageCapacity) {
		// Not validated: zero or a negative value goes into the rn parameter unchanged.
		this.poiPageCapacity = poiPageCapacity;
	}

	public int getPoiPage() {
		return poiPage;
	}

	/**
	 * 设置POI搜索请求的页码，用于返回结果的分页操作
	 *
	 * @param poiPage 请求结果的页码
	 */
	public void setPoiPage(int poiPage) {
		// Read when the next POI search builds its URL, so set it before calling the search to
		// fetch another page.
		this.poiPage = poiPage;
	}

	/**
	 * 在指定城市内，根据关键词检索POI
	 *
	 * @param city    POI查询中的城市区域
	 * @param keyword POI查询的关键词
	 */
	public void poiSearchInCity(String city, String keyword) {
		String cityUTF8;
		String keyUTF8;

		// Both strings are encoded before any network check, so an encoding failure is reported
		// even offline; a failure on either one ends the call after a single RESULT_DATA_ERROR
		// callback with a null list.
		try {
			cityUTF8 = UrlEncoder.encode(city);
			keyUTF8 = UrlEncoder.encode(keyword);
		} catch (UnsupportedEncodingException e) {
			listener.onGetPoiSearch(SearchListener.RESULT_DATA_ERROR, null);
			return;
		}

		// When the network is down nothing is sent and no callback fires.
		if (NetworkUtils.isNetworkAvailable()) {
			String url = BASE_URL + "/?qt=poi&s=2&c=" + cityUTF8 + "&wd=" + keyUTF8 + "&rn=" + poiPageCapacity + "&pn=" + poiPage + "&fm=0";
			NetworkClient routeResultHttpClient = new NetworkClient(POI_SEARCH_TASK, resultHandler);
			routeResultHttpClient.execute(url);
		}
	}

	/**
	 * 在指定中心点和半径内，根据关键词检索POI
	 *
	 * @param keyword POI查询的关键词
	 * @param center  中心点坐标
	 * @param radius  搜索的半径
	 */
	public void poiSearchNearBy(String keyword, GeoPoint center, int radius) {

		String keyUTF8;

		try {
			keyUTF8 = UrlEncoder.encode(keyword);
		} catch (UnsupportedEncodingException e) {
			listener.onGetPoiSearch(SearchListener.RESULT_DATA_ERROR, null);
			return;
		}

		if (NetworkUtils.isNetworkAvailable()) {
			// Multiplying by 1E-6 gives the same degrees as dividing by 1E6 in the other methods,
			// up to floating point rounding.
			int gridX = CoordinateConverter.toGridX(CoordinateConverter.projectLongitude(center.getLongitudeE6() * 1E-6));
			int gridY = CoordinateConverter.toGridY(CoordinateConverter.projectLatitude(center.getLatitudeE6() * 1E-6));
			// Radius is passed through unchecked, and unlike poiSearchInCity no city is encoded;
			// the c parameter is sent as a fixed value.
			String url = BASE_URL + "/?qt=rn&s=2&st=0&c=1&r=" + radius + "&wd=" + keyUTF8 + "&px=" + gridX + "&py=" + gridY + "&rn=" + poiPageCapacity + "&pn=" + poiPage + "&fm=0";
			NetworkClient routeResultHttpClient = new NetworkClient(POI_NEARBY_TASK, resultHandler);
			routeResultHttpClient.execute(url);
		}
	}

	/**
	 * 在指定矩形区域范围内，根据关键词检索POI
	 *
	 * @param keyword POI查询的关键词
	 * @param lbPoint POI查询矩形区域的左下角
	 * @param rtPoint POI查询矩形区域的右上角
	 */
	public void poiSearchInBound(String keyword, GeoPoint lbPoint, GeoPoint rtPoint) {
		String keyUTF8;

		try {
			keyUTF8 = UrlEncoder.encode(keyword);
		} catch (UnsupportedEncodingException e) {
			listener.onGetPoiSearch(SearchListener.RESULT_DATA_ERROR, null);
			return;
		}

		if (NetworkUtils.isNetworkAvailable()) {
			// Both corners go through the same projection and grid conversion as single points.
			int lb_gridX = CoordinateConverter.toGridX(CoordinateConverter.projectLongitude(lbPoint.getLongitudeE6() * 1E-6));
			int lb_gridY = CoordinateConverter.toGridY(CoordinateConverter.projectLatitude(lbPoint.getLatitudeE6() * 1E-6));
			int rt_gridX = CoordinateConverter.toGridX(CoordinateConverter.projectLongitude(rtPoint.getLongitudeE6() * 1E-6));
			int rt_gridY = CoordinateConverter.toGridY(CoordinateConverter.projectLatitude(rtPoint.getLatitudeE6() * 1E-6));
			// The bound list is ordered lbPoint x, rtPoint y, rtPoint x, lbPoint y, so corners
			// with grid values (10,20) and (30,40) give b=10,40,30,20.
			String url = BASE_URL + "/?qt=mpoi&s=2&c=1&wd=" + keyUTF8 + "&b=" + lb_gridX + "," + rt_gridY + "," + rt_gridX + "," + lb_gridY + "&rn=" + poiPageCapacity + "&pn=" + poiPage + "&fm=0";
			// Shares POI_SEARCH_TASK with poiSearchInCity rather than having a task id of its own.
			NetworkClient routeResultHttpClient = new NetworkClient(POI_SEARCH_TASK, resultHandler);
			routeResultHttpClient.execute(url);
		}
	}

	/** 使用默认的驾车路线优先的查询策略 */
	public static final int DRIVING_POLICY_TIME_FIRST = 0;

	/** 使用费用最低优先的查询策略 */
	public static final int DRIVING_POLICY_FEE_FIRST = 1;

	/** 使用距离最短优先的查询策略 */
	public static final int DRIVING_POLICY_DIS_FIRST = 2;

	/** 使用交通状况优先的查询策略 */
	public static final int DRIVING_POLICY_TRAFFIC_FIRST = 3;

	/**
	 * Written into the cond parameter of each driving request; starts at DRIVING_POLICY_TIME_FIRST
	 * (0).
	 */
	private int drivingPolicy = DRIVING_POLICY_TIME_FIRST;

	public int getDrivingPolicy() {
		return drivingPolicy;
	}

	/**
	 * 设置驾车搜索的策略<br />
	 * 0 - DRIVING_POLICY_TIME_FIRST 默认，驾车路线优先<br />
	 * 1 - DRIVING_POLICY_FEE_FIRST 费用最低<br />
	 * 2 - DRIVING_POLICY_DIS_FIRST 距离最短<br />
	 * 3 - DRIVING_POLICY_TRAFFIC_FIRST 交通状况<br />
	 *
	 * @param drivingPolicy 驾车搜索策略
	 */
	public void setDrivingPolicy(int drivingPolicy) {
		// No range check, so values outside 0 to 3 are sent unchanged.
		this.drivingPolicy = drivingPolicy;
	}

	/**
	 * 驾车搜索的方式
	 *
	 * @param start 指定驾车的起点位置
	 * @param end   指定驾车的终点位置
	 */
	public void drivingSearch(GeoPoint start, GeoPoint end) {
		// Unlike reverseGeocode, the conversion runs only when the network is available, so an
		// offline call with null points returns quietly.
		if (NetworkUtils.isNetworkAvailable()) {
			int startX = CoordinateConverter.toGridX(CoordinateConverter.projectLongitude(start.getLongitudeE6() / 1E6));
			int startY = CoordinateConverter.toGridY(CoordinateConverter.projectLatitude(start.getLatitudeE6() / 1E6));
			int endX = CoordinateConverter.toGridX(CoordinateConverter.projectLongitude(end.getLongitudeE6() / 1E6));
			int endY = CoordinateConverter.toGridY(CoordinateConverter.projectLatitude(end.getLatitudeE6() / 1E6));

			// Start and end are each sent as the literal prefix 1$$$$ followed by x,y grid values;
			// fm=1 here, while the POI, taxi fee and bus line queries send fm=0.
			String url = BASE_URL + "/?qt=nav&s=2&fm=1&start=1$$$$" + startX + "," + startY + "&dest=1$$$$" + endX + "," + endY + "&cond=" + drivingPolicy;

			NetworkClient routeResultHttpClient = new NetworkClient(DRIVING_TASK, resultHandler);
			routeResultHttpClient.execute(url);
		}
	}

	/** 使用默认的公交路线优先的查询策略 */
	public static final int BUS_POLICY_TIME_FIRST = 0;

	/** 使用换乘次数最少的查询策略 */
	public static final int BUS_POLICY_TRANSFER_FIRST = 1;

	/** 使用步行距离最短的查询策略 */
	public static final int BUS_POLICY_WALK_FIRST = 2;

	/**
	 * Sent as cond on bus requests; starts at BUS_POLICY_TIME_FIRST (0) and, like the driving
	 * policy, is not range checked.
	 */
	private int busPolicy = BUS_POLICY_TIME_FIRST;

	public int getBusPolicy() {
		return busPolicy;
	}

	/**
	 * 设置公交搜索的策略<br />
	 * 0 - BUS_POLICY_TIME_FIRST 默认，公交路线优先<br />
	 * 1 - BUS_POLICY_TRANSFER_FIRST 换乘次数较少<br />
	 * 2 - BUS_POLICY_WALK_FIRST 步行距离最短<br />
	 *
	 * @param busPolicy 公交搜索策略
	 */
	public void setBusPolicy(int busPolicy) {
		this.busPolicy = busPolicy;
	}

	/**
	 * 公交路线检索
	 *
	 * @param city  搜索所在城市，必选项
	 * @param start 指定公交检索的起点位置
	 * @param end   指定公交检索的终点位置
	 */
	public void busSearch(String city, GeoPoint start, GeoPoint end) {
		// Conversion runs before encoding and before the network check, so null points throw even
		// offline.
		int startX = CoordinateConverter.toGridX(CoordinateConverter.projectLongitude(start.getLongitudeE6() / 1E6));
		int startY = CoordinateConverter.toGridY(CoordinateConverter.projectLatitude(start.getLatitudeE6() / 1E6));
		int endX = CoordinateConverter.toGridX(CoordinateConverter.projectLongitude(end.getLongitudeE6() / 1E6));
		int endY = CoordinateConverter.toGridY(CoordinateConverter.projectLatitude(end.getLatitudeE6() / 1E6));

		String cityUTF8;

		try {
			cityUTF8 = UrlEncoder.encode(city);
		} catch (UnsupportedEncodingException e) {
			// The failure goes to onGetBusSearch, the callback matching this request type.
			listener.onGetBusSearch(SearchListener.RESULT_DATA_ERROR, null);
			return;
		}

		if (NetworkUtils.isNetworkAvailable()) {
			// Same start and dest layout as drivingSearch, plus the encoded city.
			String url = BASE_URL + "/?qt=bus&s=2&fm=1&c=" + cityUTF8 + "&start=1$$$$" + startX + "," + startY + "&dest=1$$$$" + endX + "," + endY + "&cond=" + busPolicy;

			NetworkClient routeResultHttpClient = new NetworkClient(BUS_TASK, resultHandler);
			routeResultHttpClient.execute(url);
		}
	}

	/**
	 * 出租车费用检索
	 *
	 * @param city  搜索所在城市，必选项
	 * @param start 指定出租车费用检索的起点位置
	 * @param end   指定出租车费用检索的终点位置
	 */
	public void taxiFeeSearch(String city, GeoPoint start, GeoPoint end) {
		int startX = CoordinateConverter.toGridX(CoordinateConverter.projectLongitude(start.getLongitudeE6() / 1E6));
		int startY = CoordinateConverter.toGridY(CoordinateConverter.projectLatitude(start.getLatitudeE6() / 1E6));
		int endX = CoordinateConverter.toGridX(CoordinateConverter.projectLongitude(end.getLongitudeE6() / 1E6));
		int endY = CoordinateConverter.toGridY(CoordinateConverter.projectLatitude(end.getLatitudeE6() / 1E6));

		String cityUTF8;

		try {
			cityUTF8 = UrlEncoder.encode(city);
		} catch (UnsupportedEncodingException e) {
			// Reported through onGettaxiFeeSearch with a null list.
			listener.onGettaxiFeeSearch(SearchListener.RESULT_DATA_ERROR, null);
			return;
		}

		if (NetworkUtils.isNetworkAvailable()) {
			// Unlike drivingSearch and busSearch, the coordinates go out as bare x,y with no
			// prefix, and no policy parameter is sent.
			String url = BASE_URL + "/?qt=taxfee&s=2&fm=0&c=" + cityUTF8 + "&start=" + startX + "," + startY + "&dest=" + endX + "," + endY;

			NetworkClient routeResultHttpClient = new NetworkClient(TAXI_FEE_TASK, resultHandler);
			routeResultHttpClient.execute(url);
		}
	}

	/**
	 * 根据关键词，检索公交路线
	 *
	 * @param city    公交查询的城市区域
	 * @param keyword 公交查询的关键字
	 */
	public void busLineSearch(String city, String keyword) {

		String cityUTF8;
		String keyUTF8;

		try {
			cityUTF8 = UrlEncoder.encode(city);
			keyUTF8 = UrlEncoder.encode(keyword);
		} catch (UnsupportedEncodingException e) {
			listener.onGetBusLineSearch(SearchListener.RESULT_DATA_ERROR, null);
			return;
		}

		if (NetworkUtils.isNetworkAvailable()) {
			// Paging is fixed at page 0 with 50 rows, independent of poiPage and poiPageCapacity;
			// tp=1 is the only parameter separating this query from busStopSearch.
			String url = BASE_URL + "/?qt=busls&tp=1&s=2&fm=0&pn=0&rn=50" + "&c=" + cityUTF8 + "&wd=" + keyUTF8;
			NetworkClient routeResultHttpClient = new NetworkClient(BUS_LINE_TASK, resultHandler);
			routeResultHttpClient.execute(url);
		}
	}

	/**
	 * 根据公交路线信息，检索路线详情
	 *
	 * @param info 公交路线基本信息
	 */
	public void busLineDetailSearch(BusLineInfo info) {
		// uid and type are taken from the given info as they are, without URL encoding, and the
		// URL is built before the network check, so a null info throws even offline.
		String url = BASE_URL + "/?qt=dt&s=2&fm=0&uid=" + info.uid + "&tp=" + info.type;

		if (NetworkUtils.isNetworkAvailable()) {
			// The URL shape matches busStopDetailSearch; only the task id differs.
			NetworkClient routeResultHttpClient = new NetworkClient(BUS_LINE_DETAIL_TASK, resultHandler);
			routeResultHttpClient.execute(url);
		}
	}

	/**
	 * 根据关键词，检索公交站信息
	 *
	 * @param city    公交查询的城市区域
	 * @param keyword 公交站查询的关键字
	 */
	public void busStopSearch(String city, String keyword) {
		String cityUTF8;
		String keyUTF8;

		try {
			cityUTF8 = UrlEncoder.encode(city);
			keyUTF8 = UrlEncoder.encode(keyword);
		} catch (UnsupportedEncodingException e) {
			listener.onGetBusStopSearch(SearchListener.RESULT_DATA_ERROR, null);
			return;
		}

		if (NetworkUtils.isNetworkAvailable()) {
			// Same busls query as busLineSearch, with tp=2 instead of tp=1.
			String url = BASE_URL + "/?qt=busls&tp=2&s=2&fm=0&pn=0&rn=50" + "&c=" + cityUTF8 + "&wd=" + keyUTF8;
			NetworkClient routeResultHttpClient = new NetworkClient(BUS_STOP_TASK, resultHandler);
			routeResultHttpClient.execute(url);
		}
	}

	/**
	 * 根据公交站信息，检索公交站详情
	 *
	 * @param info 公交站基本信息
	 */
	public void busStopDetailSearch(BusStopInfo info) {
		if (NetworkUtils.isNetworkAvailable()) {
			// Built only when online, so here a null info throws only when the network is
			// available.
			String url = BASE_URL + "/?qt=dt&s=2&fm=0&uid=" + info.uid + "&tp=" + info.type;
			NetworkClient routeResultHttpClient = new NetworkClient(BUS_STOP_DETAIL_TASK, resultHandler);
			routeResultHttpClient.execute(url);
		}
	}

	/**
	 * Package-private and assigned only in the constructor; the encoding failure paths call it
	 * directly.
	 */
	SearchListener listener;

	/**
	 * 搜索服务的监听接口回调<br/>
	 * 需要实现对搜索数据结果的具体操作<br/>
	 *
	 * @see Search#Search(SearchListener)
	 */
	public interface SearchListener {
		/** 搜索成功 */
		public static final int RESULT_OK = 0;
		/** 网络错误 */
		public static final int RESULT_NET_ERROR = 1;
		/** 数据错误 */
		public static final int RESULT_DATA_ERROR = 2;
		/** 未找到结果  */
		public static final int RESULT_NOT_FOUND = 3;

		/**
		 * 返回一个Poi搜索的结果
		 *
		 * @param result 搜索结果状态
		 * @param poiRes 搜索结果详情
		 */
		void onGetPoiSearch(int result, List<PoiInfo> poiRes);

		/**
		 * 返回一个地址信息的结果
		 *
		 * @param result  搜索结果状态
		 * @param addrRes 地址的详细信息
		 */
		void onGetReverseGeocode(int result, AddrInfo addrRes);

		/**
		 * 返回驾车搜索结果
		 *
		 * @param result 搜索结果状态
		 * @param plan   驾车搜索方案
		 */
		void onGetDrivingSearch(int result, DrivingPlan plan);

		/**
		 * 返回公交搜索结果
		 *
		 * @param result 搜索结果状态
		 * @param plans  公交搜索方案
		 */
		void onGetBusSearch(int result, List<BusPlan> plans);

		/**
		 * 返回出租车费用搜索结果
		 *
		 * @param result 搜索结果状态
		 * @param plans  出租车费用搜索方案
		 */
		void onGettaxiFeeSearch(int result, List<TaxiFeeInfo> plans);

		/**
		 * 返回公交线路结果
		 *
		 * @param result 搜索结果状态
		 * @param lines  公交路线结果
		 */
		void onGetBusLineSearch(int result, List<BusLineInfo> lines);

		/**
		 * 返回公交路线详细信息
		 *
		 * @param result 搜索结果状态
		 * @param line   公交路线详细信息
		 */
		void onGetBusLineDetailSearch(int result, BusLineDetail line);

		/**
		 * 返回公交站信息
		 *
		 * @param result 搜索结果状态
		 * @param stops  公交站结果
		 */
		void onGetBusStopSearch(int result, List<BusStopInfo> stops);

		/**
		 * 返回公交站详细信息
		 *
		 * @param result 搜索结果状态
		 * @param stop   公交站详细信息
		 */
		void onGetBusStopDetailSearch(int result, BusStopDetail stop);
	}

	/**
	 * 创建一个Search类实例 <br />
	 * 使用搜索功能之前须调用此方法 <br />
	 *
	 * @param listener 监听返回结果的接口实例
	 */
	public Search(SearchListener listener) {
		// Field initializers run before this body, so resultHandler has already been created and
		// given this while listener was still null.
		this.listener = listener;
	}

	/** 响应搜索结果 */
	NetworkClient.ResponseCallback resultHandler = new SearchResultHandler(this);
}
