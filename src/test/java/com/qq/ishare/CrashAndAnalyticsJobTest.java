/*
 * Runs one scenario on the AppHost application, using a CollectionServer on loopback as the upload
 * target. It records one user action and waits until the action is stored, then crashes the main
 * thread. Next it checks that exactly one crash log file exists and that nothing has been uploaded
 * yet. Finally it runs onCreate again and waits until the server has two uploads and both the log
 * file and the stored record are gone.
 */
package com.qq.ishare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.qq.ishare.activity.AppHost;
import com.tencent.feedback.UserActionRecord;
import com.tencent.feedback.common.record.AnalyticsDao;

import standin.CollectionServer;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** A crash's log and the pending analytics records reach the collection server at the next start. */
public class CrashAndAnalyticsJobTest extends AppHost {
    private static CollectionServer collection;

    @BeforeClass
    public static void startCollection() throws Exception {
        // Port 0 lets the server pick a free port, which the upload URL property then names.
        collection = new CollectionServer(0);
        collection.start();
        System.setProperty("feedback.upload.url", "http://127.0.0.1:" + collection.getPort() + "/upload");
    }

    @AfterClass
    public static void stopCollection() {
        collection.stop();
    }

    @Test
    public void crashLogAndPendingRecordsAreSentAtTheNextStart() throws Exception {
        IShareApplication app = (IShareApplication) RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a user action recorded after the start's first upload stays pending
        await(UserActionRecord::isQueryFinish);
        UserActionRecord.onUserAction(UserActionRecord.StartName, true, 1234, 0, null, false);
        // Waits until the store holds exactly one matching record, the action just recorded.
        await(() -> AnalyticsDao.querySum2(app, new int[] {3}, -1, Long.MAX_VALUE) == 1);

        // the main thread dies as on the device: its uncaught exception goes to the default handler
        new Handler(Looper.getMainLooper()).post(() -> {
            throw new IllegalStateException("crash on the main thread");
        });
        try {
            // Running the looper rethrows the posted exception here, so reaching fail means the
            // crash didn't happen.
            shadowOf(Looper.getMainLooper()).idle();
            fail("no crash");
        } catch (IllegalStateException e) {
            // The looper stops at the exception, so the test passes it to the app's default
            // handler itself, naming the main thread as the thread that died.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), e);
        }
        File[] logs = new File(Environment.getExternalStorageDirectory(), "ishare-log").listFiles((d, n) -> n.startsWith("crash-"));
        assertEquals(1, logs.length);
        // Until the restart, the server must have received nothing.
        assertTrue(collection.received().isEmpty());

        app.onCreate(); // the next start: both are sent, and what the server took is deleted
        await(() -> collection.received().size() == 2 && !logs[0].exists()
                && AnalyticsDao.querySum2(app, new int[] {3}, -1, Long.MAX_VALUE) == 0);
        String sent = String.join("\n", collection.received());
        assertTrue(sent, sent.contains("IllegalStateException: crash on the main thread"));
        // The analytics upload must hold the tab-separated action line with its name and the
        // elapse value 1234 passed above.
        assertTrue(sent, sent.contains("UA\t") && sent.contains("\tstart\t") && sent.contains("elapse=1234"));
    }
}
