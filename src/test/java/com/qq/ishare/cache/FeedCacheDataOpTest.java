package com.qq.ishare.cache;

import static org.junit.Assert.assertEquals;

import GardaNix.CommentInfo;
import GardaNix.CommonId;
import GardaNix.GPSInfo;
import GardaNix.Photo;
import GardaNix.RecentInfo;
import GardaNix.ShareInfo;
import GardaNix.UserIdInfo;

import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.utility.LogicDataTransforUtil;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home feed cache as FeedMgr fills it from a reply and empties it after a delete. */
@RunWith(RobolectricTestRunner.class)
public class FeedCacheDataOpTest {

	private static RecentInfo recent(long sid, String text) {
		UserIdInfo promoter = new UserIdInfo(7, 1, "u7", "cover7", "nick7", "pic7", "");
		CommentInfo comment = new CommentInfo(new CommonId(sid * 10, sid), "c", 1700000000001L, promoter, promoter);
		ShareInfo share = new ShareInfo(new CommonId(sid, 0), 1, text, new ArrayList<Photo>(), "addr", new GPSInfo(),
				1700000000000L + sid, promoter, new ArrayList<UserIdInfo>(), 0, new ArrayList<Long>());
		return new RecentInfo(sid, (byte) 0, 2, 3, comment, share, 4, (byte) 0);
	}

	@Test
	public void keepsHomeFeedInOrderAndDropsDeletedShare() {
		FeedCacheDataOp cache = FeedCacheDataOp.getInstance();
		ArrayList<RecentInfo> page = new ArrayList<RecentInfo>();
		page.add(recent(3, "third"));
		page.add(recent(2, "second"));
		page.add(recent(1, "first"));
		cache.setHomeRecents(page);

		ArrayList<IShareFeedDetailInfo> feeds = LogicDataTransforUtil.toIShareFeedDetailList(cache.getHomeRecentsTop());
		assertEquals(3, feeds.size());
		assertEquals(3, feeds.get(0).feed.id);
		assertEquals("second", feeds.get(1).feed.content);
		assertEquals(1, feeds.get(2).feed.id);
		assertEquals(2, feeds.get(0).commentNums);
		assertEquals(3, feeds.get(0).actionNums);

		cache.removeRecentsByShareId(2);
		feeds = LogicDataTransforUtil.toIShareFeedDetailList(cache.getHomeRecentsTop());
		assertEquals(2, feeds.size());
		assertEquals(3, feeds.get(0).feed.id);
		assertEquals(1, feeds.get(1).feed.id);
	}
}
