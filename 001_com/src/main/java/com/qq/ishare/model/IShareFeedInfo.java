package com.qq.ishare.model;

import com.qq.ishare.lbs.datastruct.GPSDataStruct;

import java.io.Serializable;
import java.util.ArrayList;

public class IShareFeedInfo extends BaseType implements Serializable{
	public long id = 0;
	public int type = 0;
	public String content = "";
	public String location = "";
	public long time = 0;
	public IShareUserInfo user = null;
	public ArrayList<ISharePhotoInfo> photos = null;
	public int commentCount = 0;
	public int likeCount = 0;
	public int viewCount = 0;
	public GPSDataStruct gps = null;
	/**
	 * -2 means undefined, -1 means coordinates are unknown, and 0 or more is the actual distance.
	 */
	public int distance = -2; // -2:不定义，-1：坐标未知，>-1：具体数值
	public int receiveType = 0;
	/** Photos encoded, copied into the image cache and uploaded, while the share is created. */
	public int encodeNum = 0;
	public int copyNum = 0;
	public int uploadNum = 0;
	public IShareFeedInfo() {
	}
	
}
