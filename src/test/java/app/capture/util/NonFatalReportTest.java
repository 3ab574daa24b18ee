/*
 * Tests SdkUtils's non-fatal reporting without any upload: a SyncListener set on ValraLinProvider
 * catches the CacheRecord that submitNonFatal builds, and the test checks how exception, frame,
 * message and count land in the record's fields. A second test checks findSdkStackElement, which
 * picks the frame to report from a stack trace.
 */
package app.capture.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.model.CacheRecord;
import app.sdk.core.diagnostics.cache.locator.ValraLinProvider;
import valralin.sync.PrefsEditor;
import valralin.sync.SyncListener;

/** A non-fatal is turned into a record and handed to the non-fatals listener on its executor. */
@RunWith(RobolectricTestRunner.class)
public class NonFatalReportTest {

    @After
    public void clearListener() {
        // syncListener is static, so it is reset after each test to keep this listener from
        // catching later reports.
        ValraLinProvider.syncListener = null;
    }

    @Test
    public void aSubmittedNonFatalReachesTheListener() throws Exception {
        CountDownLatch delivered = new CountDownLatch(1);
        AtomicReference<CacheRecord> received = new AtomicReference<>();
        ValraLinProvider.syncListener = new SyncListener() {
            @Override public void onPrefsReady(PrefsEditor editor) { }
            @Override public void onSessionStarted() { }
            @Override public void onStop() { }
            @Override public void onNonFatal(CacheRecord record) {
                received.set(record);
                // The record arrives off the test thread; the latch signals delivery and the
                // AtomicReference holds the record for the test thread.
                delivered.countDown();
            }
        };
        StackTraceElement frame = new StackTraceElement("com.instabug.library.Sample", "track", "Sample.java", 42);

        // The last argument, 2, is expected back as record.attempts.
        SdkUtils.submitNonFatal(new IllegalStateException("broken"), frame, "while tracking", 2);

        // Waits up to ten seconds; a false result fails the test before the record is read.
        assertTrue(delivered.await(10, TimeUnit.SECONDS));
        CacheRecord record = received.get();
        // Field mapping: token holds the exception's class name, url the frame's class, method its
        // method, retryCount its line and attempts the count passed in.
        assertEquals("java.lang.IllegalStateException", record.token);
        assertEquals("while tracking", record.message);
        assertEquals("com.instabug.library.Sample", record.url);
        assertEquals("track", record.method);
        assertEquals(42, record.retryCount);
        assertEquals(2, record.attempts);
        // tag starts with the class name, a newline, a tab and " at ".
        assertTrue(record.tag.startsWith("java.lang.IllegalStateException\n\t at "));
    }

    @Test
    public void theReportedFrameIsTheFirstSdkFrameOutsideTheReportingCalls() {
        Throwable appOnly = new RuntimeException();
        appOnly.setStackTrace(new StackTraceElement[]{new StackTraceElement("com.example.App", "run", "App.java", 1)});
        Throwable fromSdk = new RuntimeException();
        fromSdk.setStackTrace(new StackTraceElement[]{
                new StackTraceElement("com.instabug.library.X", "reportNonFatal", "X.java", 3),
                new StackTraceElement("com.instabug.library.Y", "work", "Y.java", 9)});

        // A trace whose only frame is outside the SDK's package gives null.
        assertNull(SdkUtils.findSdkStackElement(appOnly.getStackTrace()));
        // The first frame, reportNonFatal, counts as a reporting call and is skipped, so the next
        // SDK frame, work, is returned.
        assertEquals("work", SdkUtils.findSdkStackElement(fromSdk.getStackTrace()).getMethodName());
    }
}
