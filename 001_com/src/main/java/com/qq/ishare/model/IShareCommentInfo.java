/*
 * Serializable comment record linking its author and the feed detail it belongs to; both start
 * null.
 */
package com.qq.ishare.model;

import java.io.Serializable;

public class IShareCommentInfo extends BaseType implements Serializable{
	public long id = 0;
	public long replyId = 0;
	public String content = "";
	public long time = 0;
	public IShareUserInfo user = null;
	public IShareFeedDetailInfo feedDetail = null;
	
	public IShareCommentInfo() {}
}
