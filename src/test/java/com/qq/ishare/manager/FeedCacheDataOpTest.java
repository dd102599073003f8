/*
 * Fills the home feed cache with shares 3, 2 and 1, registers request 77 as deleting share 2, then
 * hands FeedMgr the delete result with code 1010 and an empty response. The cache must keep the
 * other two, still in order, in its top page.
 */
package com.qq.ishare.manager;

import static org.junit.Assert.assertEquals;

import GardaNix.CommentInfo;
import GardaNix.CommonId;
import GardaNix.GPSInfo;
import GardaNix.Photo;
import GardaNix.RecentInfo;
import GardaNix.SCDelCommentOrShareRsp;
import GardaNix.ShareInfo;
import GardaNix.UserIdInfo;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.cache.FeedCacheDataOp;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A share deleted on the server leaves the home feed cache, which the next start shows from. */
@RunWith(RobolectricTestRunner.class)
public class FeedCacheDataOpTest {

	private static RecentInfo recent(long sid) {
		UserIdInfo promoter = new UserIdInfo(7, 1, "u7", "cover7", "nick7", "pic7", "");
		// Each share's time is 1700000000000 plus its id, so share 3 is the newest and is listed
		// first.
		CommentInfo comment = new CommentInfo(new CommonId(sid * 10, sid), "c", 1700000000001L, promoter, promoter);
		ShareInfo share = new ShareInfo(new CommonId(sid, 0), 1, "s" + sid, new ArrayList<Photo>(), "addr", new GPSInfo(),
				1700000000000L + sid, promoter, new ArrayList<UserIdInfo>(), 0, new ArrayList<Long>());
		return new RecentInfo(sid, (byte) 0, 2, 3, comment, share, 4, (byte) 0);
	}

	@Test
	public void shareAlreadyGoneOnTheServerLeavesTheHomeCache() {
		FeedCacheDataOp cache = FeedCacheDataOp.getInstance();
		ArrayList<RecentInfo> page = new ArrayList<RecentInfo>();
		page.add(recent(3));
		page.add(recent(2));
		page.add(recent(1));
		cache.setHomeRecents(page);
		FeedMgr feeds = ((IShareApplication) RuntimeEnvironment.getApplication()).getFeedManager();
		// The pending request table maps request id 77 to share id 2; the result for 77 has only
		// this entry to name the share.
		feeds.deleteShareRequests.put(77, 2L);

		feeds.onDeleteCommentOrShareResult(77, 1010, new SCDelCommentOrShareRsp());

		ArrayList<RecentInfo> left = cache.getHomeRecentsTop().getVRecentInfos();
		assertEquals(2, left.size());
		assertEquals(3, left.get(0).stShareInfo.stId.lId);
		assertEquals(1, left.get(1).stShareInfo.stId.lId);
	}
}
