/*
 * Each test starts the app foundation and downloads from the server at the eco.server.url system
 * property into a temp file. CountDownLatches link the callback thread to the test thread. The
 * first test pauses during the first progress callback, checks that the file is partly written,
 * resumes, and compares the result with a direct fetch of the same URL. The other two expect
 * onFailure rather than onComplete, one for a file the server does not have and one for a cancel
 * during transfer.
 */
package com.valvolia.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvolia.storagedb.AppStart;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.valvolia.zbase.arch.BaseApp;

/** A firmware file of the server is downloaded; paused half-way, it resumes with a Range request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DownloadTaskTest {
    @Test
    public void pausedDownloadResumes() throws Exception {
        AppStart.start();
        String url = System.getProperty("eco.server.url") + "/firmware/k9-tx-6.8.bin";
        // The downloader writes to this path.
        File file = File.createTempFile("firmware", ".cache");
        CountDownLatch paused = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(1);
        CountDownLatch started = new CountDownLatch(1);
        // A one-slot array lets the callback reach the task, which is only assigned once execute
        // returns.
        IDownload[] task = new IDownload[1];
        task[0] = Downloader.INSTANCE.execute(url, file.getPath(), new IDownload.DownloadEvent() {
            @Override
            public void onProgress(long bytesRead, long contentLength) {
                // Only the first progress call pauses; after the countdown the count is zero and
                // later calls do nothing.
                if (paused.getCount() > 0) {
                    // Blocks until the test has stored the task, so task[0] is not null here.
                    awaitQuietly(started);
                    task[0].pause();
                    paused.countDown();
                }
            }

            @Override
            public void onComplete() {
                done.countDown();
            }

            @Override
            public void onFailure(IOException e) {
            }
        });
        // Released only after the assignment above, which is what the callbacks wait for.
        started.countDown();
        assertTrue(paused.await(10, TimeUnit.SECONDS));
        // Gives the paused download time to stop writing before the file length is taken.
        Thread.sleep(300);
        long atPause = file.length();
        // Some bytes must be on disk, but fewer than 65536, so the pause took effect early in the
        // transfer.
        assertTrue(atPause > 0 && atPause < 65536);
        task[0].resume();
        assertTrue(done.await(10, TimeUnit.SECONDS));

        // A plain OkHttp fetch of the whole file is the reference. The resumed bytes must continue
        // at the paused offset with nothing repeated or lost.
        try (Response whole = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(whole.body().bytes(), Files.readAllBytes(file.toPath()));
        }
    }

    @Test
    public void missingFileFailsInsteadOfCompleting() throws Exception {
        AppStart.start();
        // This firmware file is one the server does not have.
        String url = System.getProperty("eco.server.url") + "/firmware/k9-tx-0.0.bin";
        File file = File.createTempFile("firmware", ".cache");
        CountDownLatch ended = new CountDownLatch(1);
        // A one-slot array lets the callback record a completion for the assertion below.
        boolean[] completed = new boolean[1];
        Downloader.INSTANCE.execute(url, file.getPath(), new IDownload.DownloadEvent() {
            @Override
            public void onProgress(long bytesRead, long contentLength) {
            }

            @Override
            public void onComplete() {
                completed[0] = true;
                ended.countDown();
            }

            @Override
            public void onFailure(IOException e) {
                ended.countDown();
            }
        });
        assertTrue(ended.await(10, TimeUnit.SECONDS));
        // The latch may be released only by onFailure here; onComplete would have set the flag.
        assertFalse(completed[0]);
    }

    @Test
    public void canceledDownloadFailsInsteadOfCompleting() throws Exception {
        AppStart.start();
        String url = System.getProperty("eco.server.url") + "/firmware/k9-tx-6.8.bin";
        File file = File.createTempFile("firmware", ".cache");
        CountDownLatch ended = new CountDownLatch(1);
        boolean[] completed = new boolean[1];
        CountDownLatch started = new CountDownLatch(1);
        IDownload[] task = new IDownload[1];
        task[0] = Downloader.INSTANCE.execute(url, file.getPath(), new IDownload.DownloadEvent() {
            @Override
            public void onProgress(long bytesRead, long contentLength) {
                // Every progress call before the download ends cancels again, so cancel may be
                // called more than once.
                if (ended.getCount() > 0) {
                    try {
                        awaitQuietly(started);
                        task[0].cancel();
                    } catch (FileNotFoundException e) {
                        // cancel declares FileNotFoundException, which the callback cannot throw,
                        // so it becomes a test failure.
                        throw new AssertionError(e);
                    }
                }
            }

            @Override
            public void onComplete() {
                completed[0] = true;
                ended.countDown();
            }

            @Override
            public void onFailure(IOException e) {
                ended.countDown();
            }
        });
        started.countDown();
        assertTrue(ended.await(10, TimeUnit.SECONDS));
        assertFalse(completed[0]);
    }

    /** The callbacks run on OkHttp's thread and may come before execute has returned the task to the test. */
    private static void awaitQuietly(CountDownLatch started) {
        try {
            // An interrupt is turned into a test failure, because the callback methods cannot
            // throw InterruptedException.
            started.await();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
