/*
 * Serializable coordinate pair stored as longs, each starting at -1.
 */
package com.qq.ishare.model;

import java.io.Serializable;

public class IShareGPSInfo extends BaseType implements Serializable{
	public long latitude = -1;
	public long longitude = -1;
	public IShareGPSInfo() {}
}
