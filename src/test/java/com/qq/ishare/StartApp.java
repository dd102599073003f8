package com.qq.ishare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.api.renren.RenRenShareHelper;
import com.tencent.qqservice.accountadapter.IRemoteService;

import ishareserver.IShareServer;
import standin.AccountService;
import standin.CollectionServer;
import standin.PlatformServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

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
        server.start(0, 0);
        platforms = new PlatformServer(0);
        platforms.addApp(RenRenShareHelper.API_KEY, RenRenShareHelper.SECRET_KEY);
        platforms.start();
        collection = new CollectionServer(0);
        collection.start();
        String http = "http://127.0.0.1:" + server.getHttpPort(), web = "http://127.0.0.1:" + platforms.getPort();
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
        Application app = RuntimeEnvironment.getApplication();
        if (!System.getProperty("account.uin", "").isEmpty()) {
            ComponentName cn = new ComponentName(app, AccountService.class);
            shadowOf(app.getPackageManager()).addServiceIfNotPresent(cn);
            shadowOf(app.getPackageManager()).addIntentFilterForService(cn, new IntentFilter(IRemoteService.class.getName()));
            shadowOf(app).setComponentNameAndServiceForBindService(cn,
                    Robolectric.setupService(AccountService.class).onBind(null));
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
        intent.setClassName(launcher.packageName, launcher.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityController<? extends Activity> screen = open(intent);
        String toast = null;
        // runs, the looper's clock keeping with the real one, until nothing has changed for 5 seconds and no task is
        // due within 20 (at most a minute)
        long begin = System.currentTimeMillis();
        for (long last = begin; System.currentTimeMillis() - last < 5000 || (due(20000) && System.currentTimeMillis() - begin < 60000); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                if (screen.get().isFinishing()) {
                    screen.pause().stop().destroy();
                } else {
                    screen.pause().stop();
                }
                screen = open(next);
                last = System.currentTimeMillis();
            }
            if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(toast)) {
                toast = ShadowToast.getTextOfLatestToast();
                System.out.println("toast: " + toast);
                last = System.currentTimeMillis();
            }
        }
        View decor = screen.get().getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot of " + screen.get().getClass().getSimpleName() + ": target/screen.png");
    }

    private static boolean due(long within) {
        Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
        return !next.isZero() && next.toMillis() - SystemClock.uptimeMillis() < within;
    }

    private static ActivityController<? extends Activity> open(Intent intent) throws Exception {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        System.out.println("screen: " + intent.getComponent().getClassName());
        print(screen.get().getWindow().getDecorView());
        return screen;
    }

    /** The texts of the visible text views, an empty field's hint in brackets. */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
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
