/*
 * Stand-in for the second microblog platform's (platform 2) SDK: the listener of an authorisation.
 */
package com.tencent.api.sweibo;

public interface SWeiboAuthListener {

    void onError(String reason);

    void onComplete();

    void onCancel();

    void onWeiboException(String reason);
}
