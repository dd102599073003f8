/*
 * Runs the app under Robolectric against a local IShareServer on loopback. Once per class the
 * server starts and its addresses go into system properties that the app reads. Before each test,
 * leftover requests in the network layer are cleared, StartApp.host() runs and the saved account
 * is emptied. Tests then drive the screens with helpers that send real touch and key events to
 * windows and advance the main looper. start, loginToMain and pickInGallery chain these steps:
 * each waits with await for the screen the previous one launches, and returnTo hands each finished
 * screen's result back to its caller.
 */
package com.qq.ishare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsavex.net.kernel.NetManagerImpl;
import com.qq.ishare.R;
import com.qq.ishare.StartApp;
import com.qq.ishare.component.TitleButton;
import com.qq.ishare.gallery.IShareGalleryActivity;
import com.qq.ishare.gallery.IShareGalleryGridActivity;
import com.qq.ishare.manager.db.ConfigLocalDataOp;
import com.qq.ishare.photoeditor.PhotoEditor;

import ishareserver.IShareServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host that the job tests run the app in: the server stand-in on loopback with the app's settings pointing at it,
 * the host's part that the start does ({@link StartApp#host()}), and the steps the tests take through the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    /**
     * Shared by every test in a class; set by serve before any test runs and reached by reflection
     * in seedState, serverUser and subclasses.
     */
    protected static IShareServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        serve(new IShareServer());
    }

    /** Starts the stand-in, on the ports a run has already handed to the app, before the app starts and reads where it is. */
    protected static void serve(IShareServer standIn) throws Exception {
        server = standIn;
        // The ports come from properties a run may already have set, so the server listens where
        // the app was pointed; an absent property gives 0. The properties below are then rewritten
        // from getPort and getHttpPort.
        server.start(port("ishare.server"), port("ishare.pic.url"));
        String http = "http://127.0.0.1:" + server.getHttpPort();
        System.setProperty("ishare.server", "socket://127.0.0.1:" + server.getPort());
        // The three picture prefixes share the one HTTP port and differ only in path.
        System.setProperty("ishare.avatar.url", http + "/ishare");
        System.setProperty("ishare.cover.url", http + "/isharecv");
        System.setProperty("ishare.pic.url", http + "/isharepic");
    }

    protected static int port(String key) {
        String value = System.getProperty(key);
        return value == null ? 0 : Integer.parseInt(value.replaceAll(".*:(\\d+).*", "$1"));
    }

    @AfterClass
    public static void stopServer() {
        // Runs once after all tests of the class, so one server serves every test in it.
        server.stop();
    }

    /** Puts the stand-in back to its seed state. */
    protected static void seedState() throws Exception {
        // Replaces the server's private state with a fresh ishareserver.State built from the files
        // under stubs/ishareserver, so whatever earlier tests in the class added is gone; the
        // server object and its ports stay, so the app's addresses still hold.
        Constructor<?> seed = Class.forName("ishareserver.State").getDeclaredConstructor(File.class);
        seed.setAccessible(true);
        Field state = IShareServer.class.getDeclaredField("state");
        state.setAccessible(true);
        state.set(server, seed.newInstance(new File("stubs/ishareserver")));
    }

    /** The host's part, as the start does it. */
    @Before
    public void host() throws Exception {
        // Reset so that the first start() in each test goes through the splash screen again.
        started = false;
        // The network layer's static state outlives an application too. A new install's request ids start at 1 again,
        // so a request that an earlier test left waiting would take a new request's reply, or its timeout a new
        // request's place (the new one's reply then dropped): those requests are dropped with the install they were.
        Object detector = ReflectionHelpers.getStaticField(NetManagerImpl.class, "td");
        // Holding the detector's monitor keeps the clear from running while other code that
        // synchronizes on that object is inside it.
        synchronized (detector) {
            ((java.util.Collection<?>) field(detector, "entries")).clear();
        }
        // The map of sent messages is emptied for the same reason, before the new application is
        // set up.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(NetManagerImpl.class, "sendedMsg").clear();
        // Runs only after the network state is cleared, so the app set up here has no earlier
        // requests pending.
        StartApp.host();
        // Each test is a new install. The app keeps its settings in a static store that outlives an application
        // created again in this process, so the account an earlier test logged in with is forgotten here.
        ConfigLocalDataOp.initDefaults().setLastAccountName("");
    }

    /**
     * A finger's tap: down and up at the view's centre on the screen, sent to its window, which hands it to whatever
     * is drawn there. The view must be shown and large enough to touch.
     */
    protected static void tap(View view) {
        float[] at = centre(view);
        // A swipe with no distance sends only a down and an up, 250 ms of event time apart, to the
        // root view, so the touch reaches whatever is drawn at that point, including views lying
        // over the target.
        swipe(view.getRootView(), at[0], at[1], 0);
        // a list hands a row's click on once the row has shown as pressed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 50));
    }

    /** A finger kept on the view's centre until it is a long press, then lifted. */
    protected static void press(View view) {
        float[] at = centre(view);
        long t = SystemClock.uptimeMillis();
        // The looper runs for longer than the long-press timeout between down and up, so the
        // view's pending long-press check fires while the finger is still down.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // The up's time is read again after idling, so it comes after the down by as much as the
        // clock moved.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0], at[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Where a finger touches the view on the screen; the view must be shown and large enough to touch. */
    private static float[] centre(View view) {
        // the finger comes after the screen has drawn what changed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Both asserts name the view in their message and stop the test instead of sending a touch
        // that nothing would receive.
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " is too small to touch", view.getWidth() >= 8 && view.getHeight() >= 8);
        int[] at = new int[2];
        // getLocationInWindow gives the top-left corner in window coordinates, the same ones the
        // root view's dispatchTouchEvent takes; a view at (10, 200) sized 100×40 gives (60, 220).
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** A finger put down at (x, y) of the window, moved down by dy in steps, and lifted. */
    protected static void swipe(View window, float x, float y, float dy) {
        swipe(window, x, y, 0, dy);
    }

    /** A finger put down at (x, y) of the window, moved by (dx, dy) in steps, and lifted. */
    protected static void swipe(View window, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 20 ms apart cover the distance in equal parts: dy = 300 moves the finger 30,
        // 60 and so on up to 300. With no distance no move is sent, so the gesture is a tap.
        for (int i = 1; i <= 10 && (dx != 0 || dy != 0); i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        // The up lands on the end point 250 ms after the down, 50 ms after the last move at 200
        // ms.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Event times are made up while the clock stands still; idle then runs whatever the
        // gesture posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the one view shown in the window that carries this label, as a user picks a row by what it says. */
    protected static void tapLabel(View window, String label) {
        ArrayList<View> found = new ArrayList<View>();
        // Matching is by containment without regard to case, so a label that is part of two views'
        // text fails the count below.
        window.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match is required; none or several fail with the label as the message.
        assertEquals(label, 1, found.size());
        tap(found.get(0));
    }

    /** A first-start guide over the screen, tapped away as a user must before touching what is under it. */
    protected static void dismissGuide(View guide) {
        // A guide that is already hidden is left alone, so this can be called whether or not the
        // first-start guide showed.
        if (guide.isShown()) {
            tap(guide);
        }
    }

    /** A finger across home: to the right it uncovers the menu, to the left the friends pane. */
    protected static void slideHome(MainActivity main, float dx) throws Exception {
        // The guide belongs to the home child activity, which the local activity manager keeps
        // under the id "homecenter".
        dismissGuide(((HomeActivity) main.getLocalActivityManager().getActivity("homecenter")).guideView);
        View window = main.getWindow().getDecorView();
        // Starts at (width − dx) / 2 so the swipe is centred: on a 480-wide window, dx = 200 runs
        // from 140 to 340, and dx = −200 from 340 to 140.
        swipe(window, (window.getWidth() - dx) / 2, window.getHeight() / 2f, dx, 0);
        // The slide moves only as the window is drawn, so a second of frames lets it finish.
        frames(window, 1000);
    }

    /** The window drawn frame by frame for a while, as a phone's screen does, so that animations that step while drawn run. */
    protected static void frames(View window, long ms) {
        // The bitmap is only something to draw into; nothing reads it.
        Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // Steps of 16 ms stand for one frame each: 1000 ms gives 63 draws, at t = 0, 16 and so on
        // up to 992.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(screen);
        }
    }

    /** The text of the last CustomToast shown. */
    protected static String customToastText() {
        // Null when no toast has been shown; otherwise the toast's view must hold a TextView with
        // the id message.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    /** Runs the main looper, in real and in screen time, until the condition holds. */
    protected static <T> T await(Callable<T> found) throws Exception {
        // The limit is 30 s of wall time, not looper time. Each turn advances the looper clock 100
        // ms so delayed tasks come due, and sleeps 20 ms so work off the main looper can go on.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = found.call();
            // Any non-null value other than Boolean.FALSE ends the wait, so a condition may return
            // true, a found view or an index, including 0. Null or false keeps waiting.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        // fail throws, so the return below is never reached.
        fail("timed out");
        return null;
    }

    protected static Intent awaitStarted(final Class<?> screen) throws Exception {
        return await(() -> {
            Intent next;
            // Each check drains the started-activity queue up to the first intent for this class.
            // Intents for other screens taken before it are dropped, so a screen awaited later
            // must be started after this one is found.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    return next;
                }
            }
            return null;
        });
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and becoming
        // visible, so its views are laid out and can be tapped.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands a finished screen's result to the screen that started it with this intent. */
    protected static void returnTo(Activity caller, Intent request, Activity done) {
        // The finished screen must already have called finish; its result code and intent are read
        // from its shadow and delivered to the caller as an activity result.
        assertTrue(done.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    protected static Object serverUser(String account) throws Exception {
        // Reads the server's current state object, so after seedState it reflects the fresh seed.
        Object s = field(server, "state");
        // byAccount is a private method of the state's own class, found by name and called by
        // reflection; its result is left as Object.
        Method byAccount = s.getClass().getDeclaredMethod("byAccount", String.class);
        byAccount.setAccessible(true);
        return byAccount.invoke(s, account);
    }

    protected static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only in the object's own class, not in its superclasses, so the
        // field must be declared there.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    protected static LoginActivity typeLogin(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // The fields are filled directly rather than typed key by key; the login request is left
        // running, for callers to await.
        tap(login.findViewById(R.id.login_button));
        return login;
    }

    private static boolean started;

    /**
     * The app started from the launcher, as a user starts it: the login screen that it opens with no account saved.
     * Once a test has started the app, a later call is another user's login screen.
     */
    protected static LoginActivity start() throws Exception {
        // After the first start in a test the launcher is not used again; the login screen is
        // built directly with an empty intent.
        if (started) {
            return open(LoginActivity.class, new Intent());
        }
        started = true;
        // The splash screen starts the login screen itself; awaiting that intent gives the login
        // screen whatever the splash sent.
        open(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        return open(LoginActivity.class, awaitStarted(LoginActivity.class));
    }

    /** Logs in from the start and opens the main shell the app asks for. */
    protected static ActivityController<MainActivity> loginToMain(String account, String password) throws Exception {
        typeLogin(start(), account, password);
        // The main shell is built from the intent the login screen starts once the login succeeds;
        // the controller is returned so tests can drive its lifecycle.
        return Robolectric.buildActivity(MainActivity.class, awaitStarted(MainActivity.class)).setup();
    }

    /** The home pane, once it shows the feed. */
    protected static HomeActivity home(MainActivity main) throws Exception {
        HomeActivity home = (HomeActivity) main.getLocalActivityManager().getActivity("homecenter");
        // Waits until the feed adapter has at least one item, which needs the server's reply.
        await(() -> home.feedAdapter.getCount() > 0);
        return home;
    }

    /** The row that the list draws showing this text, or null (a row scrolled off the screen is not drawn). */
    protected static View row(ListView list, String text) {
        // Only the list's attached children are searched, so i is a place on screen, not an
        // adapter position.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<View>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The phone's back key pressed and let go on this screen. */
    protected static void back(Activity screen) {
        key(screen, KeyEvent.KEYCODE_BACK);
    }

    /** One of the phone's keys pressed and let go on this screen, sent to its window. */
    protected static void key(Activity screen, int code) {
        View window = screen.getWindow().getDecorView();
        // Down and up go to the decor view, so the activity and its views receive the key as they
        // would from a device.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row that the list shows for its adapter's item, brought fully into sight first if it is not. */
    protected static View shownRow(ListView list, int item) {
        // Header rows come before the adapter's items, so item 0 of a list with one header sits at
        // position 1.
        int position = item + list.getHeaderViewsCount();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // The list scrolls when the row is above the first shown position, not attached, or cut
        // off at the top or bottom; for example, a row from 700 to 780 in a 760-high list is
        // moved.
        if (position < list.getFirstVisiblePosition() || row == null || row.getTop() < 0 || row.getBottom() > list.getHeight()) {
            // setSelection brings the position to the top, and 50 ms of looper time let the list
            // lay out its new children before the row is fetched again.
            list.setSelection(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * A finger flung across the window from (x, y) by dx, then ms of screen time in which the clock moves between the
     * main looper's tasks, as on a phone: a gallery's fling posts itself until its time is up, which a frozen clock never lets come.
     */
    protected static void fling(View window, float x, float y, float dx, long ms) {
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves 20 ms apart, then the up at 120 ms, make a short, quick gesture along x only.
        for (int i = 1; i <= 5; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 5, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y, 0));
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The clock goes forward 2 ms at a time, and at most one due task runs per step, so a task
        // that reposts itself sees time pass between runs until ms have gone since the down.
        for (long end = t + ms; SystemClock.uptimeMillis() < end; ) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(2));
            Duration next = main.getNextScheduledTaskTime();
            // A zero duration means nothing is scheduled; otherwise one task due at or before now
            // runs.
            if (!next.isZero() && next.toMillis() <= SystemClock.uptimeMillis()) {
                main.runOneTask();
            }
        }
    }

    /** A photo of this colour where the phone's camera keeps its photos, which the host's picture index lists. */
    protected static String photo(String name, int color) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Camera");
        // mkdirs leaves an existing folder alone; a file of the same name is overwritten.
        dir.mkdirs();
        File file = new File(dir, name);
        // A small 64×48 picture filled with one colour, so tests can tell photos apart by colour.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getPath();
    }

    /**
     * From the open photo entry dialog: 从相册选择 → the gallery's Camera folder → the photos in these cells → done; one
     * photo opens the editor, where the edits are made before its done. Each screen's result goes back to its caller.
     */
    protected static void pickInGallery(Activity caller, Consumer<PhotoEditor> edits, int... cells) throws Exception {
        // The photo entry dialog must already be showing; its entry with this label starts the
        // gallery.
        tapLabel(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        Intent toGallery = awaitStarted(IShareGalleryActivity.class);
        IShareGalleryActivity gallery = open(IShareGalleryActivity.class, toGallery);
        ListView folders = (ListView) gallery.findViewById(R.id.folderList);
        // The folder's row may appear only after the list is filled, so it is awaited before the
        // tap.
        tap(await(() -> row(folders, "Camera")));
        Intent toGrid = awaitStarted(IShareGalleryGridActivity.class);
        IShareGalleryGridActivity grid = open(IShareGalleryGridActivity.class, toGrid);
        GridView photos = (GridView) grid.findViewById(R.id.mediaGrid);
        // Every requested cell index must be drawn before any is tapped; the indexes count the
        // grid's children as shown.
        await(() -> photos.getChildCount() >= cells.length);
        for (int cell : cells) {
            tap(photos.getChildAt(cell));
        }
        tap(((TitleButton) grid.findViewById(R.id.grid_title_view)).getRightButton());
        // Only a single pick goes through the editor here.
        if (cells.length == 1) {
            Intent toEditor = awaitStarted(PhotoEditor.class);
            PhotoEditor editor = open(PhotoEditor.class, toEditor);
            // Edits are applied only once the done button is enabled.
            await(() -> editor.findViewById(R.id.photo_editor_done).isEnabled());
            edits.accept(editor);
            tap(editor.findViewById(R.id.photo_editor_done));
            await(() -> editor.isFinishing());
            // Results go back innermost first, editor to grid, grid to gallery, gallery to caller,
            // the reverse of the order the screens were started.
            returnTo(grid, toEditor, editor);
        }
        returnTo(gallery, toGrid, grid);
        returnTo(caller, toGallery, gallery);
    }
}
