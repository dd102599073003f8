package com.qq.ishare.adapter;

/**
 * Location tag attached to lbs views: the name plus latitude in tagX and longitude in tagY, both
 * ints.
 */
public class HomeFeedAdapter$LbsTagInfo {
		public String name;
		public int tagX;
		public int tagY;
	}
