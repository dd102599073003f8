/*
 * Overlay for the user's own position. A tap shows tipText in a toast when it is non-empty and
 * returns false, so the tap is not consumed.
 */
package com.qq.ishare.lbs.soso;

import com.qq.ishare.component.CustomToast;
import com.tencent.mapapi.tiles.MyLocationOverlay;

public class IShareMyLocationOverlay extends MyLocationOverlay
{
	private String tipText;
	
	@Override
	public boolean dispatchTap() {
		if(tipText!=null && !tipText.equals("")){
			CustomToast.showMessage(tipText, 1);
		}
		return false;
	}

	protected IShareMyLocationOverlay() {
		super(null, null);
	}

}
