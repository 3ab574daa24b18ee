/*
 * Drives the non-fatals upload end to end: report builds an exception with one fixed frame, passes
 * it to SdkUtils.reportNonFatal, then waits until a task queued after it on the ValraLin executor
 * runs, after which the server's received non-fatals are checked. The last-sync preference is
 * removed before each test so nothing from an earlier run holds the first upload back. The last
 * test uses no server; it builds a NonFatalsSyncListener with a recording uploader to show how a
 * report made while an upload is unanswered is carried into the next one.
 */
package app.cache.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.model.CacheRecord;
import app.capture.util.SdkUtils;
import app.core.settings.PreferencesManager;
import app.sdk.core.diagnostics.cache.config.ValraLinConfig;
import app.sdk.core.network.request.Request2;
import app.sdk.core.diagnostics.cache.locator.ValraLinProvider;
import standin.sdkserver.SdkServerStandIn;

/**
 * The SDK's start sets up the non-fatals module: a non-fatal the SDK reports is uploaded as
 * diagnostics, at most once a sync interval, and nothing is sent once the SDK turned it off.
 */
@RunWith(RobolectricTestRunner.class)
public class NonFatalsSyncTest {

    /**
     * Started in setUp and stopped in tearDown; nonFatals() returns the non-fatals it received.
     */
    private final SdkServerStandIn server = new SdkServerStandIn();

    @Before
    public void setUp() throws Exception {
        server.start();
        // With no last-sync time stored, the first report may upload at once; the first test later
        // checks that a positive time was written back.
        PreferencesManager.getInstance().editor.remove("ib_non_fatals_last_sync").commit();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static void report(String message) throws InterruptedException {
        Throwable error = new IllegalStateException(message);
        // The single frame makes the reported location fixed: the upload's location method is
        // asserted to be "track".
        error.setStackTrace(new StackTraceElement[]{
                new StackTraceElement("com.instabug.library.Sample", "track", "Sample.java", 42)});
        SdkUtils.reportNonFatal(error, message, "IBG-Test");
        CountDownLatch latch = new CountDownLatch(1);
        // The countdown is queued on the same executor after the report, so awaiting it, for up to
        // ten seconds, lets the work queued before it take its turn; a false await fails the test.
        ValraLinProvider.getExecutor().execute(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void aReportedNonFatalIsUploadedOnceAnInterval() throws Exception {
        report("first");
        // Reported right after the first, inside the interval that upload started, so only one
        // upload is expected.
        report("second");

        List<JSONObject> sent = server.nonFatals();
        assertEquals(1, sent.size());
        assertEquals("java.lang.IllegalStateException", sent.get(0).getString("exception"));
        assertEquals("first", sent.get(0).getString("message"));
        assertEquals("track", sent.get(0).getJSONObject("location").getString("method"));
        // The key reads 0 when missing, so a positive value shows the upload stamped its time.
        assertTrue(PreferencesManager.getInstance().preferences.getLong("ib_non_fatals_last_sync", 0) > 0);
    }

    @Test
    public void nothingIsUploadedOnceTheSdkTurnedNonFatalsOff() throws Exception {
        // Turned off before the report, so the server should receive nothing.
        SdkUtils.disableValraLin();

        report("ignored");

        assertEquals(0, server.nonFatals().size());
    }

    @Test
    public void aNonFatalReportedDuringAnUploadIsSentWithTheNextOne() throws Exception {
        // The syncer's uploads; it answers none of them by itself, as when the interval has not passed yet.
        List<List<?>> uploads = new ArrayList<>();
        List<Request2.RequestCallback> answers = new ArrayList<>();
        NonFatalsSyncListener listener = new NonFatalsSyncListener((exceptions, callback) -> {
            // The batch is copied so later changes to the passed list don't alter what was
            // recorded; the callback is kept and not answered.
            uploads.add(new ArrayList<>(exceptions));
            answers.add(callback);
        }, new ValraLinConfig(true));
        CacheRecord first = new CacheRecord();
        CacheRecord second = new CacheRecord();

        listener.onNonFatal(first);
        listener.onNonFatal(second);
        // The upload of the first alone goes through.
        answers.get(0).onSuccess(null);
        listener.onSessionStarted();

        // Three upload calls in all, and the last holds only second: first was answered with
        // success, so the session start resends just what is still unconfirmed.
        assertEquals(3, uploads.size());
        assertEquals(Collections.singletonList(second), uploads.get(2));
    }
}
