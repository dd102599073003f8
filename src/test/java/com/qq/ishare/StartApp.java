/*
 * Starts the servers the app talks to on free loopback ports and publishes their addresses as
 * system properties. host then prepares the environment and the application, and start opens the
 * launcher activity and follows the app from screen to screen. Each started activity intent
 * replaces the current screen: the old controller is paused and stopped, and also destroyed if it
 * was finishing. New screens and new toasts reset the idle timer. The class also supplies two
 * shadows, one for an activity's parent and one for startService, and a content provider
 * registered under MediaStore's authority.
 */
package com.qq.ishare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qq.ishare.service.webp.WebpService;
import com.tencent.api.renren.RenRenShareHelper;
import com.tencent.qqservice.accountadapter.IRemoteService;

import ishareserver.IShareServer;
import standin.AccountService;
import standin.CollectionServer;
import standin.PlatformServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as its users start it here (the README's Start command; not part of the test suite): the
 * stand-ins on loopback, then the launcher activity in Robolectric with the launcher intent. It runs the main
 * looper as the screens change, prints each screen and its texts, and saves the last one to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static IShareServer server;
    private static PlatformServer platforms;
    private static CollectionServer collection;

    @BeforeClass
    public static void startStandIns() throws Exception {
        server = new IShareServer();
        // Passing zero for both ports lets the server pick free ones, which are read back through
        // getPort and getHttpPort.
        server.start(0, 0);
        platforms = new PlatformServer(0);
        // Registers the key pair that the share helper uses with the platform server.
        platforms.addApp(RenRenShareHelper.API_KEY, RenRenShareHelper.SECRET_KEY);
        platforms.start();
        collection = new CollectionServer(0);
        collection.start();
        String http = "http://127.0.0.1:" + server.getHttpPort(), web = "http://127.0.0.1:" + platforms.getPort();
        // Every address is built from a port actually bound above, so nothing depends on fixed
        // port numbers.
        setting("ishare.server", "socket://127.0.0.1:" + server.getPort());
        setting("ishare.avatar.url", http + "/ishare");
        setting("ishare.cover.url", http + "/isharecv");
        setting("ishare.pic.url", http + "/isharepic");
        setting("feedback.upload.url", "http://127.0.0.1:" + collection.getPort() + "/upload");
        setting("platforms.url", web);
        setting("meltavex.api.url", web + "/api/");
        setting("meltavex.auth.url", web + "/mlogin/auth/auth?");
        setting("lbs.latitude", "22.279");
        setting("lbs.longitude", "114.172");
    }

    /** A setting given on the command line stays. */
    private static void setting(String name, String value) {
        if (System.getProperty(name) == null) {
            System.setProperty(name, value);
        }
        // Prints the value in effect, whichever source it came from.
        System.out.println(name + "=" + System.getProperty(name));
    }

    @AfterClass
    public static void stopStandIns() {
        server.stop();
        platforms.stop();
        collection.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = host();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity in this package that matches the launcher intent is opened. If there
        // is none, get(0) throws.
        ActivityInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
        intent.setClassName(launcher.packageName, launcher.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityController<? extends Activity> screen = open(intent);
        String toast = null;
        // runs, the looper's clock keeping with the real one, until nothing has changed for 5 seconds and no task is
        // due within 20 (at most a minute)
        long begin = System.currentTimeMillis();
        // Loops while less than 5 s have passed since the last change, or while the main looper
        // has a task due within 20 s and the run is under 60 s. For example, 6 s after the last
        // screen with a task due in 10 s the loop goes on, and at 61 s it stops whatever is due.
        for (long last = begin; System.currentTimeMillis() - last < 5000 || (due(20000) && System.currentTimeMillis() - begin < 60000); ) {
            // Sleeps 50 ms of real time and advances the looper's clock by the same 50 ms, so the
            // app's timers fire at about real speed while real network replies arrive.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Only activity starts with an explicit component are followed; other intents taken
            // from the queue are dropped.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // A screen that finished itself is destroyed, while one that only moved away stays
                // stopped.
                if (screen.get().isFinishing()) {
                    screen.pause().stop().destroy();
                } else {
                    screen.pause().stop();
                }
                screen = open(next);
                last = System.currentTimeMillis();
            }
            // Only a toast whose text differs from the last one printed counts as a change.
            if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(toast)) {
                toast = ShadowToast.getTextOfLatestToast();
                System.out.println("toast: " + toast);
                last = System.currentTimeMillis();
            }
        }
        View decor = screen.get().getWindow().getDecorView();
        // The screenshot uses the decor view's laid-out size, and native graphics mode makes draw
        // produce real pixels.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // The target folder is relative to the working directory.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot of " + screen.get().getClass().getSimpleName() + ": target/screen.png");
    }

    /**
     * What a phone gives the app and Robolectric doesn't: external storage mounted with free space before the app is
     * created (the application is lazy here, see robolectric.properties), an index of the pictures on it, playback data
     * for the app's sound and the gallery's selection events when a phone fires them; then the application, with the
     * system context and sandbox package name that LocalActivityManager's tabs need (their parent comes from
     * {@link ShadowHostedActivity}), and its bound services connected: WebpService, and the phone account stand-in when
     * {@code account.uin} is set. The services that the app starts are run by {@link ShadowHostedContext}. Call it
     * before the app's first screen opens.
     */
    public static Application host() throws Exception {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 1 << 20 blocks, that is 1,048,576, for the storage root, with 524,288 of them
        // free and available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Every media source gets an empty MediaInfo, so the player shadow treats any source the
        // app plays as known.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());

        Application app = RuntimeEnvironment.getApplication();
        Context base = app.getBaseContext();
        PackageManager pm = base.getPackageManager();
        // Replaces the package manager's binder with a dynamic proxy that answers
        // getSdkSandboxPackageName with a fixed name and passes every other call to the original
        // object.
        final Object service = ReflectionHelpers.getField(pm, "mPM");
        Class<?> type = Class.forName("android.content.pm.IPackageManager");
        ReflectionHelpers.setField(pm, "mPM", Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getName().equals("getSdkSandboxPackageName") ? "sdksandbox"
                        : method.invoke(service, args)));
        // ActivityThread's system context is set to the application's base context.
        ReflectionHelpers.setField(ReflectionHelpers.callStaticMethod(ActivityThread.class, "currentActivityThread"),
                "mSystemContext", base);
        // Registers PictureIndex under MediaStore's authority, so image queries to that authority
        // reach it.
        Robolectric.setupContentProvider(PictureIndex.class, MediaStore.AUTHORITY);

        ComponentName webp = new ComponentName(app, WebpService.class);
        // Creates WebpService through its lifecycle and keeps the binder that its onBind returns.
        IBinder binder = Robolectric.setupService(WebpService.class).onBind(new Intent(app, WebpService.class));
        // Later binds to WebpService receive this binder, and the loop below tells connections the
        // app made before this point.
        shadowOf(app).setComponentNameAndServiceForBindService(webp, binder);
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceConnected(webp, binder);
        }
        // An unset property reads as empty and skips the account service entirely.
        if (!System.getProperty("account.uin", "").isEmpty()) {
            ComponentName cn = new ComponentName(app, AccountService.class);
            shadowOf(app.getPackageManager()).addServiceIfNotPresent(cn);
            // The filter lets an implicit bind by the IRemoteService interface name resolve to
            // AccountService.
            shadowOf(app.getPackageManager()).addIntentFilterForService(cn, new IntentFilter(IRemoteService.class.getName()));
            shadowOf(app).setComponentNameAndServiceForBindService(cn,
                    Robolectric.setupService(AccountService.class).onBind(null));
        }
        // Runs what the setup posted, before the first screen opens.
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    /** A tab started by LocalActivityManager has only the real parent, which Robolectric's own doesn't give. */
    @Implements(Activity.class)
    public static class ShadowHostedActivity extends ShadowActivity {
        @RealObject
        private Activity real;

        @Implementation
        @Override
        protected Activity getParent() {
            // Robolectric's own value is used when it has one; otherwise the real activity's
            // mParent field is read.
            Activity parent = super.getParent();
            return parent != null ? parent : (Activity) ReflectionHelpers.getField(real, "mParent");
        }
    }

    /**
     * A service that the app starts by its class is created and started on the main thread, as a phone does; the start
     * is recorded as Robolectric's own does. Services bound, or started by an action alone, stay as they are.
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class ShadowHostedContext extends ShadowContextImpl {
        @Implementation
        @Override
        protected ComponentName startService(Intent service) {
            ComponentName started = super.startService(service);
            // Only explicit intents are run here. The named class is loaded and must be a Service
            // subclass, or asSubclass throws ClassCastException.
            if (service.getComponent() != null) {
                Class<? extends Service> type = ReflectionHelpers.loadClass(getClass().getClassLoader(),
                        service.getComponent().getClassName()).asSubclass(Service.class);
                // Posting instead of running inline makes the service start after the caller
                // returns. startCommand gets flags 0 and start id 1.
                new Handler(Looper.getMainLooper()).post(() -> Robolectric.buildService(type, service).create().startCommand(0, 1));
            }
            return started;
        }
    }

    /**
     * The phone's picture index (MediaStore's images and thumbnails), read from the image files on external storage
     * when asked: a folder is a bucket, and no picture has a thumbnail.
     */
    public static class PictureIndex extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Thumbnail queries get an empty table with the thumbnail columns.
            if (uri.getPath().contains("/thumbnails")) {
                return new MatrixCursor(new String[] {"_id", "image_id", "_data"});
            }
            MatrixCursor rows = new MatrixCursor(new String[] {"_id", "_data", "bucket_id", "bucket_display_name"});
            List<File> pictures = new ArrayList<File>();
            // The storage is scanned again on every query, so pictures added during a run are
            // found.
            collect(Environment.getExternalStorageDirectory(), pictures);
            // A URI with more than three path segments names one image by id. For example,
            // /external/images/media/2 has four segments and selects only the picture with id 2.
            boolean one = uri.getPathSegments().size() > 3;
            for (int i = 0; i < pictures.size(); i++) {
                File folder = pictures.get(i).getParentFile();
                // The bucket id is the hash of the lower-cased folder path, so all pictures in one
                // folder share it.
                String bucket = String.valueOf(folder.getPath().toLowerCase().hashCode());
                // Only a null selection or exactly "bucket_id=" followed by that hash matches, so
                // any other selection returns no rows.
                if ((selection == null || selection.equals("bucket_id=" + bucket))
                        && (!one || uri.getLastPathSegment().equals(String.valueOf(i + 1)))) {
                    // Ids are positions in the sorted scan, starting at 1, so they shift when
                    // files earlier in the order are added or removed.
                    rows.addRow(new Object[] {i + 1, pictures.get(i).getPath(), bucket, folder.getName()});
                }
            }
            return rows;
        }

        private static void collect(File dir, List<File> pictures) {
            File[] files = dir.listFiles();
            if (files != null) {
                // Sorting gives the scan a stable order, which the position-based ids rely on.
                Arrays.sort(files);
                for (File f : files) {
                    if (f.isDirectory()) {
                        collect(f, pictures);
                    } else if (f.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|gif|bmp)")) {
                        pictures.add(f);
                    }
                }
            }
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static boolean due(long within) {
        Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
        // getNextScheduledTaskTime is zero when nothing is queued; otherwise it is compared with
        // the current uptime. A task at 12,000 ms with the clock at 3,000 ms is 9 s away and
        // counts as due within 20 s.
        return !next.isZero() && next.toMillis() - SystemClock.uptimeMillis() < within;
    }

    private static ActivityController<? extends Activity> open(Intent intent) throws Exception {
        // Loads the intent's component class and takes the activity through setup, the full
        // sequence up to resumed and visible, before printing its texts.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        System.out.println("screen: " + intent.getComponent().getClassName());
        print(screen.get().getWindow().getDecorView());
        return screen;
    }

    /** The texts of the visible text views, an empty field's hint in brackets. */
    private static void print(View view) {
        // A view that isn't visible hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A text view with text prints that text, and only an empty EditText falls back to its
            // hint.
            if (text.getText().length() > 0) {
                System.out.println("  " + text.getText());
            } else if (view instanceof EditText && text.getHint() != null) {
                System.out.println("  [" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
