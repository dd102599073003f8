/*
 * Receives location results for ShareLBSActivity. Both success and failure hide the loading layout
 * and call updatePoiList. Failure also logs the error code and description and shows a toast.
 */
package com.qq.ishare.activity;

import android.view.View;

import com.qq.ishare.component.CustomToast;
import com.qq.ishare.manager.callback.LbsCallback;
import com.qq.ishare.model.ISharePOIInfo;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

class ShareLbsCallback extends LbsCallback.Stub {

    final ShareLBSActivity activity;

    ShareLbsCallback(ShareLBSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPoiList(ArrayList<ISharePOIInfo> poiList) {
        activity.loadingLayout.setVisibility(View.INVISIBLE);
        Log.logDebug("devtag", "onGetPoiListSucess");
        activity.updatePoiList(poiList);
        Log.logDebug("ShareLBSActivity", "定位成功");
    }

    @Override
    public void onPoiListFailed(int errCode, String desc) {
        activity.loadingLayout.setVisibility(View.INVISIBLE);
        // Null is passed in place of a list, so updatePoiList runs on failure as well as on
        // success.
        activity.updatePoiList(null);
        Log.logDebug("ShareLBSActivity", "定位失败。错误ID：" + errCode + " 描述:" + desc);
        CustomToast.showMessage("定位失败", 2);
    }
}
