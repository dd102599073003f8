package com.qq.ishare.model;

import java.io.Serializable;

/**
 * The server's counts are set under two names: index and likeNums (likes), count and commentNums (comments), flag and
 * currentUserLikeFlag (the user's like); the screens read index, count and flag.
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
	 * The like count.
	 */
	public int index = 0;
    public IShareFeedDetailInfo() {}
}
