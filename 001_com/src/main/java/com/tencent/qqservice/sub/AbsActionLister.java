/*
 * Callback base whose verify-result hook does nothing unless a subclass overrides it.
 */
package com.tencent.qqservice.sub;

import android.os.Bundle;

public abstract class AbsActionLister 
{
	public void onAuthOrRefreshVerifyResult(int resultCode, Bundle verifyInfo)
	{

	}
}
