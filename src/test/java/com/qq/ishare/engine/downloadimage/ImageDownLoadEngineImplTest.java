/*
 * Checks avatar download against a loopback HttpServer that serves 12000 seeded random bytes at
 * one path and honours a Range start. The ishare.avatar.url property points the engine at that
 * server, whose context path matches the arguments "face", 42 and 100 given to downloadAvatar.
 * Each request's Range header is recorded so a test can see whether the engine resumed.
 */
package com.qq.ishare.engine.downloadimage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Image download over HTTPNetworkClient from a loopback server that honours Range. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageDownLoadEngineImplTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private final byte[] image = new byte[12000];
    private final List<String> ranges = new ArrayList<String>();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Seed 1 gives the same image bytes on every run.
        new Random(1).nextBytes(image);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ishare/42/face/100", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(range);
            // Keeps only the digits, which suits an open range: "bytes=5000-" gives start 5000,
            // answered with status 206 and 7000 bytes; no header gives 200 and all 12000.
            int start = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            exchange.sendResponseHeaders(start == 0 ? 200 : 206, image.length - start);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image, start, image.length - start);
            }
        });
        server.start();
        System.setProperty("ishare.avatar.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/ishare");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void wholeImageArrives() throws Exception {
        File saved = new File(dir.getRoot(), "face.png");
        assertTrue(new ImageDownLoadEngineImpl().downloadAvatar("face", 42, 100, 0, saved.getPath()));
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
        // A fresh download sends no Range header at all, recorded as null.
        assertNull(ranges.get(0));
    }

    @Test
    public void partialImageResumesFromItsRangeStart() throws Exception {
        File saved = new File(dir.getRoot(), "face.png");
        // A .tmp file beside the target holding the first 5000 bytes is what the engine resumes
        // from.
        Files.write(new File(saved.getPath() + ".tmp").toPath(), Arrays.copyOf(image, 5000));
        assertTrue(new ImageDownLoadEngineImpl().downloadAvatar("face", 42, 100, 0, saved.getPath()));
        assertEquals("bytes=5000-", ranges.get(0));
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
    }
}
