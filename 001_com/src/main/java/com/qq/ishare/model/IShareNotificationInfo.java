/*
 * Serializable notification record whose natural order puts newer times first.
 */
package com.qq.ishare.model;

import java.io.Serializable;

public class IShareNotificationInfo extends BaseType  implements Serializable, Comparable{
	public int type = 0;
	public long time = 0;
	public long id = 0;
	public long replyId = 0; // a comment notice's share
	public String detail = ""; // actually json
	public IShareUserInfo sender = null;
	public Object extra = null;
	
	public IShareNotificationInfo() {}
	
	/**
	 * Orders by time, descending: with this.time 200 and other.time 100 it returns -1, so sorting
	 * puts the newer notice first; compareTo casts its argument, so comparing with any other type
	 * throws ClassCastException.
	 */
	public int compareTime(IShareNotificationInfo other) {
		int ret = 0;
		if (this.time > other.time)
			ret = -1;
		else if (this.time == other.time)
			ret = 0;
		else 
			ret = 1;
		return ret;
	}

	@Override
	public int compareTo(Object o) {
		return compareTime((IShareNotificationInfo)o);
	}
}
