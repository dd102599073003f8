/*
 * A mutable holder for one feed item: read state, operator number and display name, publish time,
 * feed name, a feed type byte, and an untyped payload. Both constructors and every setter only
 * assign fields, and because the fields are public, the accessors add no checks.
 */
package com.tencent.qphone.sub.qzone.data;

public class QFeed {

	/**
	 * Per the existing comment, 0 is read and 1 unread, so an instance built with the no-arg
	 * constructor starts as read.
	 */
	public byte state=0;//0-已读/1-未读
	public long opuin=0;//qq号
	public String opname="";//显示名称
	/**
	 * Held as an int, so a seconds-based time fits only up to 2147483647.
	 */
	public int pubdate=0;//发布日期(l/unix)
	public String feedname="";//fidname:新鲜事名称
	public byte feedtype=0;//fidval:新鲜事类型
	/**
	 * Typed as Object, so readers must cast it to whatever was stored; the no-arg constructor
	 * leaves it null.
	 */
	public Object feedData;//新鲜事内容
	
	public QFeed(){
		feedData=null;
	}
	/**
	 * Parameter order differs from field order: fidname is stored in feedname and the last
	 * argument, fidval, in feedtype.
	 */
	public QFeed(byte state,long opuin,String opname,int pubdate,
			String fidname,Object feedData,byte fidval){
		
		this.state=state;
		this.opuin=opuin;
		this.opname=opname;
		this.pubdate=pubdate;
		this.feedname=fidname;
		this.feedData=feedData;
		this.feedtype=fidval;
	}
	public byte getState() {
		return state;
	}
	public void setState(byte state) {
		this.state = state;
	}
	public long getOpuin() {
		return opuin;
	}
	public void setOpuin(long opuin) {
		this.opuin = opuin;
	}
	public String getOpname() {
		return opname;
	}
	public void setOpname(String opname) {
		this.opname = opname;
	}
	public int getPubdate() {
		return pubdate;
	}
	public void setPubdate(int pubdate) {
		this.pubdate = pubdate;
	}
	public String getFeedname() {
		return feedname;
	}
	public void setFeedname(String feedname) {
		this.feedname = feedname;
	}	
	
	/**
	 * getFeed and setFeed reach feedData under a shorter name.
	 */
	public Object getFeed() {
		return feedData;
	}
	public void setFeed(Object feed) {
		this.feedData = feed;
	}
	
	public byte getFeedtype() {
		return feedtype;
	}
	public void setFeedtype(byte feedtype) {
		this.feedtype = feedtype;
	}
	
}
