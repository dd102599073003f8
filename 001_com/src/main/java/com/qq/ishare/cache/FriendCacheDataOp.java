/*
 * Keeps one shared in-memory cache of social data: user id records, user details, friend details,
 * circles and QQ groups. Each list is created once in the private constructor. After that it is
 * only cleared, refilled or edited, always inside a synchronized block. Bulk setters copy a new
 * list into the old one and raise a matching loaded flag that callers can poll, and clear()
 * empties everything and lowers every flag. Lookups scan linearly by uuid or circle id. The
 * replace*Users methods use the id records to swap the user objects held by feeds, comments and
 * messages for cached ones.
 */
package com.qq.ishare.cache;

import GardaNix.CircleInfo;
import GardaNix.CommentInfo;
import GardaNix.QQGroup;
import GardaNix.UserDetail;
import GardaNix.UserIdInfo;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.model.IShareCommentInfo;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.IShareMessageInfo;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.LogicDataTransforUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class FriendCacheDataOp extends BaseCacheData
{
    /**
     * Eagerly built singleton, so every caller shares these lists; getters that return elements
     * hand out the cached objects, and changing them changes the cache for everyone.
     */
    private static final FriendCacheDataOp sInstance = new FriendCacheDataOp();
    /**
     * Id records keyed by uuid. A single addition goes to the front, and a detail added with bType
     * 2 contributes only its id record here.
     */
    private ArrayList<UserIdInfo> userIdInfos = null;
    /**
     * This flag and the next are raised by setUserIdInfos and setUserIdInfosRefreshed
     * respectively; both fill the same list, so the flags only tell which of those setters has run
     * since the last clear().
     */
    private boolean userIdInfosLoaded = false;
    private boolean userIdInfosRefreshed = false;

    /**
     * Details from setUserDetails and addUserDetail; addUserDetail never stores a bType 2 detail
     * here.
     */
    private ArrayList<UserDetail> userDetails = null;

    /**
     * Friend list read by the getFriendDetailsOf* filters; an entry whose uuid is 0 or below is
     * treated as a QQ friend without a sharing account.
     */
    private ArrayList<UserDetail> friendDetails = null;
    // 分享与非分享好友锁
    private Object friendDetailsLock = new Object();
    // 单独任务的完成情况
    private boolean userDetailsLoaded = false;
    private boolean groupsLoaded = false;
    private boolean friendDetailsLoaded = false;

    /**
     * Circles with their member lists; addCircle keeps ids unique, but the bulk setters copy
     * whatever list they receive, duplicates included.
     */
    private ArrayList<CircleInfo> circleInfos = null;
    private boolean circleInfosLoaded = false;
    /**
     * Set by setCircleListCache, while setCircleInfos sets circleInfosLoaded; both write the same
     * circleInfos list.
     */
    private boolean circleListLoaded = false;

    private Object userIdInfosLock = new Object();
    private Object userDetailsLock = new Object();
    private Object circleInfosLock = new Object();

    private ArrayList<QQGroup> groups = null;

    private Object groupsLock = new Object();

    /**
     * The lists are built here and never reassigned, so lock blocks, setters and clear() always
     * work on the same instances.
     */
    private FriendCacheDataOp()
    {
        super();
        userIdInfos = new ArrayList<UserIdInfo>();
        userDetails = new ArrayList<UserDetail>();
        circleInfos = new ArrayList<CircleInfo>();
        groups = new ArrayList<QQGroup>();
        friendDetails = new ArrayList<UserDetail>();
    }

    public static FriendCacheDataOp getInstance()
    {
        return sInstance;
    }

    /**
     * Returns the position of the first circle with this id, or -1 when none matches or the list
     * is empty.
     */
    private int indexOfCircle(int circleId)
    {
        synchronized (circleInfosLock)
        {
            for (int i = 0; i < circleInfos.size(); i++)
            {
                if (circleInfos.get(i).getICircleId() == circleId)
                {
                    return i;
                }
            }
            return -1;
        }
    }

    private int indexOfUserIdInfo(long uuid)
    {
        synchronized (userIdInfosLock)
        {
            for (int i = 0; i < userIdInfos.size(); i++)
            {
                if (userIdInfos.get(i).getUuid() == uuid)
                {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Copies the given elements into the existing list rather than swapping the reference, so
     * holders of the cache keep seeing one list; a null argument leaves it empty. The other
     * replace* helpers follow the same pattern.
     */
    private void replaceCircleInfos(ArrayList<CircleInfo> circleInfos)
    {
        synchronized (circleInfosLock)
        {
            this.circleInfos.clear();
            if (circleInfos != null)
            {
                this.circleInfos.addAll(circleInfos);
            }
        }
    }

    private void replaceUserIdInfos(ArrayList<UserIdInfo> userIdInfos)
    {
        synchronized (userIdInfosLock)
        {
            this.userIdInfos.clear();
            if (userIdInfos != null)
            {
                this.userIdInfos.addAll(userIdInfos);
            }
        }
    }

    private void replaceGroups(ArrayList<QQGroup> groups)
    {
        synchronized (userIdInfosLock)
        {
            this.groups.clear();
            if (groups != null)
            {
                this.groups.addAll(groups);
            }
        }
    }

    private void replaceFriendDetails(ArrayList<UserDetail> friendDetails)
    {
        synchronized (friendDetailsLock)
        {
            this.friendDetails.clear();
            if (friendDetails != null)
            {
                this.friendDetails.addAll(friendDetails);
            }
        }
    }

    private void replaceUserDetails(ArrayList<UserDetail> userDetails)
    {
        synchronized (userDetailsLock)
        {
            this.userDetails.clear();
            if (userDetails != null)
            {
                this.userDetails.addAll(userDetails);
            }
        }
    }

    /**
     * Removes only the first circle with this id; an unknown id changes nothing.
     */
    public void removeCircle(int circleId)
    {
        int index = indexOfCircle(circleId);
        if (index >= 0)
        {
            synchronized (circleInfosLock)
            {
                circleInfos.remove(index);
            }
        }
    }

    /**
     * Removes only the first record with this uuid and stops scanning; an absent uuid is ignored.
     */
    public void removeUserIdInfo(long uuid)
    {
        synchronized (userIdInfosLock)
        {
            for (int i = 0; i < userIdInfos.size(); i++)
            {
                if (userIdInfos.get(i).getUuid() == uuid)
                {
                    userIdInfos.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Sets bType on the first detail whose user uuid matches, in place, so anyone holding that
     * object sees the new type; no match means no change.
     */
    public void updateUserDetailType(long uuid, byte bType2)
    {
        synchronized (userDetailsLock)
        {
            if (userDetails.size() > 0)
            {
                for (UserDetail userDetail : userDetails)
                {
                    if (userDetail.getStUser().getStId().getUuid() == uuid)
                    {
                        userDetail.setBType(bType2);
                        break;
                    }
                }

            }
        }
    }

    /**
     * Ignores null and any circle whose id is already cached, so an existing entry is never
     * overwritten here; updateCircle does that.
     */
    public void addCircle(CircleInfo circleInfo)
    {
        if (circleInfo != null)
        {
            int index = indexOfCircle(circleInfo.getICircleId());
            if (index < 0)
            {
                synchronized (circleInfosLock)
                {
                    this.circleInfos.add(circleInfo);
                }
            }
        }
    }

    /**
     * First drops the earlier detail with the same uuid, so a re-added user replaces the old
     * entry. A detail with bType 2 is then not stored as a detail at all: only its id record goes
     * to userIdInfos, and only if that uuid is not there yet.
     */
    public void addUserDetail(UserDetail userDetail)
    {
        if (userDetail != null)
        {
            this.removeUserDetail(userDetail.getStUser().getStId().getUuid());
            if (userDetail.bType == 2)
            {
                this.addUserIdInfo(userDetail.getStUser().stId);
            }
            else
            {
                synchronized (userDetailsLock)
                {
                    this.userDetails.add(userDetail);
                }
            }
        }
    }

    /**
     * A uuid already present keeps its old record, which is not refreshed; a new record is
     * inserted at index 0, ahead of bulk-loaded entries.
     */
    public void addUserIdInfo(UserIdInfo userIdInfo)
    {
        if (userIdInfo != null)
        {
            int index = indexOfUserIdInfo(userIdInfo.getUuid());
            if (index < 0)
            {
                synchronized (userIdInfosLock)
                {
                    this.userIdInfos.add(0, userIdInfo);
                }
            }
        }
    }

    public void setCircleInfos(ArrayList<CircleInfo> vCircleInfos)
    {
        replaceCircleInfos(vCircleInfos);
        this.circleInfosLoaded = true;
    }

    /**
     * Writes nick, picture and cover onto the cached record only when at least one differs, and
     * reports whether it did. Example: cached ("a","p","c") with new ("a","p2","c") writes all
     * three and returns true; equal values or an unknown uuid return false. The stored strings are
     * compared with equals, so they must be non-null.
     */
    public boolean updateUserIdInfoProfile(long uuid, String strNick, String strPic, String strCover)
    {
        boolean profileChanged = false;
        int index = indexOfUserIdInfo(uuid);
        if (index >= 0)
        {
            synchronized (userIdInfosLock)
            {
                if (!userIdInfos.get(index).strNick.equals(strNick) || !userIdInfos.get(index).strPic.equals(strPic)
                        || !userIdInfos.get(index).strCover.equals(strCover))
                {
                    profileChanged = true;
                    userIdInfos.get(index).strNick = strNick;
                    userIdInfos.get(index).strPic = strPic;
                    userIdInfos.get(index).strCover = strCover;
                }
            }
        }

        return profileChanged;
    }

    /**
     * Returns the cached CircleInfo itself rather than a copy, or null for an unknown id.
     */
    public CircleInfo getCircle(int circleId)
    {
        int index = indexOfCircle(circleId);
        if (index >= 0)
        {
            synchronized (circleInfosLock)
            {
                return this.circleInfos.get(index);
            }
        }

        return null;
    }

    /**
     * Every list is emptied and every loaded or refreshed flag lowered, so the is*Loaded() checks
     * report false until the matching setter runs again.
     */
    public void clear()
    {
        synchronized (userIdInfosLock)
        {
            userIdInfos.clear();
        }
        userIdInfosLoaded = false;
        userIdInfosRefreshed = false;

        synchronized (friendDetailsLock)
        {
            friendDetails.clear();
        }
        friendDetailsLoaded = false;

        synchronized (groupsLock)
        {
            groups.clear();
        }
        groupsLoaded = false;

        synchronized (userDetailsLock)
        {
            userDetails.clear();
        }
        userDetailsLoaded = false;

        synchronized (circleInfosLock)
        {
            circleInfos.clear();
        }
        circleInfosLoaded = false;
        circleListLoaded = false;
    }

    /**
     * Removes only the first detail with this uuid; addUserDetail relies on this to replace an
     * earlier entry.
     */
    public void removeUserDetail(long uuid)
    {
        synchronized (userDetailsLock)
        {
            for (int i = 0; i < userDetails.size(); i++)
            {
                if (userDetails.get(i).getStUser().getStId().getUuid() == uuid)
                {
                    userDetails.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Replaces the circle with the same id at its current position; an unknown id is ignored
     * rather than added.
     */
    public void updateCircle(CircleInfo circleInfo)
    {
        if (circleInfo != null)
        {
            int index = indexOfCircle(circleInfo.getICircleId());
            if (index >= 0)
            {
                synchronized (circleInfosLock)
                {
                    circleInfos.set(index, circleInfo);
                }
            }
        }
    }

    public void setCircleListCache(ArrayList<CircleInfo> circleInfos)
    {
        replaceCircleInfos(circleInfos);
        circleListLoaded = true;
    }

    /**
     * For any other uuid, returns the cached record itself, or null when the uuid is not cached.
     */
    public UserIdInfo getUserIdInfo(long uuid)
    {
        // the logged-in user is answered from the application, not from the cache
        if (IShareApplication.getInstance().getAccountManager().getUuid() == uuid)
        {
            return IShareApplication.getInstance().getAccountManager().getUserIdInfo();
        }
        synchronized (userIdInfosLock)
        {
            if (this.userIdInfos.size() > 0)
            {
                Iterator<UserIdInfo> iter = userIdInfos.iterator();
                while (iter.hasNext())
                {
                    UserIdInfo item = iter.next();
                    if (item.getUuid() == uuid)
                    {
                        return item;
                    }
                }
            }
            return null;
        }

    }

    public void setUserIdInfos(ArrayList<UserIdInfo> userIdInfos)
    {
        replaceUserIdInfos(userIdInfos);
        this.userIdInfosLoaded = true;
    }

    public boolean isCircleInfosLoaded()
    {
        return circleInfosLoaded;
    }

    public void setGroups(ArrayList<QQGroup> groups)
    {
        replaceGroups(groups);
        this.groupsLoaded = true;
    }

    public boolean isCircleListLoaded()
    {
        return circleListLoaded;
    }

    public void setFriendDetails(ArrayList<UserDetail> friendDetails)
    {
        replaceFriendDetails(friendDetails);
        this.friendDetailsLoaded = true;
    }

    public boolean isUserDetailsLoaded()
    {
        return userDetailsLoaded;
    }

    /**
     * Fills the same list as setUserIdInfos but raises userIdInfosRefreshed instead, leaving
     * userIdInfosLoaded unchanged.
     */
    public void setUserIdInfosRefreshed(ArrayList<UserIdInfo> userIdInfos)
    {
        replaceUserIdInfos(userIdInfos);
        this.userIdInfosRefreshed = true;
    }

    public boolean isGroupsLoaded()
    {
        return groupsLoaded;
    }

    public void setUserDetails(ArrayList<UserDetail> userDetails)
    {
        replaceUserDetails(userDetails);
        this.userDetailsLoaded = true;
    }

    public boolean isUserIdInfosLoaded()
    {
        return userIdInfosLoaded;
    }

    // 从圈子中移除用户
    public void removeUinsFromCircles(ArrayList<Long> list)
    {
        // Each member whose uuid appears in list is removed from its circle, and any circle left
        // with no members, even one that was already empty, is dropped. Example: A {1,2} and B {2}
        // with list [2] leaves A {1} and removes B.
        synchronized (circleInfosLock)
        {
            Iterator<CircleInfo> iter = this.circleInfos.iterator();
            int index;
            while (iter.hasNext())
            {
                CircleInfo circleInfo = iter.next();

                // This is the circle's own member list, so removals change the cached CircleInfo
                // objects in place.
                ArrayList<UserIdInfo> vFriends = circleInfo.vFriends;
                Iterator<UserIdInfo> friendIter = vFriends.iterator();

                while (friendIter.hasNext())
                {
                    UserIdInfo user = friendIter.next();
                    for (index = 0; index < list.size(); index++)
                    {
                        // The Long element is unboxed here, so uuids are compared by value rather
                        // than by reference.
                        if (list.get(index) == user.uuid)
                        {
                            friendIter.remove();
                            break;
                        }
                    }
                }
                if (vFriends.size() <= 0)
                {
                    iter.remove();
                }
            }
        }
    }

    public boolean isUserIdInfosRefreshed()
    {
        return userIdInfosRefreshed;
    }

    /**
     * For each feed, replaces the feed author and the comment author with a user object built from
     * the cached id record. Null feeds, null users and uncached uuids are skipped, and the
     * logged-in uuid resolves to the account's own record through getUserIdInfo.
     */
    public void replaceFeedUsers(ArrayList<IShareFeedDetailInfo> feeds)
    {
        if (feeds == null || feeds.size() <= 0)
        {
            return;
        }
        int index;
        for (index = 0; index < feeds.size(); index++)
        {
            IShareFeedDetailInfo feedDetail = feeds.get(index);
            if (feedDetail == null)
            {
                continue;
            }
            if (feedDetail.feed != null && feedDetail.feed.user != null)
            {
                UserIdInfo idInfo = getUserIdInfo(feedDetail.feed.user.uuid);
                if (idInfo != null)
                {
                    feedDetail.feed.user = LogicDataTransforUtil.toIShareUserInfoFromId(idInfo);
                }
            }
            if (feedDetail.comment != null && feedDetail.comment.user != null)
            {
                UserIdInfo idInfo2 = getUserIdInfo(feedDetail.comment.user.uuid);
                if (idInfo2 != null)
                {
                    feedDetail.comment.user = LogicDataTransforUtil.toIShareUserInfoFromId(idInfo2);
                }
            }
        }
    }

    public boolean isFriendDetailsLoaded()
    {
        return friendDetailsLoaded;
    }

    /**
     * Returns a new list that holds the cached detail objects themselves; an empty cache yields an
     * empty list, not null.
     */
    public ArrayList<UserDetail> getUserDetailsOfTypes0And3()
    {
        ArrayList<UserDetail> results = new ArrayList<UserDetail>();
        synchronized (userDetailsLock)
        {
            if (userDetails.size() > 0)
            {
                for (UserDetail user : userDetails)
                {
                    if (user.bType == 0 || user.bType == 3)
                    {
                        results.add(user);
                    }
                }
            }
        }
        return results;

    }

    /**
     * Unlike the other replace*Users methods, stores the cached UserIdInfo object itself as the
     * promoter instead of a converted user object, so the comment and the cache then share that
     * record.
     */
    public void replaceCommentPromoters(ArrayList<CommentInfo> comments)
    {
        if (comments == null || comments.size() <= 0)
        {
            return;
        }
        int index;
        for (index = 0; index < comments.size(); index++)
        {
            CommentInfo comment = comments.get(index);
            if (comment == null)
            {
                continue;
            }
            if (comment != null && comment.stPromoter != null)
            {
                UserIdInfo idInfo = getUserIdInfo(comment.stPromoter.uuid);
                if (idInfo != null)
                {
                    comment.stPromoter = idInfo;
                }
            }
        }
    }

    /**
     * Only friends with a positive uuid qualify, and bType must be 0 or 5; the type 1, 4 and 2
     * getters below use the same positive-uuid check with a single type.
     */
    public ArrayList<UserDetail> getFriendDetailsOfTypes0And5()
    {
        ArrayList<UserDetail> results = new ArrayList<UserDetail>();
        synchronized (friendDetailsLock)
        {
            if (friendDetails.size() > 0)
            {
                for (UserDetail user : friendDetails)
                {
                    if (user.getStUser().getStId().getUuid() > 0L && (user.bType == 0 || user.bType == 5))
                    {
                        results.add(user);
                    }
                }
            }
        }
        return results;
    }

    /**
     * Same replacement as replaceFeedUsers, applied to each comment's user.
     */
    public void replaceCommentUsers(ArrayList<IShareCommentInfo> comments)
    {
        if (comments == null || comments.size() <= 0)
        {
            return;
        }
        int index;
        for (index = 0; index < comments.size(); index++)
        {
            IShareCommentInfo comment = comments.get(index);
            if (comment == null)
            {
                continue;
            }
            if (comment != null && comment.user != null)
            {
                UserIdInfo idInfo = getUserIdInfo(comment.user.uuid);
                if (idInfo != null)
                {
                    comment.user = LogicDataTransforUtil.toIShareUserInfoFromId(idInfo);
                }
            }
        }
    }

    public ArrayList<UserDetail> getFriendDetailsOfType1()
    {
        ArrayList<UserDetail> results = new ArrayList<UserDetail>();
        synchronized (friendDetailsLock)
        {
            if (friendDetails.size() > 0)
            {
                for (UserDetail user : friendDetails)
                {
                    if (user.getStUser().getStId().getUuid() > 0L && user.bType == 1)
                    {
                        results.add(user);
                    }
                }
            }
        }
        return results;

    }

    public ArrayList<UserDetail> getFriendDetailsOfType4()
    {
        ArrayList<UserDetail> results = new ArrayList<UserDetail>();
        synchronized (friendDetailsLock)
        {
            if (friendDetails.size() > 0)
            {
                for (UserDetail user : friendDetails)
                {
                    if (user.getStUser().getStId().getUuid() > 0L && user.bType == 4)
                    {
                        results.add(user);
                    }
                }
            }
        }
        return results;
    }

    /**
     * Same replacement as replaceFeedUsers, applied to each message's sender.
     */
    public void replaceMessageUsers(ArrayList<IShareMessageInfo> messages)
    {
        if (messages == null || messages.size() <= 0)
        {
            return;
        }
        int index;
        for (index = 0; index < messages.size(); index++)
        {
            IShareMessageInfo message = messages.get(index);
            if (message == null)
            {
                continue;
            }
            if (message != null && message.sender != null)
            {
                UserIdInfo idInfo = getUserIdInfo(message.sender.uuid);
                if (idInfo != null)
                {
                    message.sender = LogicDataTransforUtil.toIShareUserInfoFromId(idInfo);
                }
            }
        }
    }

    public ArrayList<UserDetail> getFriendDetailsOfType2()
    {
        ArrayList<UserDetail> results = new ArrayList<UserDetail>();
        synchronized (friendDetailsLock)
        {
            if (friendDetails.size() > 0)
            {
                for (UserDetail user : friendDetails)
                {
                    if (user.getStUser().getStId().getUuid() > 0L && user.bType == 2)
                    {
                        results.add(user);
                    }
                }
            }
        }
        return results;
    }

    /**
     * The only type filter on friendDetails that does not require a positive uuid.
     */
    public ArrayList<UserDetail> getFriendDetailsOfType6()
    {
        ArrayList<UserDetail> results = new ArrayList<UserDetail>();
        synchronized (friendDetailsLock)
        {
            if (friendDetails.size() > 0)
            {
                for (UserDetail user : friendDetails)
                {
                    if (user.bType == 6)
                    {
                        results.add(user);
                    }
                }
            }
        }
        return results;
    }

    // 没有分享账号的QQ好友，标记为类型7
    public ArrayList<UserDetail> getNotShareUsersFromQQ()
    {
        ArrayList<UserDetail> results = new ArrayList<UserDetail>();
        synchronized (friendDetailsLock)
        {
            if (friendDetails.size() > 0)
            {
                for (UserDetail user : friendDetails)
                {
                    // Changes bType to 7 on the cached object itself, so after this call an entry
                    // with uuid 0 or below that had bType 6 no longer matches
                    // getFriendDetailsOfType6.
                    if (user.getStUser().getStId().getUuid() <= 0L)
                    {
                        user.bType = 7;
                        results.add(user);
                        Log.logInfo("getToInviteNOTShareUserListFromQQ",
                                "uuid : " + user.getStUser().getStId().getUuid() + "QQName:"
                                        + user.getStUser().getStQQ().sNickName + " bType:" + user.bType);
                    }
                }
            }
        }
        return results;
    }

    /**
     * Reads userDetails rather than friendDetails and applies no uuid check; getUserDetailsOfType4
     * works the same way.
     */
    public ArrayList<UserDetail> getUserDetailsOfType1()
    {
        ArrayList<UserDetail> results = new ArrayList<UserDetail>();
        synchronized (userDetailsLock)
        {
            if (userDetails.size() > 0)
            {
                for (UserDetail user : userDetails)
                {
                    if (user.bType == 1)
                    {
                        results.add(user);
                    }

                }
            }
        }
        return results;
    }

    public ArrayList<UserDetail> getUserDetailsOfType4()
    {
        ArrayList<UserDetail> results = new ArrayList<UserDetail>();
        synchronized (userDetailsLock)
        {
            if (userDetails.size() > 0)
            {
                for (UserDetail user : userDetails)
                {
                    if (user.bType == 4)
                    {
                        results.add(user);
                    }

                }
            }
        }
        return results;
    }

    /**
     * Snapshot taken under the lock: later adds and removals don't change the returned list, but
     * its elements are the cached records.
     */
    public ArrayList<UserIdInfo> getUserIdInfoCopy()
    {
        ArrayList<UserIdInfo> results = null;
        synchronized (userIdInfosLock)
        {
            results = new ArrayList<UserIdInfo>();
            results.addAll(userIdInfos);
        }

        return results;
    }

    /**
     * Before copying, replaces each circle member with the cached UserIdInfo of the same uuid,
     * writing into the cached circles; members without a cached record stay. This takes
     * userIdInfosLock while holding circleInfosLock, so any code that nests these two locks must
     * use the same order. The returned list is new, but it shares the CircleInfo objects.
     */
    public ArrayList<CircleInfo> getCircleInfoCopy()
    {
        synchronized (circleInfosLock)
        {
            // 保持数据完整性
            if (this.circleInfos.size() > 0)
            {
                for (CircleInfo circleInfo : this.circleInfos)
                {
                    ArrayList<UserIdInfo> user = circleInfo.getVFriends();
                    for (int i = 0; i < user.size(); i++)
                    {
                        UserIdInfo userIdInfo = this.getUserIdInfo(user.get(i).getUuid());
                        if (userIdInfo != null)
                        {
                            user.set(i, userIdInfo);
                        }

                    }
                }
            }

            ArrayList<CircleInfo> results = new ArrayList<CircleInfo>();
            results.addAll(circleInfos);
            return results;
        }
    }
}
