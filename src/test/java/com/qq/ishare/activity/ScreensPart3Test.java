/*
 * Drives the share screens under Robolectric against an in-process server that AppHost seeds
 * before each test, then checks both the screens and the server's tables, read by reflection.
 * Small helpers log in, open ShareActivity with text, send it and pick gallery photos through the
 * editor. The posted helper polls the server's share table, and sees calls the server's private
 * visibility rule. Every test logs in first, because shares are posted as that account. The
 * failed-share test stops the server, so an @After step restarts it whenever its socket is closed,
 * and later tests always find a running server.
 */
package com.qq.ishare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.ishare.R;
import com.qq.ishare.component.TitleButton;
import com.qq.ishare.model.IShareFeedDetailInfo;

import GardaNix.ShareInfo;

import java.io.File;
import java.io.FileInputStream;
import java.net.ServerSocket;
import java.lang.reflect.Method;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Posting a share: text and gallery photos, the photo editor, the audience, a place, quick and outside shares, failed shares. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensPart3Test extends AppHost {
    /** Each test starts from the seed state. */
    @Before
    public void freshState() throws Exception {
        // Runs before every test, so shares, friends and audiences from one test never reach
        // another test's assertions.
        seedState();
    }

    private static MainActivity login(String account, String password) throws Exception {
        // get() hands back the MainActivity that loginToMain reached, so each caller starts signed
        // in as this account.
        return loginToMain(account, password).get();
    }

    private static ShareActivity share(String text) {
        // Opens the composer with an empty Intent, so no text or image arrives from another app.
        // The guide is dismissed before the summary is typed.
        ShareActivity share = open(ShareActivity.class, new Intent());
        dismissGuide(share.findViewById(R.id.share_guide));
        ((EditText) share.findViewById(R.id.share_edit_summary)).setText(text);
        return share;
    }

    private static void send(ShareActivity share) {
        // Send is the right-hand button of the title bar, so it is reached through
        // TitleButton.getRightButton rather than by its own id.
        tap(((TitleButton) share.findViewById(R.id.share_button_ok)).getRightButton());
    }

    /** Add photo → the gallery's photos at these rows; one photo is turned a quarter and given the grey filter in the editor. */
    private static void pick(ShareActivity share, int... rows) throws Exception {
        // Child 2 of the menu bar is the add-photo entry. It opens the chooser dialog that
        // pickInGallery continues from.
        tap(((ViewGroup) share.findViewById(R.id.share_menubar_menuinfo)).getChildAt(2));
        pickInGallery(share, editor -> {
            tap(editor.findViewById(R.id.photo_editor_rotate));
            tapLabel(editor.getWindow().getDecorView(), "黑白");
        }, rows);
        // Waits until the composer has loaded its images and holds one bitmap per requested row,
        // so a send that follows sees every picked photo.
        await(() -> share.imagesLoaded && share.bitmaps.size() == rows.length);
    }

    private Object state() throws Exception {
        // The server keeps its tables in a private field named state. That object is also the lock
        // that posted holds while it scans the tables.
        return field(server, "state");
    }

    /** The share on the server with this text, once it is there (shares go by the app's ids, not in posting order). */
    private Object posted(String text) throws Exception {
        // await retries the lambda until it yields a non-null value, so this returns the share as
        // soon as the server has stored it.
        return await(() -> {
            // Holds the state object's monitor while iterating, so the scan does not run while
            // another holder of that lock changes the map.
            synchronized (state()) {
                for (Object s : ((TreeMap<?, ?>) field(state(), "shares")).values()) {
                    // Matches on the text the test typed. If two shares had the same text, this
                    // would return whichever comes first in the TreeMap's key order.
                    if (text.equals(((ShareInfo) field(s, "info")).strTextContent)) {
                        return s;
                    }
                }
            }
            // null makes await try again.
            return null;
        });
    }

    private boolean sees(long viewer, Object share) throws Exception {
        // visible is private and takes a viewer id and a share. Calling it by reflection checks
        // the server's own rule instead of restating that rule here.
        Method visible = state().getClass().getDeclaredMethod("visible", long.class, share.getClass());
        visible.setAccessible(true);
        return (Boolean) visible.invoke(state(), viewer, share);
    }

    private static IShareFeedDetailInfo topOfHome(HomeActivity home, String text) throws Exception {
        return await(() -> {
            // Item 0 is the newest row on home. The lambda returns null until that row carries
            // this text, so await keeps polling.
            IShareFeedDetailInfo top = (IShareFeedDetailInfo) home.feedAdapter.getItem(0);
            return top != null && text.equals(top.feed.content) ? top : null;
        });
    }

    @Test
    public void postsTextWithTwoGalleryPhotosAndRefusesAnEmptyShare() throws Exception {
        // Two gallery images, so rows 0 and 1 exist for the picker.
        photo("a.jpg", Color.RED);
        photo("b.jpg", Color.BLUE);
        HomeActivity home = home(login("200001", "alice123"));
        // A share with empty text must be refused with a toast, and the screen must stay open.
        ShareActivity empty = share("");
        send(empty);
        assertEquals("请填写分享内容", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());

        ShareActivity share = share("Two photos");
        // The "拍照" entry of the add-photo dialog must start the camera action. Only the started
        // Intent is checked, so the composer stays in front for the gallery pick that follows.
        tap(((ViewGroup) share.findViewById(R.id.share_menubar_menuinfo)).getChildAt(2));
        tapLabel(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        pick(share, 0, 1);
        send(share);
        assertTrue(share.isFinishing());
        Object posted = posted("Two photos");
        // stPicIds holds one id per uploaded photo, so picking two photos gives a size of 2.
        assertEquals(2, ((ShareInfo) field(posted, "info")).stPicIds.size());
        // With no audience chosen, account 20002 must be able to see the share.
        assertTrue(sees(20002, posted));
        IShareFeedDetailInfo shown = topOfHome(home, "Two photos");
        assertEquals(2, shown.feed.photos.size());
        // Posted, not marked failed, and listed once after a refresh.
        await(() -> shown.type == 0);
        pullDown(home);
        // Waits until item 0 is a different object from shown, which shows that the refresh has
        // replaced the rows before they are counted.
        await(() -> home.feedAdapter.getItem(0) != shown);
        int listed = 0;
        // Rows are counted by text rather than by identity, so a local row and a server row with
        // the same text would both be caught.
        for (int i = 0; i < home.feedAdapter.getCount(); i++) {
            listed += "Two photos".equals(((IShareFeedDetailInfo) home.feedAdapter.getItem(i)).feed.content) ? 1 : 0;
        }
        assertEquals(1, listed);
    }

    @Test
    public void postsThePhotoAsEditedRotatedAndFiltered() throws Exception {
        // The source is strongly red (220, 40, 40), so a grey filter becomes visible as red and
        // blue coming close together.
        photo("c.jpg", Color.rgb(220, 40, 40));
        login("200001", "alice123");
        ShareActivity share = share("Edited");
        pick(share, 0);
        // The editor saves its result to a new file, so the path no longer ends with the gallery
        // file's name.
        String edited = share.imagePaths.get(0);
        assertFalse(edited.endsWith("c.jpg"));
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(edited));
        // After a quarter turn the image must be taller than wide, which relies on photo producing
        // an image that is wider than tall.
        assertTrue(saved.getHeight() > saved.getWidth());
        int px = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // In a grey pixel the channels are nearly equal. An unfiltered centre would differ by
        // about 220 − 40 = 180, far over the limit of 12.
        assertTrue(Math.abs(Color.red(px) - Color.blue(px)) < 12);
        send(share);
        assertEquals(1, ((ShareInfo) field(posted("Edited"), "info")).stPicIds.size());
    }

    @Test
    public void sharesOnlyWithMeOrWithTheChosenFriendsAndCircles() throws Exception {
        login("200001", "alice123");
        ShareActivity self = share("Just me");
        // Child 0 of the audience menu opens the audience dialog.
        tap(self.shareToMenu.getChildAt(0));
        tapLabel(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "仅自己可见");
        send(self);
        assertFalse(sees(20002, posted("Just me")));

        // Each pair gives the row to tick in the picker and the text to post.
        String[][] choices = { { "Family", "For the family" }, { "Dave", "For Dave" } };
        for (String[] choice : choices) {
            ShareActivity share = share(choice[1]);
            tap(share.shareToMenu.getChildAt(0));
            tapLabel(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择好友");
            // awaitStarted returns the Intent the composer started. It is opened by hand here and
            // handed back through returnTo, so the composer receives the picker's result.
            Intent toSelect = awaitStarted(SelectFriendsActivity.class);
            SelectFriendsActivity select = open(SelectFriendsActivity.class, toSelect);
            await(() -> select.friendsLoaded && select.circlesLoaded);
            // the rows the list draws: a header row shows no name and takes no tap
            ListView rows = (ListView) select.findViewById(R.id.select_friends_listview);
            // More than two drawn rows are required, so the loop checks entries as well as header
            // rows.
            assertTrue(rows.getChildCount() > 2);
            for (int i = 0; i < rows.getChildCount(); i++) {
                // The model item for each drawn child is found by adding the first visible
                // position to the child index. Only rows with sort key 4 or 7 may show a name;
                // every other row must be blank and must take no tap.
                int key = select.friendItems.get(rows.getFirstVisiblePosition() + i).getSortKey();
                TextView name = (TextView) rows.getChildAt(i).findViewById(R.id.select_friend_count_text);
                assertTrue(key == 4 || key == 7 || name.getText().length() == 0 && !rows.getChildAt(i).hasOnClickListeners());
            }
            tap(row(rows, choice[0]));
            tap(select.findViewById(R.id.select_friends_view_confirm));
            returnTo(share, toSelect, select);
            send(share);
            Object posted = posted(choice[1]);
            // Only the "Family" share may reach 20002, and only the "Dave" share may reach 20004.
            assertEquals(choice[0].equals("Family"), sees(20002, posted));
            assertEquals(choice[0].equals("Dave"), sees(20004, posted));
        }
    }

    @Test
    public void quickSharesToAFriendAndTakesAShareFromAnotherApp() throws Exception {
        MainActivity main = login("200001", "alice123");
        // Sliding home aside brings up the pane that the local activity manager holds under the id
        // myfriend.
        slideHome(main, -250);
        MyFriendsActivity pane = (MyFriendsActivity) main.getLocalActivityManager().getActivity("myfriend");
        await(() -> pane.friendsLoaded);
        dismissGuide(pane.findViewById(R.id.my_friends_guide));
        // a long press on Bob's row offers the friend actions
        press(await(() -> row((ListView) pane.findViewById(R.id.my_friends_list), "Bob")).findViewById(R.id.friend_divider));
        tap(pane.friendDialog.findViewById(R.id.invite_friends));
        // The composer is opened from the Intent the friend action started, so its extras decide
        // the audience instead of the audience menu.
        ShareActivity quick = open(ShareActivity.class, awaitStarted(ShareActivity.class));
        ((EditText) quick.findViewById(R.id.share_edit_summary)).setText("Just for Bob");
        send(quick);
        Object posted = posted("Just for Bob");
        // The quick share goes to one friend only: 20002 sees it and 20004 does not.
        assertTrue(sees(20002, posted));
        assertFalse(sees(20004, posted));

        String image = photo("d.jpg", Color.GREEN);
        // A send from another app enters through SplashActivity, which must pass both the text and
        // the image stream on to a new composer.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(image))).putExtra(Intent.EXTRA_TEXT, "From outside");
        open(SplashActivity.class, send);
        ShareActivity filled = open(ShareActivity.class, awaitStarted(ShareActivity.class));
        assertEquals("From outside", ((EditText) filled.findViewById(R.id.share_edit_summary)).getText().toString());
        // The file Uri must come back as the same path that photo returned.
        assertEquals(image, filled.imagePaths.get(0));

        // styled text comes as a Spanned, not a String
        open(SplashActivity.class, new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, new SpannableString("Styled")));
        ShareActivity styled = open(ShareActivity.class, awaitStarted(ShareActivity.class));
        assertEquals("Styled", ((EditText) styled.findViewById(R.id.share_edit_summary)).getText().toString());
    }

    @Test
    public void aFailedShareComesBackOnHomeToResendOrDelete() throws Exception {
        HomeActivity home = home(login("200001", "alice123"));
        // Each failed share is made by posting while the server is down; see failedOnHome.
        IShareFeedDetailInfo resend = failedOnHome(home, "Resend me");
        tap(failedRow(home, resend).findViewById(R.id.personal_item_repost_button));
        // In this dialog btn_exit resends the share and btn_cancel deletes it, as the two halves
        // of the test check.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit));
        posted("Resend me");
        // The resent row must be back on home with type 0, the same value the first test waits for
        // on a successful post.
        await(() -> onHome(home, "Resend me") != null && onHome(home, "Resend me").type == 0);

        IShareFeedDetailInfo delete = failedOnHome(home, "Delete me");
        tap(failedRow(home, delete).findViewById(R.id.personal_item_repost_button));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        // A deleted share must leave both the adapter and the feed manager's list, which is where
        // failed shares are kept.
        assertEquals(null, onHome(home, "Delete me"));
        for (IShareFeedDetailInfo f : home.creatFeedManager.getShareInfoList()) {
            assertNotEquals("Delete me", f.feed.content);
        }
    }

    /** The row that home draws for this share. */
    private static View failedRow(HomeActivity home, IShareFeedDetailInfo share) {
        // Compares by identity, so the row returned belongs to this exact feed object and not to
        // another one with the same text.
        for (int i = 0; i < home.feedAdapter.getCount(); i++) {
            if (home.feedAdapter.getItem(i) == share) {
                return shownRow((ListView) home.findViewById(R.id.home_list), i);
            }
        }
        // null when the share is not in the adapter.
        return null;
    }

    /** A finger pulls home's list down, below the new-message bar over its top, and lets go, which refreshes it. */
    private static void pullDown(HomeActivity home) {
        // The guide overlay is cleared first, so the swipe reaches the list.
        dismissGuide(home.guideView);
        View list = home.findViewById(R.id.home_list);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // Starts a quarter of the way down the list, below the bar at its top, and drags 300 down
        // from there.
        swipe(list.getRootView(), at[0] + list.getWidth() / 2f, at[1] + list.getHeight() / 4f, 300);
    }

    /** Home's row of the share with this text, or null. */
    private static IShareFeedDetailInfo onHome(HomeActivity home, String text) {
        for (int i = 0; i < home.feedAdapter.getCount(); i++) {
            IShareFeedDetailInfo f = (IShareFeedDetailInfo) home.feedAdapter.getItem(i);
            // Items with no feed are skipped, so they never throw on the text comparison.
            if (f.feed != null && text.equals(f.feed.content)) {
                return f;
            }
        }
        return null;
    }

    /**
     * Posts with the stand-in stopped: the share fails and its row leaves home. With the stand-in back, home loads
     * again and shows the share as failed.
     */
    private IShareFeedDetailInfo failedOnHome(HomeActivity home, String text) throws Exception {
        // Stopping the server closes its socket; serverBack checks that socket after the test.
        server.stop();
        send(share(text));
        // Done only when the feed manager holds the share with type 2 and home no longer shows its
        // row. false keeps await polling.
        await(() -> {
            for (IShareFeedDetailInfo f : home.creatFeedManager.getShareInfoList()) {
                if (text.equals(f.feed.content) && f.type == 2) {
                    return onHome(home, text) == null;
                }
            }
            return false;
        });
        // restart reuses the same server object, so the state kept before stop is still there.
        restart();
        // After a reload, home must show the failed share again as a row with type 2.
        pullDown(home);
        return await(() -> {
            IShareFeedDetailInfo row = onHome(home, text);
            return row != null && row.type == 2 ? row : null;
        });
    }

    /** The same stand-in, with its state and sign-ins, back on its ports. */
    private static void restart() throws Exception {
        // Both ports are looked up again by the same names, so the server listens where it did
        // before stop.
        server.start(port("ishare.server"), port("ishare.pic.url"));
    }

    /** A test that stopped the stand-in leaves a running one for the next. */
    @After
    public void serverBack() throws Exception {
        // A closed listening socket means the test stopped the server and ended without restarting
        // it.
        if (((ServerSocket) field(server, "server")).isClosed()) {
            restart();
        }
    }
}
