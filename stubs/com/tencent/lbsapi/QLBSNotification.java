package com.tencent.lbsapi;

import com.tencent.lbsapi.model.QLBSPoiInfoBatch;
import com.tencent.lbsapi.model.QLBSPosition;

/**
 * Stand-in for the location SDK's callback interface (the SDK is not available). Results come on
 * the main thread; onLocationNotification gets 1 for a fix and 0 for none.
 */
public interface QLBSNotification {
	void onLocationNotification(int result);

	void onResponseError(int requestType, int errorCode, String description);

	void onResponseGetCurPosition(int requestType, QLBSPosition position);

	void onResponseGetNearPoiList(int requestType, QLBSPoiInfoBatch batch);

	void onResponseSearchNearPoiList(int requestType, QLBSPoiInfoBatch batch);
}
