/*
 * Serializable place record holding a name, an address and an IShareGPSInfo location that starts
 * null.
 */
package com.qq.ishare.model;

import java.io.Serializable;

public class ISharePOIInfo extends BaseType implements Serializable{
	public String name = "";
	public String address = "";
	public IShareGPSInfo location = null;
	
	public ISharePOIInfo() {}
}
