package com.qq.ishare.model;

import java.io.Serializable;

/**
 * count holds either likes or shares, depending on type.
 */
public class IShareFeedDetailInfo extends BaseType implements Serializable{
	public int type = 0;
	public int count = 0; // 喜欢或分享数量
	public int status = 0; // local status
	public IShareFeedInfo feed = null;
	public int actionNums = 0;
	public int commentNums = 0;
	public int likeNums = 0;
	public byte currentUserLikeFlag = 0;
	public IShareCommentInfo comment = null;
	public boolean liked = false;
	public boolean isPrivate = false;
	public byte flag = 0;
	/**
	 * Position of the feed in its list.
	 */
	public int index = 0; // the index of the feed
    public IShareFeedDetailInfo() {}
}
