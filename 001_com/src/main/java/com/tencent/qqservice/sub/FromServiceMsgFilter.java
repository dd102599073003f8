/*
 * Single-method test applied to a FromSubServiceMsg, returning a boolean verdict.
 */
package com.tencent.qqservice.sub;

public interface FromServiceMsgFilter
{

	boolean doFilter(FromSubServiceMsg msg);
}
