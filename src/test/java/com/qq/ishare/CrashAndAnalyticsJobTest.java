package com.qq.ishare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.tencent.feedback.UserActionRecord;
import com.tencent.feedback.common.record.AnalyticsDao;

import ishareserver.IShareServer;
import standin.CollectionServer;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Issue 16's first job: a crash's log and the pending analytics records reach the collection server at the next start. */
@RunWith(RobolectricTestRunner.class)
public class CrashAndAnalyticsJobTest {
    private static IShareServer server;
    private static CollectionServer collection;

    @BeforeClass
    public static void startStandIns() throws Exception {
        server = new IShareServer();
        server.start(0, 0);
        collection = new CollectionServer(0);
        collection.start();
        System.setProperty("ishare.server", "socket://127.0.0.1:" + server.getPort());
        System.setProperty("feedback.upload.url", "http://127.0.0.1:" + collection.getPort() + "/upload");
    }

    @AfterClass
    public static void stopStandIns() {
        server.stop();
        collection.stop();
    }

    /** Runs the main looper, in real and in screen time, until the condition holds. */
    static void await(Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.call()) {
                return;
            }
        }
        fail("timed out");
    }

    @Test
    public void crashLogAndPendingRecordsAreSentAtTheNextStart() throws Exception {
        IShareApplication app = (IShareApplication) RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a user action recorded after the start's first upload stays pending
        await(UserActionRecord::isQueryFinish);
        UserActionRecord.onUserAction(UserActionRecord.StartName, true, 1234, 0, null, false);
        await(() -> AnalyticsDao.querySum2(app, new int[] {3}, -1, Long.MAX_VALUE) == 1);

        // the main thread dies as on the device: its uncaught exception goes to the default handler
        new Handler(Looper.getMainLooper()).post(() -> {
            throw new IllegalStateException("crash on the main thread");
        });
        try {
            shadowOf(Looper.getMainLooper()).idle();
            fail("no crash");
        } catch (IllegalStateException e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), e);
        }
        File[] logs = new File(Environment.getExternalStorageDirectory(), "ishare-log").listFiles((d, n) -> n.startsWith("crash-"));
        assertEquals(1, logs.length);
        assertTrue(collection.received().isEmpty());

        app.onCreate(); // the next start: both are sent, and what the server took is deleted
        await(() -> collection.received().size() == 2 && !logs[0].exists()
                && AnalyticsDao.querySum2(app, new int[] {3}, -1, Long.MAX_VALUE) == 0);
        String sent = String.join("\n", collection.received());
        assertTrue(sent, sent.contains("IllegalStateException: crash on the main thread"));
        assertTrue(sent, sent.contains("UA\t") && sent.contains("\tstart\t") && sent.contains("elapse=1234"));
    }
}
