/*
 * Keeps one shared in-memory cache of feed data: a home feed, the feed of one user at a time,
 * extra recents opened for detail views, the comments of one share, the replies to one parent
 * comment, and the ids of users already loaded. Each list has its own lock object, and the public
 * methods take that lock around each read or write of the list. Loaded pages come in through the
 * set methods, which merge them at the head or after a key item found by create time. Paging reads
 * then hand back new response objects with new RecentInfo wrappers, capped at a page of 20 recents
 * or 300 comments after a given create time. The keys userRecentId and commentKey say whose feed
 * and which share's comments are cached, and changing a key clears its list first.
 */
package com.qq.ishare.cache;

import GardaNix.CommentInfo;
import GardaNix.CommonId;
import GardaNix.RecentInfo;
import GardaNix.SCGetRecent_V02Rsp;
import GardaNix.SCGetShareInfoRsp;
import GardaNix.ShareInfo;
import GardaNix.UserIdInfo;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.utility.LogicDataTransforUtil;

import java.util.ArrayList;

public class FeedCacheDataOp extends BaseCacheData{
	/**
	 * Set from the merge results and returned by hasMoreHomeRecents and hasMoreUserRecents; they
	 * are read and, in clearAll, reset without taking any lock.
	 */
	private boolean homeHasMore;
	private boolean userHasMore;
	/**
	 * Only assigned, to false, in the constructor and clearAll.
	 */
	private boolean pendingFlag;
	/**
	 * Set by setHomeRecentsLoaded, cleared by clearAll and reported by isHomeRecentsLoaded.
	 */
	private boolean finished;
	/**
	 * Each lock guards the list its name points to. The only nesting in this class is userLock
	 * held while homeLock is taken, inside removeRecentsByPromoter, so new code that needs both
	 * should take them in that order.
	 */
	private Object homeLock;
	private Object userLock;
	private Object replyLock;
	private Object commentLock;
	private SCGetRecent_V02Rsp homeRecent;
	private SCGetRecent_V02Rsp userRecent;
	/**
	 * Uuid of the user whose feed sits in userRecent; 0 after clearAll. Several public methods
	 * compare it without holding userLock.
	 */
	private long userRecentId;
	/**
	 * Filled only by addDetailRecent and emptied only by clearAll; getFeedDetail searches it last.
	 */
	private SCGetRecent_V02Rsp detailRecent;
	private Object detailLock;
	/**
	 * Comments of the share in commentKey. Paging methods find positions in it by lCreateTime.
	 */
	private ArrayList<CommentInfo> comments;
	/**
	 * Replies to one parent comment; addReply and setCommentList clear it when the parent changes,
	 * so checking the first element tells the parent of all of them.
	 */
	private ArrayList<CommentInfo> replies;
	private long commentKey;
	private boolean commentsHasMore;
	/**
	 * Uuids seen by markUserLoaded, kept until clearAll.
	 */
	private ArrayList<Long> loadedUserIds;
	
	private Object userIdsLock;
	
	/**
	 * Every list starts empty rather than null, so the lookup loops can call size() on them
	 * without null checks; the null assignments are overwritten a few lines later.
	 */
	private FeedCacheDataOp() {
		homeRecent = null;
		homeHasMore = false;
		
		userRecent = null;
		userRecentId = 0;
		userHasMore = false;
		
		pendingFlag = false;
		finished = false;
		
		homeLock = new Object();
		userLock = new Object();
		detailLock = new Object();
		homeRecent = newRecentRsp();
		userRecent = newRecentRsp();
		detailRecent = newRecentRsp();
		
		comments = null;
		commentKey = 0;
		comments = new ArrayList<CommentInfo>();
		commentsHasMore = false;
		commentLock = new Object();
		
		replies = new ArrayList<CommentInfo>();
		replyLock = new Object();
		
		loadedUserIds = new ArrayList<Long>();
		userIdsLock = new Object();
	}
	/**
	 * Built eagerly when the class loads; every caller shares this one instance and its state.
	 */
	private static final FeedCacheDataOp instance = new FeedCacheDataOp();
	public static FeedCacheDataOp getInstance() {
		return instance;
	}
	/**
	 * Gives each response an empty list at once, so the copy loops can add to it directly.
	 */
	private SCGetRecent_V02Rsp newRecentRsp(){
		SCGetRecent_V02Rsp recentRsp = new SCGetRecent_V02Rsp();
		recentRsp.setVRecentInfos(new ArrayList<RecentInfo>());
		return recentRsp;
	}
	
	/**
	 * Sets the action count on the first recent whose share id matches; does nothing when the
	 * share isn't cached.
	 */
	private void updateActionNums(SCGetRecent_V02Rsp recent,long sid,Integer nums){
		int findIndex = indexOfRecentByShareId(sid, recent);
		if(findIndex >= 0 && recent != null){
			recent.getVRecentInfos().get(findIndex).setIActionNums(nums);
		}
	}
	
	/**
	 * Rewrites, in place, every share promoter and comment promoter in the feed whose uuid equals
	 * the given user's, so cached names and pictures follow the current account's latest info.
	 */
	private void updatePromoterInfo(SCGetRecent_V02Rsp recent,UserIdInfo promoter){
		if(recent != null && promoter != null){
			for(RecentInfo recentInfo : recent.getVRecentInfos()){
				copyUserIfSameUuid(recentInfo.getStShareInfo().getStPromoter(), promoter);
				copyUserIfSameUuid(recentInfo.getStComment().getStPromoter(), promoter);
			}
		}
	}
	
	/**
	 * Example: target uuid 42 and source uuid 42 copies all seven fields from source; uuid 43
	 * leaves target as it was.
	 */
	private void copyUserIfSameUuid(UserIdInfo target,UserIdInfo source){
		if(target != null && source != null){
			if(target.uuid == source.uuid){
				copyUserInfo(target, source);
			}
		}
	}
	
	// removes the first recent whose promoter is the given user
	public void removeRecentByPromoter(long userId,SCGetRecent_V02Rsp recent){
		synchronized (homeLock) {
			ArrayList<RecentInfo> list = recent.getVRecentInfos();
			for(int i = 0;i < list.size();i++){
				if(list.get(i).getStShareInfo().getStPromoter().getUuid() == userId){
					recent.getVRecentInfos().remove(i);
					// Stopping after the first removal also avoids going on with indexes shifted
					// by the remove; removeHomeRecentsByPromoter is the variant that removes every
					// match.
					break;
				}
			}
		}
	}
	
	/**
	 * Looks up the oldest loaded item's create time in the cache, then clears the cache and
	 * refills it with new wrappers for the loaded items in loaded order. An empty input returns
	 * before the clear, leaving the cache untouched. The flag is computed from the loaded count
	 * and getPageSize before any merging.
	 */
	private boolean mergeRecentInfos(SCGetRecent_V02Rsp to,ArrayList<RecentInfo> from,boolean reloadAll){
		int num = from.size();
		boolean hasMore = num < getPageSize();
		if(num > 0){
			int findIndex = indexOfRecentByCreateTime(from.get(num - 1).getStShareInfo().lCreatTime,to);
			if(findIndex < 0){
				this.clearRecentInfos(to);
				for(int i = 0;i < from.size();i++){
					RecentInfo recentInfo = new RecentInfo();
					recentInfo.setIActionNums(from.get(i).getIActionNums());
					recentInfo.setStComment(from.get(i).getStComment());
					recentInfo.setICommentNums(from.get(i).getICommentNums());
					recentInfo.setStShareInfo(from.get(i).getStShareInfo());
					recentInfo.setLSid(from.get(i).getLSid());
					recentInfo.setILikeNums(from.get(i).getILikeNums());
					recentInfo.setBCurrentUserLikeFlag(from.get(i).getBCurrentUserLikeFlag());
					
					to.vRecentInfos.add(recentInfo);
				}
			}
			else {
				this.clearRecentInfos(to);
				for(int i = 0;i <= num - 1;i++){
					RecentInfo recentInfo = new RecentInfo();
					recentInfo.setIActionNums(from.get(i).getIActionNums());
					recentInfo.setStComment(from.get(i).getStComment());
					recentInfo.setICommentNums(from.get(i).getICommentNums());
					recentInfo.setStShareInfo(from.get(i).getStShareInfo());
					recentInfo.setLSid(from.get(i).getLSid());
					recentInfo.setILikeNums(from.get(i).getILikeNums());
					recentInfo.setBCurrentUserLikeFlag(from.get(i).getBCurrentUserLikeFlag());
					to.vRecentInfos.add(recentInfo);
				}
			}
		}
		return hasMore;
	}
	
	private void clearRecentInfos(SCGetRecent_V02Rsp recent){
		recent.getVRecentInfos().clear();
	}
	
	/**
	 * Merges a freshly loaded first page of comments into the cached list.
	 * @param to cached comments
	 * @param from loaded comments
	 * @return whether more comments are available
	 */
	private boolean mergeComments(ArrayList<CommentInfo> to,ArrayList<CommentInfo> from){
		// Example: cached [A,B,C,D] and loaded [X,B], matched by B's create time at index 1. The
		// loop drops A and B, then inserts B and X at the front to give [X,B,C,D]. With no overlap
		// the cache becomes just the loaded list. In either case a result longer than 300 forces
		// the flag to true.
		int num = from.size();
		boolean hasMore = num < getMaxCommentCount();
		if(num > 0){
			int findIndex = indexOfCommentByCreateTime(from.get(num - 1).lCreateTime, to);
			if(findIndex < 0){
				to.clear();
				to.addAll(from);
			}
			else {
				// Removing index 0 findIndex+1 times drops every cached item up to and including
				// the overlap item, which the loaded page supplies again.
				for(int i = 0;i <= findIndex;i++){
					to.remove(0);
				}
				// Inserting at position 0 from last to first keeps the loaded order at the head.
				for(int i = num - 1;i >= 0;i--){
					to.add(0, from.get(i));
				}
			}
			if(to.size() > this.getMaxCommentCount()){
				hasMore = true;
			}
		}
		
		return hasMore;
	}
	
	// replaces the cached comments after the key comment with the loaded page
	private boolean mergeCommentsAfterKey(long key,ArrayList<CommentInfo> to,ArrayList<CommentInfo> from){
		int num = from.size();
		boolean hasMore = num < getMaxCommentCount();
		if(num > 0){
			int findIndex = indexOfCommentByCreateTime(key, to);
			if(findIndex > 0){
				// Removing from the end backwards keeps the lower indexes, including findIndex,
				// valid.
				for(int i = to.size() - 1;i > findIndex;i--){
					to.remove(i);
				}
				for(int i = num - 1;i >= 0;i--){
					to.add(findIndex + 1, from.get(i));
				}
			}
			if(to.size() > this.getMaxCommentCount()){
				return true;
			}
		}
		return hasMore;
	}
	
	/**
	 * First writes the current account's user info into matching promoters of the source, then
	 * wraps its first min(size, 20) recents. Example: 35 cached gives items 0..19.
	 */
	private SCGetRecent_V02Rsp copyTopRecents(SCGetRecent_V02Rsp from){
		SCGetRecent_V02Rsp to = newRecentRsp();
		
		updatePromoterInfo(from, IShareApplication.getInstance().getAccountManager().getUserIdInfo());
		
		int num = from.getVRecentInfos().size();
		if(num > getPageSize()){
			num = getPageSize();
		}
		for(int i = 0;i < num;i++){
			RecentInfo recentInfo = new RecentInfo();
			recentInfo.setIActionNums(from.getVRecentInfos().get(i).getIActionNums());
			recentInfo.setStComment(from.getVRecentInfos().get(i).getStComment());
			recentInfo.setICommentNums(from.getVRecentInfos().get(i).getICommentNums());
			recentInfo.setStShareInfo(from.getVRecentInfos().get(i).getStShareInfo());
			recentInfo.setILikeNums(from.getVRecentInfos().get(i).getILikeNums());
			recentInfo.setBCurrentUserLikeFlag(from.getVRecentInfos().get(i).bCurrentUserLikeFlag);
			recentInfo.setLSid(from.getVRecentInfos().get(i).lSid);
			if(to.vRecentInfos == null){
				to.vRecentInfos = new ArrayList<RecentInfo>();
			}
			to.vRecentInfos.add(recentInfo);
		}
		
		return to;
	}
	
	// copies up to one page of recents following the one with the given create time
	private SCGetRecent_V02Rsp copyRecentsAfter(long last,SCGetRecent_V02Rsp from){
		updatePromoterInfo(from, IShareApplication.getInstance().getAccountManager().getUserIdInfo());
		SCGetRecent_V02Rsp to = newRecentRsp();
		int findIndex = indexOfRecentByCreateTime(last, from);
		if(findIndex < 0){
			to = null;
		}
		else {
			int start = findIndex + 1;
			int num = from.getVRecentInfos().size() - start;
			if(num > getPageSize()){
				num = getPageSize();
			}
			for(int i = 0;i < num;i++){
				RecentInfo recentInfo = new RecentInfo();
				recentInfo.setIActionNums(from.getVRecentInfos().get(start + i).getIActionNums());
				recentInfo.setStComment(from.getVRecentInfos().get(start + i).getStComment());
				recentInfo.setICommentNums(from.getVRecentInfos().get(start + i).getICommentNums());
				recentInfo.setStShareInfo(from.getVRecentInfos().get(start + i).getStShareInfo());
				recentInfo.setILikeNums(from.getVRecentInfos().get(start + i).getILikeNums());
				recentInfo.setBCurrentUserLikeFlag(from.getVRecentInfos().get(start + i).bCurrentUserLikeFlag);
				recentInfo.setLSid(from.getVRecentInfos().get(start + i).getLSid());
				if(to.vRecentInfos == null){
					to.vRecentInfos = new ArrayList<RecentInfo>();
				}
				to.vRecentInfos.add(recentInfo);
			}
		}
		return to;
	}
	
	/**
	 * Filters the home feed by the share promoter's uuid, wrapping up to 20 matches in home order.
	 * It refreshes promoter info first only when the user is the logged-in account.
	 */
	private SCGetRecent_V02Rsp getRecentByPromoter(long userId){
		synchronized (homeLock) {
			if(userId == IShareApplication.getInstance().getAccountManager().getUuid()){
				updatePromoterInfo(homeRecent, IShareApplication.getInstance().getAccountManager().getUserIdInfo());
			}
			SCGetRecent_V02Rsp rsp = newRecentRsp();
			int num = homeRecent.getVRecentInfos().size();
			for(int i = 0,copiedNum = 0;i < num && copiedNum < getPageSize();i++){
				long uuid = homeRecent.getVRecentInfos().get(i).getStShareInfo().getStPromoter().getUuid();
				if(uuid == userId){
					copiedNum++;
					RecentInfo recentInfo = new RecentInfo();
					recentInfo.setIActionNums(homeRecent.getVRecentInfos().get(i).iActionNums);
					recentInfo.setStComment(homeRecent.getVRecentInfos().get(i).getStComment());
					recentInfo.setICommentNums(homeRecent.getVRecentInfos().get(i).getICommentNums());
					recentInfo.setStShareInfo(homeRecent.getVRecentInfos().get(i).getStShareInfo());
					recentInfo.setLSid(homeRecent.getVRecentInfos().get(i).getLSid());
					recentInfo.setILikeNums(homeRecent.getVRecentInfos().get(i).getILikeNums());
					recentInfo.setBCurrentUserLikeFlag(homeRecent.getVRecentInfos().get(i).getBCurrentUserLikeFlag());
					rsp.vRecentInfos.add(recentInfo);
				}
			}
			return rsp;
		}
	}
	
	/**
	 * Replaces the home feed with the loaded page and stores the merge flag, both under homeLock.
	 */
	public void setHomeRecents(ArrayList<RecentInfo> infos){
		synchronized (homeLock) {
			this.homeHasMore = mergeRecentInfos(homeRecent, infos, true);
		}
	}
	
	/**
	 * When the user changes, the previous user's recents are cleared before merging, so two users'
	 * feeds never mix in userRecent.
	 */
	public void setUserRecents(long userId,ArrayList<RecentInfo> infos){
		synchronized (userLock) {
			if(userId != userRecentId){
				userRecentId = userId;
				clearRecentInfos(userRecent);
			}
			userHasMore = mergeRecentInfos(userRecent,infos,false);
		}
	}
	
	/**
	 * If the cached user feed belongs to this user, returns its top page; otherwise builds one
	 * from home feed items posted by that user.
	 */
	public SCGetRecent_V02Rsp getRecentsForUser(long userId){
		if(userId == userRecentId){
			return getUserRecentsTop(userId);
		}
		else {
			return getRecentByPromoter(userId);
		}
	}
	/**
	 * Copies the top page of whatever userRecent holds at the time.
	 */
	public SCGetRecent_V02Rsp getUserRecentsTop(long userId){
		synchronized (userLock) {
			return copyTopRecents(userRecent);
		}
	}
	/**
	 * Returns null when another user's feed is cached, and also through copyRecentsAfter when the
	 * create time isn't found.
	 */
	public SCGetRecent_V02Rsp getUserRecentsAfter(long userId,long last){
		if(userId != userRecentId){
			return null;
		}
		else {
			synchronized (userLock) {
				return copyRecentsAfter(last, userRecent);
			}
		}
	}
	public boolean hasMoreUserRecents(){
		return userHasMore;
	}
	/**
	 * The page size caps every recent copy and is the count the recent merge flags are measured
	 * against.
	 */
	public int getPageSize(){
		return 20;
	}
	public SCGetRecent_V02Rsp getHomeRecentsTop(){
		synchronized (homeLock) {
			return copyTopRecents(homeRecent);
		}
	}
	public SCGetRecent_V02Rsp getHomeRecentsAfter(long last){
		synchronized (homeLock) {
			return copyRecentsAfter(last, homeRecent);
		}
	}
	public boolean hasMoreHomeRecents(){
		return homeHasMore;
	}
	
	public boolean hasMoreComments(){
		return this.commentsHasMore;
	}
	/**
	 * At most 300 comments, in cache order, in a new list that holds the same CommentInfo
	 * references. getCommentsFor checks the share key before calling this.
	 */
	public ArrayList<CommentInfo> getTopComments(long shareId){
		ArrayList<CommentInfo> recent = new ArrayList<CommentInfo>();
		synchronized (commentLock) {
			int num = comments.size();
			int copyNum = num;
			if(copyNum > this.getMaxCommentCount()){
				copyNum = this.getMaxCommentCount();
			}
			for(int i = 0;i < copyNum;i++){
				recent.add(comments.get(i));
			}
		}
		return recent;
	}
	
	/**
	 * Hands back a copy of every cached reply only when they belong to parentId; otherwise the
	 * list is empty.
	 */
	public ArrayList<CommentInfo> getReplies(long parentId){
		ArrayList<CommentInfo> recent = new ArrayList<CommentInfo>();
		synchronized (replyLock) {
			if(replies.size() > 0){
				if(replies.get(0).getStId().lParentId == parentId){
					recent.addAll(replies);
				}
			}
			
		}
		return recent;
	}
	
	/**
	 * The argument is matched against comment create times. Example: 400 cached and a match at
	 * index 49 gives 350 remaining, capped at 300, so items 50..349 are returned. An unknown value
	 * yields an empty list.
	 */
	public ArrayList<CommentInfo> getCommentsAfter(long lastCommentId){
		ArrayList<CommentInfo> result = new ArrayList<CommentInfo>();
		synchronized (commentLock) {
			int findIndex = indexOfCommentByCreateTime(lastCommentId, comments);
			if(findIndex >= 0){
				int num = comments.size() - findIndex - 1;
				if(num > getMaxCommentCount()){
					num = getMaxCommentCount();
				}
				for(int i = 0;i < num;i++){
					result.add(comments.get(findIndex + 1 + i));
				}
			}
		}
		return result;
	}
	
	/**
	 * True when the comment's index plus 300 reaches the list size. Example: with 500 comments,
	 * index 150 gives 450 (false) and index 200 gives 500 (true). An unknown comment gives index
	 * -1, so the result is true only when 299 or fewer comments are cached.
	 */
	public boolean isCommentWindowNear(long shareId,long commentId){
		if(shareId != this.commentKey){
			return false;
		}
		else {
			synchronized (commentLock) {
				int findIndex = this.indexOfCommentByCreateTime(commentId, comments);
				return findIndex + this.getMaxCommentCount() >= comments.size();
			}
		}
	}
	
	/**
	 * Appends without checking for an existing entry with the same share id; info.feed must be
	 * non-null because its id is read.
	 */
	public void addDetailRecent(IShareFeedDetailInfo info){
		synchronized (detailLock) {
			RecentInfo recentInfo = new RecentInfo();
			recentInfo.setIActionNums(info.actionNums);
			recentInfo.setStComment(LogicDataTransforUtil.toCommentInfo(info.comment));
			recentInfo.setICommentNums(info.commentNums);
			recentInfo.setStShareInfo(LogicDataTransforUtil.toShareInfo(info.feed));
			recentInfo.setILikeNums(info.likeNums);
			recentInfo.setBCurrentUserLikeFlag(info.currentUserLikeFlag);
			recentInfo.setLSid(info.feed.id);
			detailRecent.vRecentInfos.add(recentInfo);
		}
	}
	
	/**
	 * Uses only element 0 of each list in the response. Overwrites the action count, comment,
	 * comment count, share info and sid of the matching recent, and leaves its like fields
	 * unchanged.
	 */
	private void mergeShareInfo(SCGetRecent_V02Rsp recent,SCGetShareInfoRsp shareInfoRsp){
		ShareInfo shareInfo = shareInfoRsp.getVShareInfos().get(0);
		long sid = shareInfo.getStId().lId;
		int findIndex = indexOfRecentByShareId(sid, recent);
		if(findIndex >= 0){
			if(recent != null){
				recent.getVRecentInfos().get(findIndex).setIActionNums(shareInfoRsp.getVActionNums().get(0));
				recent.getVRecentInfos().get(findIndex).setStComment(shareInfoRsp.getStComment().get(0));
				recent.getVRecentInfos().get(findIndex).setICommentNums(shareInfoRsp.getVCommentNums().get(0));
				recent.getVRecentInfos().get(findIndex).setStShareInfo(shareInfo);
				recent.getVRecentInfos().get(findIndex).setLSid(shareInfo.getStId().lId);
			}
		}
	}
	
	/**
	 * The user feed is updated only when the share's promoter is the cached user, while the home
	 * feed is always tried. An empty share list makes get(0) throw.
	 */
	public void onShareInfoLoaded(SCGetShareInfoRsp shareInfo){
		if(shareInfo == null){
			return;
		}
		UserIdInfo promoter = shareInfo.getVShareInfos().get(0).getStPromoter();
		if(promoter.getUuid() == userRecentId){
			synchronized (userLock) {
				mergeShareInfo(userRecent, shareInfo);
			}
		}
		synchronized (homeLock) {
			mergeShareInfo(homeRecent,shareInfo);
		}
	}
	
	/**
	 * Each feed is updated under its own lock in turn, so a reader can briefly see one feed
	 * updated and the other not.
	 */
	public void updateActionNumsAll(long sid,Integer nums){
		synchronized (userLock) {
			updateActionNums(userRecent, sid, nums);
		}
		synchronized (homeLock) {
			updateActionNums(homeRecent, sid, nums);
		}
	}
	
	/**
	 * Searches the home feed, then the user feed, then the detail recents, each under its own
	 * lock; the first feed with a match wins.
	 */
	public IShareFeedDetailInfo getFeedDetail(long sid){
		IShareFeedDetailInfo info = null;
		synchronized (homeLock) {
			info = findFeedDetail(sid, homeRecent);
		}
		if(info == null){
			synchronized (userLock) {
				info = findFeedDetail(sid, userRecent);
			}
		}
		if(info == null){
			synchronized (detailLock) {
				info = findFeedDetail(sid, detailRecent);
			}
		}
		return info;
	}
	
	/**
	 * The loop doesn't break, so when a share id appears twice in one list the last match is
	 * returned. The fields count, index and flag receive the same values as commentNums, likeNums
	 * and currentUserLikeFlag.
	 */
	private IShareFeedDetailInfo findFeedDetail(long sid,SCGetRecent_V02Rsp recent){
		IShareFeedDetailInfo info = null;
		for(RecentInfo recentInfo : recent.getVRecentInfos()){
			if(sid == recentInfo.getStShareInfo().getStId().getLId()){
				info = new IShareFeedDetailInfo();
				info.actionNums = recentInfo.iActionNums;
				info.count = info.commentNums = recentInfo.iCommentNums;
				info.comment = LogicDataTransforUtil.toIShareCommentInfo(recentInfo.getStComment());
				info.feed = LogicDataTransforUtil.toIShareFeedInfo(recentInfo.getStShareInfo());
				info.index = info.likeNums = recentInfo.getILikeNums();
				info.flag = info.currentUserLikeFlag = recentInfo.getBCurrentUserLikeFlag();
			}
		}
		return info;
	}
	
	/**
	 * Whether fewer than a page of recents follows the one with the given create time.
	 * 
	 * @param currentRecentCreateTime
	 * @return
	 */
	private boolean isNearEnd(long currentRecentCreateTime,SCGetRecent_V02Rsp recent){
		int findIndex = this.indexOfRecentByCreateTime(currentRecentCreateTime, recent);
		return findIndex + this.getPageSize() >= recent.getVRecentInfos().size();
	}
	
	/**
	 * Passes its argument to isNearEnd as a create time.
	 */
	public boolean isNearEndHome(long sid){
		synchronized (homeLock) {
			return isNearEnd(sid,homeRecent);
		}
	}
	
	/**
	 * False whenever another user's feed is cached.
	 */
	public boolean isUserRecentNear(long userId,long sid){
		if(userId != userRecentId){
			return false;
		}
		synchronized (userLock) {
			return isNearEnd(sid, userRecent);
		}
	}
	
	/**
	 * Linear scan for the first comment with that create time; -1 when absent.
	 */
	private int indexOfCommentByCreateTime(long time,ArrayList<CommentInfo> comments){
		int findIndex = -1;
		for(int i = 0;i < comments.size();i++){
			if(comments.get(i).getLCreateTime() == time){
				findIndex = i;
				break;
			}
		}
		return findIndex;
	}
	
	/**
	 * A null or empty list counts as "last". Otherwise the share id of the final recent is
	 * compared.
	 */
	private boolean isLastRecent(long shareId,SCGetRecent_V02Rsp recent){
		ArrayList<RecentInfo> infos = recent.getVRecentInfos();
		if(infos == null || infos.size() <= 0){
			return true;
		}
		else {
			return infos.get(infos.size() - 1).getStShareInfo().getStId().lId == shareId;
		}
	}
	
	/**
	 * Linear scan for the first recent whose share id matches; -1 when absent.
	 */
	private int indexOfRecentByShareId(long sid,SCGetRecent_V02Rsp recent){
		int findIndex = -1;
		ArrayList<RecentInfo> infos = recent.getVRecentInfos();
		for(int i = 0;i < infos.size();i++){
			if(sid == infos.get(i).getStShareInfo().getStId().getLId()){
				findIndex = i;
				break;
			}
		}
		return findIndex;
	}
	
	public boolean isLastUserRecent(long shareId){
		synchronized (userLock) {
			return isLastRecent(shareId, userRecent);
		}
	}
	
	public boolean isLastHomeRecent(long shareId){
		synchronized (homeLock) {
			return isLastRecent(shareId, homeRecent);
		}
	}
	
	/**
	 * Empty comments count as last; otherwise the argument is compared with the final comment's
	 * id, not its create time.
	 */
	public boolean isLastComment(long shareId){
		synchronized (commentLock) {
			return comments == null || comments.size() <= 0 || comments.get(comments.size() - 1).getStId().lId == shareId;
		}
	}
	/**
	 * Looks up the share id of a cached user recent.
	 * 
	 * @param recentId create time of the recent
	 * @return
	 */
	public CommonId findUserShareId(long userId,long recentId){
		synchronized (userLock) {
			return findShareId(recentId, userRecent);
		}
	}
	
	public CommonId findHomeShareId(long shareRecentId){
		synchronized (homeLock) {
			return findShareId(shareRecentId, homeRecent);
		}
	}
	
	/**
	 * Finds the comment by create time and returns its id, or null when it isn't cached.
	 */
	public CommonId findCommentId(long shareId,long commentId){
		synchronized (commentLock) {
			int index = this.indexOfCommentByCreateTime(commentId, comments);
			if(index < 0){
				return null;
			}
			else {
				return comments.get(index).getStId();
			}
		}
	}
	
	private CommonId findShareId(long shareRecentId,SCGetRecent_V02Rsp recent){
		ArrayList<RecentInfo> list = recent.getVRecentInfos();
		int findIndex = indexOfRecentByCreateTime(shareRecentId, recent);
		if(findIndex < 0){
			return null;
		}
		else {
			return list.get(findIndex).getStShareInfo().getStId();
		}
	}
	
	/**
	 * Create times act as the position keys for all paging, near-end and share-id lookups on
	 * recents; the first match wins.
	 */
	private int indexOfRecentByCreateTime(long createTime,SCGetRecent_V02Rsp recent){
		int findIndex = -1;
		ArrayList<RecentInfo> list = recent.getVRecentInfos();
		for(int i = 0;i < list.size();i++){
			if(createTime == list.get(i).getStShareInfo().lCreatTime){
				findIndex = i;
				break;
			}
		}
		return findIndex;
	}
	
	/**
	 * Caps comment copies and is the size the comment merge flags are measured against.
	 */
	public int getMaxCommentCount(){
		return 300;
	}
	
	public boolean isHomeRecentsLoaded(){
		return finished;
	}
	
	
	
	public void setHomeRecentsLoaded(){
		finished = true;
	}
	/**
	 * The copy gets a new list but the same RecentInfo objects, so changing an item through it
	 * also changes the cached home feed. The response's bGetType is carried over too.
	 */
	public SCGetRecent_V02Rsp copyHomeRecents(){
		synchronized (homeLock) {
			SCGetRecent_V02Rsp rsp = newRecentRsp();
			rsp.getVRecentInfos().addAll(homeRecent.vRecentInfos);
			for(RecentInfo info : homeRecent.vRecentInfos){
			}
			rsp.bGetType = this.homeRecent.bGetType;
			return rsp;
		}
	}
	
	/**
	 * A different share id clears the cached comments before merging the loaded page after the key
	 * comment.
	 */
	public void setComments(long key,long sid,ArrayList<CommentInfo> comments){
		synchronized (commentLock) {
			if(sid != commentKey){
				commentKey = sid;
				this.comments.clear();
			}
			this.commentsHasMore = mergeCommentsAfterKey(key, this.comments, comments);
		}
	}
	
	/**
	 * The i-- after a removal re-checks the element that moved into slot i. Example: [u7,u7,u3]
	 * with user 7 leaves [u3].
	 */
	public void removeHomeRecentsByPromoter(long userId){
		synchronized (homeLock) {
			ArrayList<RecentInfo> list = homeRecent.getVRecentInfos();
			for(int i = 0;i < list.size();i++){
				if(list.get(i).getStShareInfo().getStPromoter().getUuid() == userId){
					list.remove(i);
					i--;
				}
			}
		}
	}
	/**
	 * Removes only the first matching recent from each feed. The user-feed step holds userLock and
	 * then takes homeLock inside removeRecentByPromoter.
	 */
	public void removeRecentsByPromoter(long userId){
		synchronized (homeLock) {
			removeRecentByPromoter(userId,homeRecent);
		}
		synchronized (userLock) {
			removeRecentByPromoter(userId,this.userRecent);
		}
	}
	
	// removes the deleted share from the home and user feeds
	public void removeRecentsByShareId(long shareId){
		synchronized (homeLock) {
			int findIndex = indexOfRecentByShareId(shareId, homeRecent);
			if(findIndex >= 0){
				homeRecent.getVRecentInfos().remove(findIndex);
			}
		}
		synchronized (userLock) {
			int findIndex = indexOfRecentByShareId(shareId, userRecent);
			if(findIndex >= 0){
				userRecent.getVRecentInfos().remove(findIndex);
			}
		}
	}
	
	/**
	 * Clears each list under its own lock; the keys and flags in between are reset without a lock.
	 */
	public void clearAll(){
		synchronized (homeLock) {
			clearRecentInfos(homeRecent);
		}
		synchronized (userLock) {
			clearRecentInfos(userRecent);
		}
		synchronized (detailLock) {
			clearRecentInfos(detailRecent);
		}
		userRecentId = 0;
		homeHasMore = false;
		userHasMore = false;
		pendingFlag = false;
		finished = false;
		commentKey = 0;
		synchronized (commentLock) {
			comments.clear();
		}
		commentsHasMore = false;
		synchronized (replyLock) {
			replies.clear();
		}
		synchronized (userIdsLock) {
			loadedUserIds.clear();			
		}
	}
	/**
	 * Any share other than commentKey gets a new empty list.
	 */
	public ArrayList<CommentInfo> getCommentsFor(long sid){
		if(sid == commentKey){
			return this.getTopComments(sid);
		}
		else {
			return new ArrayList<CommentInfo>();
		}
	}
	/**
	 * Switching share clears the old comments first. After merging, cached replies whose parent id
	 * equals this share id are dropped.
	 */
	public void setCommentList(long sid,ArrayList<CommentInfo> list){
		synchronized (this.commentLock) {
			if(sid != commentKey){
				commentKey = sid;
				comments.clear();
			}
			this.commentsHasMore = mergeComments(comments, list);
		}
		synchronized (replyLock) {
			if(replies.size() > 0){
				if(replies.get(0).getStId().lParentId == sid){
					this.replies.clear();
				}
			}
		}
	}
	
	/**
	 * A null reply is ignored. A reply with a new parent clears the previous replies, so the list
	 * always holds one parent's replies. Both feeds then show the reply as the share's latest
	 * comment.
	 */
	public void addReply(long sid,CommentInfo reply){
		if(reply == null){
			return;
		}
		synchronized (replyLock) {
			if(replies.size() > 0){
				CommentInfo first = replies.get(0);
				if(first.getStId().lParentId != reply.getStId().lParentId){
					replies.clear();
				}
				
			}
			replies.add(reply);
		}
		synchronized (userLock) {
			this.updateComment(userRecent, sid, reply);
		}
		synchronized (homeLock) {
			this.updateComment(homeRecent,sid,reply);
		}
	}
	
	/**
	 * Adds one to the comment count on each call, so calling it twice with the same reply counts
	 * it twice.
	 */
	private void updateComment(SCGetRecent_V02Rsp recent,long sid,CommentInfo comment){
		int findIndex = this.indexOfRecentByShareId(sid, recent);
		if(findIndex >= 0){
			if(recent != null){
				recent.getVRecentInfos().get(findIndex).setStComment(comment);
				recent.getVRecentInfos().get(findIndex).setICommentNums(recent.getVRecentInfos().get(findIndex).getICommentNums() + 1);
			}
		}
	}
	/**
	 * Same user switch as setUserRecents, but the page is merged after the key recent instead of
	 * replacing the feed.
	 */
	public void setUserRecentsWithKey(long key,long userId,ArrayList<RecentInfo> list) {
		synchronized (userLock) {
			if(userId != userRecentId){
				userRecentId = userId;
				this.clearRecentInfos(userRecent);
			}
			userHasMore = mergeRecentAfterKey(key,userRecent, list, false);
		}
	}
	
	/**
	 * Merges the loaded page after the key recent in the home feed and stores the returned flag.
	 */
	public void setHomeRecentsWithKey(long key,ArrayList<RecentInfo> list){
		synchronized (homeLock) {
			homeHasMore = mergeRecentAfterKey(key, homeRecent, list, true);
		}
	}
	
	public long getUserRecentId(){
		return userRecentId;
	}
	/**
	 * The copy shares the RecentInfo objects with the cache.
	 */
	public SCGetRecent_V02Rsp getUserRecentsCopy(long userId){
		synchronized (userLock) {
			SCGetRecent_V02Rsp newRecent = newRecentRsp();
			newRecent.getVRecentInfos().addAll(userRecent.getVRecentInfos());
			return newRecent;
		}
	}
	
	/**
	 * An empty source leaves the home feed unchanged; otherwise the feed is replaced by new
	 * wrappers. Unlike copyHomeRecents, bGetType isn't carried over.
	 */
	public void restoreHomeRecents(SCGetRecent_V02Rsp source){
		if(source.vRecentInfos.size() > 0){
			synchronized (homeLock) {
				clearRecentInfos(homeRecent);
				for(int i = 0;i < source.vRecentInfos.size();i++){
					RecentInfo info = new RecentInfo();
					info.setIActionNums(source.vRecentInfos.get(i).iActionNums);
					info.setStComment(source.vRecentInfos.get(i).stComment);
					info.setICommentNums(source.vRecentInfos.get(i).iCommentNums);
					info.setStShareInfo(source.vRecentInfos.get(i).stShareInfo);
					info.setILikeNums(source.vRecentInfos.get(i).iLikeNums);
					info.setBCurrentUserLikeFlag(source.vRecentInfos.get(i).bCurrentUserLikeFlag);
					info.setLSid(source.vRecentInfos.get(i).lSid);
					homeRecent.vRecentInfos.add(info);
				}
			}
		}
	}
	
	// replaces the cached recents after the key recent with the loaded page
	private boolean mergeRecentAfterKey(long key,SCGetRecent_V02Rsp wanted,ArrayList<RecentInfo> input,boolean wantedIsHome){
		int num = input.size();
		boolean hasMore = num < getPageSize();
		int findIndex = -1;
		if(num > 0){
			findIndex = indexOfRecentByCreateTime(key, wanted);
			if(findIndex > 0){
				for (int i = wanted.getVRecentInfos().size() - 1; i > findIndex; i--) {
					wanted.getVRecentInfos().remove(i);
				}
				for (int i = num - 1; i >= 0; i--) {
					RecentInfo info = new RecentInfo();
					info.setIActionNums(input.get(i).getIActionNums());
					info.setStComment(input.get(i).getStComment());
					info.setICommentNums(input.get(i).getICommentNums());
					info.setStShareInfo(input.get(i).getStShareInfo());
					info.setILikeNums(input.get(i).getILikeNums());
					info.setBCurrentUserLikeFlag(input.get(i).getBCurrentUserLikeFlag());
					info.setLSid(input.get(i).getLSid());
					wanted.getVRecentInfos().add(findIndex + 1, info);
				}
			}
		}
		return hasMore;
	}
	
	/**
	 * Returns true when the user was already recorded. On the first call it records the id and
	 * then, after releasing userIdsLock, removes one recent by that user from each feed. Example:
	 * the first call with 7 returns false and removes; a second call returns true.
	 */
	public boolean markUserLoaded(long userId){
		boolean result = false;
		synchronized (userIdsLock) {
			for(Long id : loadedUserIds){
				if(id == userId){
					result = true;
					break;
				}
			}
			if(!result){
				loadedUserIds.add(userId);
			}
		}
		if(result == false){
			removeRecentsByPromoter(userId);
		}
		return result;
	}
	
	/**
	 * Copies the uuid too, along with type, cover, id string, nickname, picture and token.
	 */
	private void copyUserInfo(UserIdInfo to,UserIdInfo from){
		if(to != null && from != null){
			to.setEType(from.eType);
			to.setStrCover(from.strCover);
			to.setStrId(from.strId);
			to.setStrNick(from.strNick);
			to.setStrPic(from.strPic);
			to.setStrToken(from.strToken);
			to.setUuid(from.uuid);
		}
	}
}
