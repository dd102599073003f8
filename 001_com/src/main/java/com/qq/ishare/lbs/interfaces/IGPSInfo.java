/*
 * Empty marker type for GPS information; it declares no members.
 */
package com.qq.ishare.lbs.interfaces;

public interface IGPSInfo
{
}
