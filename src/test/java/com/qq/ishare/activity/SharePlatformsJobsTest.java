/*
 * Drives the share screen under Robolectric against a loopback PlatformServer whose address
 * reaches the app through system properties. Each test logs out of all three platform SDKs, logs
 * in, opens the share screen with a freshly written photo, answers the platform's login page as a
 * browser would, then posts and reads back what the server received. Platform 1 authorises through
 * an activity, platform 2 through a dialog, and platform 4 through RenrenLogin and then
 * OAuthActivity.
 */
package com.qq.ishare.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.meltavex.mobile.login.RenrenLogin;
import com.meltavex.mobile.rmsdk.oauthimpl.auth.OAuthActivity;
import com.qq.ishare.R;
import com.qq.ishare.component.TitleButton;
import com.tencent.api.qweibo.QWeiboEngine;
import com.tencent.api.renren.RenRenShareHelper;
import com.tencent.api.sweibo.SWeiboEngine;
import com.tencent.weibo.webview.OAuthV2AuthorizeWebView;

import standin.PlatformServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Sharing on to platforms 1, 2 and 4: authorising from the share screen, posting with a photo, cancelling. */
public class SharePlatformsJobsTest extends AppHost {
    /**
     * Shared by every test and never cleared, so posts from earlier tests stay in its lists.
     */
    private static PlatformServer platforms;

    @BeforeClass
    public static void startPlatforms() throws Exception {
        platforms = new PlatformServer(0);
        platforms.addApp(RenRenShareHelper.API_KEY, RenRenShareHelper.SECRET_KEY);
        platforms.start();
        // Every address shares the server's base URL and differs only in path; the port is read
        // after start.
        String web = "http://127.0.0.1:" + platforms.getPort();
        System.setProperty("platforms.url", web);
        System.setProperty("meltavex.api.url", web + "/api/");
        System.setProperty("meltavex.auth.url", web + "/mlogin/auth/auth?");
    }

    @AfterClass
    public static void stopPlatforms() {
        platforms.stop();
    }

    /** Each test starts logged in, with no platform authorised (the SDKs keep it process-wide). */
    @Before
    public void loggedIn() throws Exception {
        LoginActivity app = start();
        QWeiboEngine.getInstance().logoutQWeibo(app);
        SWeiboEngine.getInstance().logout(app);
        RenRenShareHelper.getInstant(app).logoutRenren();
        // Waits until the typed login has opened MainActivity, so no test body runs before login
        // completes.
        started(typeLogin(app, "200001", "alice123"), MainActivity.class);
    }

    /** The next screen that this one started, for a result or not. */
    private static Intent started(Activity from, Class<?> screen) throws Exception {
        // Polls the screen's for-result queue, then the application's; each poll consumes what it
        // takes, so a screen of another class is dropped and the check returns null, which keeps
        // await waiting.
        return await(() -> {
            ShadowActivity.IntentForResult forResult = shadowOf(from).getNextStartedActivityForResult();
            Intent next = forResult != null ? forResult.intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(screen.getName()) ? next : null;
        });
    }

    /** The share screen as home opens it after a photo was picked in the gallery. */
    private static ShareActivity shareWithPhoto(String text, String photo) {
        ArrayList<String> picked = new ArrayList<String>();
        picked.add(photo);
        // Rebuilds the result the gallery returns to home: requestCode 0, RESULT_OK, and a nested
        // intent whose image list holds the one path.
        Intent intent = new Intent().putExtra("requestCode", 0).putExtra("resultCode", Activity.RESULT_OK)
                .putExtra("intent", new Intent().putStringArrayListExtra("com.qq.ishare.ui.gallery.imagelist", picked));
        ShareActivity share = open(ShareActivity.class, intent);
        dismissGuide(share.findViewById(R.id.share_guide));
        ((EditText) share.findViewById(R.id.share_edit_summary)).setText(text);
        return share;
    }

    private static String photo() throws Exception {
        // Always the same file, so each call overwrites the last photo and the bytes compared
        // after posting are those of the latest call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sync.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    private static int state(ShareActivity share, int platform) {
        // 1 maps to Tencent Weibo, 2 to Sina Weibo and any other number (here 4) to Renren, as in
        // item.
        return platform == 1 ? share.shareToMenu.getTencentWeiboState()
                : platform == 2 ? share.shareToMenu.getSinaWeiboState() : share.shareToMenu.getRenrenState();
    }

    private static int item(int platform) {
        return platform == 1 ? R.id.share_to_menu_tencent_weibo_item
                : platform == 2 ? R.id.share_to_menu_sina_weibo_item : R.id.share_to_menu_renren_item;
    }

    private static WebView webView(View view) {
        // Depth-first; the first WebView met wins, and the result is null when none is below.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The browser's part: sends the login page that the web view loaded a user name and password
     * (or Cancel), its spaces escaped as a browser does, and shows the web view's client the
     * redirect that the platform answers with.
     */
    private static void answerLoginPage(View root, String form) throws Exception {
        WebView web = webView(root);
        // Spaces become %20 so URL accepts the loaded address; setDoOutput makes it a POST
        // carrying the form, and redirects are not followed so the 302 and its Location stay
        // readable.
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl().replace(" ", "%20")).openConnection();
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        assertEquals(302, c.getResponseCode());
        // Only the redirect is handed to the client; the page it points to is never fetched.
        shadowOf(web).getWebViewClient().onPageStarted(web, c.getHeaderField("Location"), null);
    }

    /** Taps the platform's entry in the share menu and answers its login page. */
    private static void authorise(ShareActivity share, int platform, String form) throws Exception {
        // For platforms 1 and 4 the login screen's result goes back to the screen that started it;
        // platform 2's dialog must close once answered.
        tap(share.findViewById(item(platform)));
        if (platform == 1) {
            Intent request = started(share, OAuthV2AuthorizeWebView.class);
            Activity page = open(OAuthV2AuthorizeWebView.class, request);
            answerLoginPage(page.getWindow().getDecorView(), form);
            returnTo(share, request, page);
        } else if (platform == 2) {
            answerLoginPage(ShadowDialog.getLatestDialog().getWindow().getDecorView(), form);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } else {
            RenrenLogin login = open(RenrenLogin.class, started(share, RenrenLogin.class));
            Intent request = started(login, OAuthActivity.class);
            Activity page = open(OAuthActivity.class, request);
            answerLoginPage(page.getWindow().getDecorView(), form);
            returnTo(login, request, page);
            await(() -> login.isFinishing());
        }
    }

    private static void authorisePostAndReopen(int platform) throws Exception {
        String text = "Synced to " + platform, photo = photo();
        ShareActivity share = shareWithPhoto(text, photo);
        await(() -> share.imagesLoaded);
        if (platform == 1) { // at the nearest place, which goes on to platform 1
            System.setProperty("lbs.latitude", "22.2805");
            System.setProperty("lbs.longitude", "114.1893");
            tap(((ViewGroup) share.findViewById(R.id.share_menubar_menuinfo)).getChildAt(0));
            Intent toPlaces = started(share, ShareLBSActivity.class);
            ShareLBSActivity places = open(ShareLBSActivity.class, toPlaces);
            ListView list = (ListView) places.findViewById(R.id.poi_list);
            // Rows must be laid out, not just present in the adapter, before shownRow can pick
            // one.
            await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && list.getChildCount() > 0);
            tap(shownRow(list, 0));
            returnTo(share, toPlaces, places);
        }
        // State reads 3 before authorising, 1 once the login page is answered, and 2 on a fresh
        // share screen afterwards.
        assertEquals(3, state(share, platform));
        authorise(share, platform, "user=alice&password=secret");
        await(() -> state(share, platform) == 1);
        // The screen finishes at once while the post reaches the server later, hence the poll
        // below.
        tap(((TitleButton) share.findViewById(R.id.share_button_ok)).getRightButton());
        assertTrue(share.isFinishing());
        // Posts are keyed by platform number as a string; get(0) holds because each platform gets
        // one post in this class.
        PlatformServer.Post post = await(() -> platforms.posts("" + platform).isEmpty() ? null : platforms.posts("" + platform).get(0));
        assertEquals(text, post.text);
        assertArrayEquals(Files.readAllBytes(new File(photo).toPath()), post.photo);
        if (platform == 1) {
            // The expected pair differs from the properties 22.2805 and 114.1893; longitude comes
            // first, joined to latitude by a space.
            assertEquals("114.189 22.28", post.params.get("longitude") + " " + post.params.get("latitude"));
        }
        ShareActivity next = open(ShareActivity.class, new Intent());
        assertEquals(2, state(next, platform));
        // and stays off when another screen, here the place list, comes back
        tap(((ViewGroup) next.findViewById(R.id.share_menubar_menuinfo)).getChildAt(0));
        // A cancelled place-list result, handled once the main looper idles, must leave the state
        // at 2.
        shadowOf(next).receiveResult(started(next, ShareLBSActivity.class), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, state(next, platform));
    }

    @Test
    public void authorisesPlatform1PostsTextAndPhotoAndShowsItAuthorisedNextTime() throws Exception {
        authorisePostAndReopen(1);
    }

    @Test
    public void authorisesPlatforms2And4PostsTextAndPhotoAndShowsThemAuthorisedNextTime() throws Exception {
        // One login covers both, so platform 2 stays authorised while platform 4 is posted to.
        authorisePostAndReopen(2);
        authorisePostAndReopen(4);
    }

    @Test
    public void aCancelledAuthorisationLeavesThePlatformOffAndPostsNothing() throws Exception {
        // The server keeps earlier tests' posts, so totals are compared before and after.
        int before = platforms.posts("1").size() + platforms.posts("2").size() + platforms.posts("4").size();
        ShareActivity share = shareWithPhoto("Not synced", photo());
        await(() -> share.imagesLoaded);
        for (int platform : new int[] { 1, 2, 4 }) {
            authorise(share, platform, "cancel=Cancel");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, state(share, platform));
            assertFalse(share.openPlatformMgr.isPlatformAuthorized(share, platform));
        }
        tap(((TitleButton) share.findViewById(R.id.share_button_ok)).getRightButton());
        assertTrue(share.isFinishing());
        // Nothing can be awaited for a post that must not come, so a fixed second gives any stray
        // upload time to arrive.
        Thread.sleep(1000);
        assertEquals(before, platforms.posts("1").size() + platforms.posts("2").size() + platforms.posts("4").size());
    }
}
