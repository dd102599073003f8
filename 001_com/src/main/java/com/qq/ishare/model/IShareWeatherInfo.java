/*
 * Serializable weather report; city, condition and weatherPic start null, windDirection starts
 * empty and both temperatures start at 0.
 */
package com.qq.ishare.model;

import java.io.Serializable;

public class IShareWeatherInfo extends BaseType implements Serializable{
	public String city;
	public String condition;
	public int highTemp;
	public int lowTemp;
	public String windDirection = "";
	public String weatherPic;
	
	public IShareWeatherInfo() {}
}
