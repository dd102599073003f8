/*
 * Covers the home feed, a share's detail, messages, profiles and photo viewing. The IShareServer
 * is started once for the class, on a temporary copy of the data file with extra records appended.
 * Tests reach into the server's private state by reflection: they read shares, users and pending
 * notes, and insert shares or notices to act as other users, holding the state's monitor while
 * they do. Screen checks read adapter contents and laid-out rows, and they wait on asynchronous
 * replies with await, whose lambdas return null or false to mean not yet.
 */
package com.qq.ishare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.cache.ImageCacheHelper;
import com.qq.ishare.engine.localimage.LocalImageEngineImpl;
import com.qq.ishare.gallery.GalleryActivity;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.IShareNotificationInfo;
import com.qq.ishare.model.ISharePhotoBrowserInfo;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.DirectoryUtil;

import ishareserver.IShareServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Home feed, a share's detail, messages, profiles and photo viewing against the server stand-in. */
@SuppressWarnings("unchecked")
public class ScreensPart2Test extends AppHost {
    /**
     * Temporary directory holding the server's data and places files for the whole class.
     */
    private static File dir;

    /** The stand-in's data file plus 22 older shares of Bob's (a second page), a request from Fay, a share of a place alone and Gus, who checks requests. */
    @BeforeClass
    public static void startServer() throws Exception {
        dir = Files.createTempDirectory("ishare2").toFile();
        // The base data is read as UTF-8, and the appended lines follow the same pipe-separated
        // record layout.
        StringBuilder data = new StringBuilder(new String(Files.readAllBytes(new File("stubs/ishareserver/ishare-data.txt").toPath()), "UTF-8"));
        data.append("user|20006|200006|0|Fay|a1006|c1006|0|1|0\nrequest|20006|20001\nshare|5004|20003|1765608000|1|Carol's note||0|0|||\nshare|5005|20005|1765608000|1|Erin's note||0|0|||\n");
        // Adds ids 4001 to 4022 with times 1765500001 to 1765500022. These are older than the base
        // shares and push the feed past its first page of 20, which the scrolling check needs.
        for (int i = 1; i <= 22; i++) {
            data.append("share|").append(4000 + i).append("|20002|").append(1765500000 + i).append("|1|Old ").append(i).append("||0|0|||\n");
        }
        // Share 5006 has empty text and only an address, so home shows it as a place share.
        data.append("share|5006|20002|1765609000|1||Harbour Road 8|22285000|114158000|||\nuser|20007|200007|0|Gus|a1007|c1007|0|1|0\n");
        Files.write(new File(dir, "ishare-data.txt").toPath(), data.toString().getBytes("UTF-8"));
        // The places file is copied unchanged beside the new data file.
        Files.copy(new File("stubs/ishareserver/ishare-places.txt").toPath(), new File(dir, "ishare-places.txt").toPath());
        serve(new IShareServer(dir));
    }

    /**
     * Looks up an entry of one of the server state's maps. For example, state("shares", 5001L)
     * gives Bob's share object. The long parameter boxes to Long, matching how the other calls
     * here key these maps.
     */
    private static Object state(String map, long key) throws Exception {
        Object state = field(server, "state");
        return ((Map<?, ?>) field(state, map)).get(key);
    }

    /** Each test has external storage of its own here: the image cache's directory is found again in it. */
    @Override
    public void host() throws Exception {
        super.host();
        // The fresh engine replaces whatever one a previous test left in the static field, and it
        // must follow super.host().
        ReflectionHelpers.setStaticField(ImageCacheHelper.class, "localImageEngine", new LocalImageEngineImpl());
    }

    private static HomeActivity login(String account, String password) throws Exception {
        // The home feed is the embedded activity registered as "homecenter" in the shell.
        return (HomeActivity) loginToMain(account, password).get().getLocalActivityManager().getActivity("homecenter");
    }

    /** Home with its first-start guide tapped away, as a user must before touching what is under it. */
    private static HomeActivity uncover(HomeActivity home) {
        dismissGuide(home.guideView);
        return home;
    }

    private static IShareFeedDetailInfo feed(HomeActivity home, int i) {
        // Items of the home adapter are IShareFeedDetailInfo; the cast fails if the adapter ever
        // holds anything else.
        return (IShareFeedDetailInfo) home.feedAdapter.getItem(i);
    }

    @Test
    public void homeShowsFeedsNewestFirstRefreshesLoadsOlderAndShowsCacheAtNextStart() throws Exception {
        HomeActivity home = login("200001", "alice123");
        // The first page holds exactly 20 shares, although the server has more.
        await(() -> home.feedAdapter.getCount() == 20);
        int dave = -1, bob = -1;
        for (int i = 0; i < 20; i++) {
            // Each share's time must be no later than the one above it, so the feed runs newest
            // first.
            assertTrue(i == 0 || feed(home, i - 1).feed.time >= feed(home, i).feed.time);
            // Finds the rows of Dave's "Morning walk" share and of Bob's share 5001. The last
            // match wins, and -1 is left if none is found.
            dave = "Morning walk".equals(feed(home, i).feed.content) ? i : dave;
            bob = feed(home, i).feed.id == 5001L ? i : bob;
        }
        // A share of a place alone shows its place on home, which opens the map.
        uncover(home);
        // Only rows laid out now are searched, and the lambda returns null until one shows its
        // place tag.
        tap(await(() -> {
            for (int i = 0; i < home.listView.getChildCount(); i++) {
                View place = home.listView.getChildAt(i).findViewById(R.id.lbs_tag);
                if (place != null && place.isShown()) {
                    return place;
                }
            }
            return null;
        }));
        // The map screen receives the share's address under the "location" extra.
        assertEquals("Harbour Road 8", awaitStarted(ShowLBSActivity.class).getStringExtra("location"));

        // Dave's share, further down, shows who wrote what and when, with its photo.
        View row = shownRow(home.listView, dave);
        assertEquals("Dave", ((TextView) row.findViewById(R.id.personal_item_nickname)).getText().toString());
        assertEquals("Morning walk", ((TextView) row.findViewById(R.id.personal_item_content)).getText().toString());
        assertFalse(((TextView) row.findViewById(R.id.personal_item_time)).getText().toString().isEmpty());
        assertEquals(View.VISIBLE, row.findViewById(R.id.personal_item_pic1_square).getVisibility());
        // Bob's share shows its likes, its comments and the latest of them, as the stand-in has them.
        Object hello = state("shares", 5001L);
        // The share's comments are a TreeMap, so its last entry is the one the row must show as
        // the latest.
        GardaNix.CommentInfo latest = ((java.util.TreeMap<?, GardaNix.CommentInfo>) field(hello, "comments")).lastEntry().getValue();
        View bobs = shownRow(home.listView, bob);
        // All non-digits are stripped from the label, so only the count itself is compared against
        // the server's set and map sizes.
        assertEquals("" + ((Collection<?>) field(hello, "likes")).size(), ((TextView) bobs.findViewById(R.id.personal_item_like)).getText().toString().replaceAll("\\D", ""));
        assertEquals("" + ((Map<?, ?>) field(hello, "comments")).size(), ((TextView) bobs.findViewById(R.id.personal_item_comment)).getText().toString().replaceAll("\\D", ""));
        assertTrue(bobs.findViewById(R.id.personal_item_comment_info).isShown());
        assertEquals(latest.stPromoter.strNick + ":" + latest.strTextContent, ((TextView) bobs.findViewById(R.id.personal_item_comment_info)).getText().toString());

        // Scrolling to the end loads the older page.
        View window = home.listView.getRootView();
        // Each round swipes up by half the window height from three quarters down and lets 300 ms
        // of frames run. It repeats until the adapter grows past 20.
        await(() -> {
            swipe(window, window.getWidth() / 4f, window.getHeight() * 3 / 4f, -window.getHeight() / 2f);
            frames(window, 300);
            return home.feedAdapter.getCount() > 20;
        });

        // The new share is put on the server after the feed loaded, so only a refresh can bring it
        // in.
        postAsBob(7001L, "Fresh news");
        // Back at the top, a pull down past the list's header refreshes it.
        tap(home.findViewById(R.id.home_scroll_top));
        // The 1000 ms of frames let the scroll to the top settle before the pull down, which
        // starts a third of the way down and moves half the window height.
        frames(window, 1000);
        swipe(window, window.getWidth() / 4f, window.getHeight() / 3f, window.getHeight() / 2f);
        await(() -> "Fresh news".equals(feed(home, 0).feed.content));

        // At the next start, with the server away, the feed shows from the local store.
        int port = server.getPort(), http = server.getHttpPort();
        server.stop();
        try {
            com.qq.ishare.cache.FeedCacheDataOp.getInstance().clearAll();
            HomeActivity next = Robolectric.buildActivity(HomeActivity.class).setup().get();
            await(() -> next.feedAdapter.getCount() == 20 && "Fresh news".equals(feed(next, 0).feed.content));
        } finally {
            // The restart sits in finally, so later steps and tests still have a server even if
            // the wait fails.
            server.start(port, http);
        }
        // With the stand-in back, a pull refreshes home from it again.
        postAsBob(7002L, "Back again");
        // The pull is repeated until the refreshed feed has Bob's newest share on top.
        await(() -> {
            swipe(window, window.getWidth() / 4f, window.getHeight() / 3f, window.getHeight() / 2f);
            frames(window, 300);
            return "Back again".equals(feed(home, 0).feed.content);
        });
    }

    /** Another user's share arriving at the stand-in after the feed was loaded. */
    private static void postAsBob(long id, String text) throws Exception {
        Object state = field(server, "state");
        Class<?> type = state.getClass();
        // State.id is invoked as static (null receiver) to build the share's CommonId; userId is
        // invoked on the state with Bob's record 20002 to build the promoter.
        java.lang.reflect.Method ids = type.getDeclaredMethod("id", long.class, long.class);
        java.lang.reflect.Method user = type.getDeclaredMethod("userId", Class.forName("ishareserver.State$User"));
        ids.setAccessible(true);
        user.setAccessible(true);
        GardaNix.ShareInfo s = new GardaNix.ShareInfo();
        s.stId = (GardaNix.CommonId) ids.invoke(null, id, 0L);
        s.stPromoter = (GardaNix.UserIdInfo) user.invoke(state, state("users", 20002L));
        // The creation time is now, in seconds, so the share sorts above every stored one.
        s.lCreatTime = System.currentTimeMillis() / 1000;
        s.iReceiveType = 1;
        s.strTextContent = text;
        s.strAddr = "";
        s.stGps = new GardaNix.GPSInfo(0, 0, 0, 0);
        // The lists are set to empty rather than left null.
        s.stPicIds = new ArrayList<GardaNix.Photo>();
        s.eShareType = 1;
        s.vReceive = new ArrayList<GardaNix.UserIdInfo>();
        s.vCircleId = new ArrayList<Long>();
        // State$Share is built through its private no-arg constructor, and the ShareInfo is then
        // set into its info field.
        java.lang.reflect.Constructor<?> make = Class.forName("ishareserver.State$Share").getDeclaredConstructor();
        make.setAccessible(true);
        Object share = make.newInstance();
        Field info = share.getClass().getDeclaredField("info");
        info.setAccessible(true);
        info.set(share, s);
        // The insert holds the state's monitor, the same one that notice and delivered take.
        synchronized (state) {
            ((Map<Long, Object>) field(state, "shares")).put(id, share);
        }
    }

    @Test
    @Config(qualifiers = "w640dp-h480dp")
    public void homeShowsFeedsOnAScreenBetweenTheImageSizeBands() throws Exception {
        HomeActivity home = login("200001", "alice123");
        await(() -> home.feedAdapter.getCount() == 20);
        assertTrue(shownRow(home.listView, 0).isShown());
    }

    @Test
    public void detailShowsShareCommentsLikesReportsAndOwnShareIsDeleted() throws Exception {
        HomeActivity home = home(loginToMain("200003", "carol123").get());
        // The detail screen gets only the share id, so it loads everything from the server.
        FeedDetailActivity detail = open(FeedDetailActivity.class, new Intent().putExtra(FeedDetailActivity.EXTRA_FEED_ID, 5001L));
        // Share 5001 starts with two comments on the server.
        await(() -> detail.comments.size() == 2);
        assertEquals("Hello from Bob", ((TextView) detail.findViewById(R.id.feedSummary)).getText().toString());
        assertFalse(detail.findViewById(R.id.commentHintText).isShown());

        // An empty comment is refused on the device with the commnet_empty_warning toast.
        detail.commentInput.setText("");
        tap(detail.findViewById(R.id.sendButton));
        assertEquals(detail.getString(R.string.commnet_empty_warning), customToastText());
        // 150 copies of 'x' are typed, but the input keeps only 140 characters.
        detail.commentInput.setText(new String(new char[150]).replace('\0', 'x'));
        assertEquals(140, detail.commentInput.getText().length());
        detail.commentInput.setText("Lovely");
        tap(detail.findViewById(R.id.sendButton));
        // The sent comment becomes the third one and is listed first, so the list runs newest
        // first.
        await(() -> detail.comments.size() == 3 && "Lovely".equals(detail.comments.get(0).content));

        // A like toggles. Afterwards the server's set holds Carol's id 20003 exactly when the
        // button shows liked, and the label's digits equal the set's size.
        boolean liked = detail.liked;
        tap(detail.likeButton);
        await(() -> detail.liked != liked);
        Collection<?> likes = (Collection<?>) field(state("shares", 5001L), "likes");
        assertEquals(!liked, likes.contains(20003L));
        assertEquals("" + likes.size(), detail.likeButton.getText().toString().replaceAll("\\D", ""));

        tap(detail.findViewById(R.id.feed_report));
        // A report needs confirmation. The progress dialog closes when the reply arrives, and then
        // the success toast shows.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> !detail.progressDialog.isShowing());
        assertEquals("举报成功", customToastText());

        FeedDetailActivity own = open(FeedDetailActivity.class, new Intent().putExtra(FeedDetailActivity.EXTRA_FEED_ID, 5004L));
        await(() -> "Carol's note".equals(((TextView) own.findViewById(R.id.feedSummary)).getText().toString()));
        // Carol's own share 5004 offers no report button.
        assertFalse(own.findViewById(R.id.feed_report).isShown());

        // Opening her own profile as the menu would: her account's user info, with the menu-entry
        // flag set.
        MyProfileActivity mine = open(MyProfileActivity.class, new Intent().putExtra(MyProfileActivity.EXTRA_USER_INFO,
                IShareApplication.getInstance().getAccountManager().getUserInfo()).putExtra(MyProfileActivity.EXTRA_MENU_ENTRY, true));
        await(() -> mine.feedAdapter.getCount() > 0);
        long id = ((IShareFeedDetailInfo) mine.feedAdapter.getItem(0)).feed.id;
        // On her own profile, the row's iss_feed_like control leads to a delete confirmation.
        tap(shownRow(mine.listView, 0).findViewById(R.id.iss_feed_like));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The share must be gone from the server and from the profile list, and the home feed must
        // not list it either.
        await(() -> state("shares", id) == null && mine.feedAdapter.getCount() == 0);
        for (int i = 0; i < home.feedAdapter.getCount(); i++) {
            assertTrue(feed(home, i).feed.id != id);
        }
    }

    @Test
    public void commentFromAnotherUserArrivesAsMessageWithBannerAndOpensTheShare() throws Exception {
        // Bob comments twice on 5002. Each comment is awaited on the server before the next, so
        // their order is fixed.
        login("200002", "bob123");
        IShareApplication.getInstance().getFeedManager().addComment(5002L, "See you there");
        await(() -> ((Map<?, ?>) field(state("shares", 5002L), "comments")).size() == 1);
        IShareApplication.getInstance().getFeedManager().addComment(5002L, "Bringing cake");
        await(() -> ((Map<?, ?>) field(state("shares", 5002L), "comments")).size() == 2);
        notice("Bob's photos");

        // Alice logs in in the same process, replacing Bob's session.
        ActivityController<MainActivity> c = loginToMain("200001", "alice123");
        HomeActivity home = (HomeActivity) c.get().getLocalActivityManager().getActivity("homecenter");
        // The banner is awaited together with delivered, so the notices have also been
        // acknowledged to the server.
        await(() -> delivered() && home.messageLayout.getVisibility() == View.VISIBLE);
        tap(uncover(home).messageLayout);
        c.newIntent(awaitStarted(MainActivity.class));
        MessagesActivity messages = (MessagesActivity) c.get().getLocalActivityManager().getCurrentActivity();
        // both comments on the one share are listed
        await(() -> listed(messages).containsAll(Arrays.asList("See you there", "Bringing cake", "Bob's photos")));
        tap(shownRow(messages.listView, listed(messages).indexOf("See you there")));
        Intent share = awaitStarted(FeedDetailActivity.class);
        IShareFeedDetailInfo detail = (IShareFeedDetailInfo) share.getSerializableExtra(FeedDetailActivity.EXTRA_FEED_DETAIL);
        // The row may pass the full detail or only the id; either way it must be share 5002.
        assertEquals(5002L, detail != null ? detail.feed.id : share.getLongExtra(FeedDetailActivity.EXTRA_FEED_ID, 0));

        // A later visit, back from home after a new notice, still lists the earlier one after it.
        slideHome(c.get(), 250);
        tap(c.get().getLocalActivityManager().getActivity("left").findViewById(R.id.go_to_home));
        c.newIntent(awaitStarted(MainActivity.class));
        HomeActivity back = (HomeActivity) c.get().getLocalActivityManager().getCurrentActivity();
        notice("More photos");
        await(() -> delivered() && back.messageLayout.getVisibility() == View.VISIBLE);
        tap(back.messageLayout);
        c.newIntent(awaitStarted(MainActivity.class));
        MessagesActivity again = (MessagesActivity) c.get().getLocalActivityManager().getCurrentActivity();
        await(() -> listed(again).contains("Bob's photos"));
        // The new notice must be listed, and listed above the earlier one.
        assertTrue(listed(again).indexOf("More photos") >= 0 && listed(again).indexOf("More photos") < listed(again).indexOf("Bob's photos"));
    }

    /** A share notice from Bob to Alice, recorded at the stand-in and pushed if she is signed in. */
    private static void notice(String text) throws Exception {
        // inform is private on IShareServer, so it is invoked reflectively with 20001 and 20002 as
        // the two user ids and type 4.
        java.lang.reflect.Method inform = IShareServer.class.getDeclaredMethod("inform", long.class, long.class, int.class, String.class);
        inform.setAccessible(true);
        // The server's state monitor is held around the call.
        synchronized (field(server, "state")) {
            inform.invoke(server, 20001L, 20002L, 4, text);
        }
    }

    /** Alice's app has had and acknowledged every notice the stand-in holds for her. */
    private static boolean delivered() throws Exception {
        Object state = field(server, "state");
        synchronized (state) {
            // Every note still held for 20001 counts as not yet acknowledged; an empty notes list
            // returns true.
            for (Object n : (List<?>) field(state, "notes")) {
                if ((Long) field(n, "to") == 20001L) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The texts of the notices that the messages screen lists, in its order. */
    private static List<String> listed(MessagesActivity messages) {
        // The detail texts in adapter order, so indexOf gives a notice's row position.
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < messages.adapter.getCount(); i++) {
            texts.add(((IShareNotificationInfo) messages.adapter.getItem(i)).detail);
        }
        return texts;
    }

    @Test
    public void myProfileShowsOwnSharesAndChangesTheAvatar() throws Exception {
        ActivityController<MainActivity> c = loginToMain("200005", "erin123");
        // The avatar on home opens her own profile inside the shell.
        View avatar = uncover(home(c.get())).findViewById(R.id.home_avatar);
        tap(avatar);
        c.newIntent(awaitStarted(MainActivity.class));
        MyProfileActivity mine = (MyProfileActivity) c.get().getLocalActivityManager().getCurrentActivity();
        // Erin has exactly one share, 5005, appended in the class setup.
        await(() -> mine.feedAdapter.getCount() == 1);
        assertEquals("Erin's note", ((IShareFeedDetailInfo) mine.feedAdapter.getItem(0)).feed.content);

        tap(mine.findViewById(R.id.head_logo));
        photo("me.jpg", Color.GREEN);
        pickInGallery(mine, editor -> { }, 0);
        Object erin = state("users", 20005L);
        // The server's pic must move off its initial value and then match the account's stored
        // user info.
        await(() -> !"a1005".equals(field(erin, "pic")));
        await(() -> field(erin, "pic").equals(IShareApplication.getInstance().getAccountManager().getUserInfo().pic));

        // back home by the menu: its avatar shows the photo through the round frame
        slideHome(c.get(), 250);
        tap(c.get().getLocalActivityManager().getActivity("left").findViewById(R.id.go_to_home));
        c.newIntent(awaitStarted(MainActivity.class));
        // The bitmap is sized to the avatar and redrawn until its centre pixel is the green photo:
        // green above 200, red and blue below 60.
        Bitmap drawn = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
        await(() -> {
            avatar.draw(new Canvas(drawn));
            int centre = drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
            return Color.green(centre) > 200 && Color.red(centre) < 60 && Color.blue(centre) < 60;
        });
    }

    @Test
    public void otherProfilesShowRelationSendAcceptRefuseRequestsAndTheirFriends() throws Exception {
        login("200001", "alice123");
        ProfileActivity carol = profile(20003L, "Carol");
        // A tap counts only once the button is drawn, so the test waits for the user detail and
        // the laid-out button.
        await(() -> carol.userDetail != null && carol.addFriendButton.getVisibility() == View.VISIBLE && drawn(carol.addFriendButton));
        tap(carol.addFriendButton);
        // Carol asks for no validation: the reply makes her a friend and her screen shows her shares.
        await(() -> carol.feedLayout.getVisibility() == View.VISIBLE);

        ProfileActivity erin = profile(20005L, "Erin");
        await(() -> erin.userDetail != null && erin.acceptButton.getVisibility() == View.VISIBLE && drawn(erin.acceptButton));
        // Accepting the pending request makes Erin a friend, which shows her feed.
        tap(erin.acceptButton);
        await(() -> erin.feedLayout.getVisibility() == View.VISIBLE);

        // Fay's request to Alice was appended in the class setup; rejecting it hides the reject
        // button.
        ProfileActivity fay = profile(20006L, "Fay");
        await(() -> fay.userDetail != null && fay.rejectButton.getVisibility() == View.VISIBLE && drawn(fay.rejectButton));
        tap(fay.rejectButton);
        await(() -> fay.rejectButton.getVisibility() == View.GONE);

        IShareUserInfo bob = new IShareUserInfo();
        bob.uuid = 20002L;
        bob.nick = "Bob";
        ProfileMainActivity main = open(ProfileMainActivity.class, new Intent().putExtra(ProfileMainActivity.EXTRA_USER_INFO, bob));
        // the title's button slides the profile aside to show whom the user is friends with
        View slide = ((ProfileActivity) main.getLocalActivityManager().getActivity("profilecenter")).titleButton.getRightButton();
        tap(await(() -> drawn(slide) ? slide : null));
        frames(main.getWindow().getDecorView(), 1000);
        TheirFriendsActivity friends = (TheirFriendsActivity) main.getLocalActivityManager().getActivity("theirfriend");
        // Bob has two friends on the server, and the friends pane must list both.
        await(() -> friends.friendAdapter.getCount() == 2);

        // A request to a user who checks requests shows that it waits for them.
        ProfileActivity gus = profile(20007L, "Gus");
        await(() -> gus.userDetail != null && drawn(gus.addFriendButton));
        tap(gus.addFriendButton);
        await(() -> gus.statusText.isShown());
        // Gus's reply leaves the request waiting, which the status text reports with the
        // request_validation string.
        assertEquals(gus.getString(R.string.request_validation), gus.statusText.getText().toString());
    }

    /** The view is shown and the screen has laid it out, so a user sees it where a finger reaches. */
    private static boolean drawn(View view) {
        // A pending layout, or a zero height, would mean a tap lands where the user cannot see the
        // view.
        return view.isShown() && !view.isLayoutRequested() && view.getHeight() > 0;
    }

    /**
     * Builds a minimal user with only uuid and nick, opens ProfileMainActivity for them, and
     * returns the profile pane embedded as "profilecenter".
     */
    private static ProfileActivity profile(long uuid, String nick) {
        IShareUserInfo user = new IShareUserInfo();
        user.uuid = uuid;
        user.nick = nick;
        ProfileMainActivity main = open(ProfileMainActivity.class, new Intent().putExtra(ProfileMainActivity.EXTRA_USER_INFO, user));
        return (ProfileActivity) main.getLocalActivityManager().getActivity("profilecenter");
    }

    @Test
    public void photosOpenFullScreenSwipeSaveAndRotate() throws Exception {
        HomeActivity home = login("200001", "alice123");
        // Share 5003 carries two photos; the first thumbnail in the detail opens the browser.
        FeedDetailActivity detail = open(FeedDetailActivity.class, new Intent().putExtra(FeedDetailActivity.EXTRA_FEED_ID, 5003L));
        View photo = await(() -> ((android.view.ViewGroup) detail.findViewById(R.id.PhotoContainer)).getChildAt(0));
        tap(photo);
        PhotoBrowserActivity browser = open(PhotoBrowserActivity.class, awaitStarted(PhotoBrowserActivity.class));
        assertEquals(2, browser.gallery.getCount());
        View pictures = browser.getWindow().getDecorView();
        // Flings left by half the width from three quarters across, at speed 1500, which must move
        // the browser to index 1.
        fling(pictures, pictures.getWidth() * 3 / 4f, pictures.getHeight() / 2f, -pictures.getWidth() / 2f, 1500);
        assertEquals(1, browser.currentIndex);
        // Saving works once the photo has come down from the stand-in.
        await(() -> {
            tap(browser.findViewById(R.id.show_big_image_back_textview));
            return new File(DirectoryUtil.getPhotoDir()).list().length > 0;
        });

        // A photo of a share in the home feed opens the gallery view, which turns it.
        int row = await(() -> {
            for (int i = 0; i < home.feedAdapter.getCount(); i++) {
                if (feed(home, i).feed.photos.size() == 2) {
                    return i;
                }
            }
            return null;
        });
        tap(shownRow(uncover(home).listView, row).findViewById(R.id.personal_item_pic1_square));
        GalleryActivity gallery = open(GalleryActivity.class, awaitStarted(GalleryActivity.class));
        android.widget.Gallery pager = (android.widget.Gallery) gallery.findViewById(R.id.gallery);
        await(() -> pager.getSelectedView() != null && ((android.widget.ImageView) pager.getSelectedView()).getDrawable() != null);
        // the menu key offers the photo's edits
        key(gallery, KeyEvent.KEYCODE_MENU);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.leftRotateButton));
        // The left rotation sets the selected view's rotation field to exactly -90.
        assertEquals(-90f, (Float) field(pager.getSelectedView(), "rotation"), 0f);
        // the menu key offers them again in the same visit, and 保存 saves the photo
        key(gallery, KeyEvent.KEYCODE_MENU);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.savePhotoButton));
        // A saved photo is written under the photo folder as its url plus ".jpeg".
        String url = ((ISharePhotoBrowserInfo) pager.getSelectedItem()).getUrl();
        assertTrue(new File(DirectoryUtil.getPhotoDir() + url + ".jpeg").exists());
    }
}
