/*
 * Drives the bug-report form's record-video flow under Robolectric, with shadowed screen-capture
 * classes. answerPermission opens the form over a plain Activity acting as the app and answers its
 * capture-permission request. A grant must close the form and put the floating record button on
 * the app's window; clicking it starts ScreenRecordingService. The recording ends either through
 * the stop button or when the timer passes its limit. Either way assertVideoBackInReport expects a
 * stop intent, the button gone, the projection stopped, an .mp4 video attachment in the same
 * titled report, and the form started again. A denied permission leaves the form open with no
 * pending intent, controller or service.
 */
package com.instabug.library.internal.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.model.Attachment;
import com.selrevel.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import app.capture.util.SdkUtils;
import app.core.ContextProvider2;
import app.recording.session.RecordingCoordinator;
import sdk.core.bug.BugReportManager;

/**
 * The report form's "Record video": the screen-capture permission, the record button over the app,
 * the recording service, its stop and its time limit; the video comes back into the report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ScreenRecordingServiceTest.ShadowProjectionManager.class, ScreenRecordingServiceTest.ShadowProjection.class})
public class ScreenRecordingServiceTest {

    /** The device's screen capture: a granted permission gives a projection. */
    @Implements(MediaProjectionManager.class)
    public static class ShadowProjectionManager {
        /**
         * Returns a MediaProjection made through its no-argument constructor by reflection,
         * whatever the result code and data, so the recording code always gets a projection object
         * once permission is granted.
         */
        @Implementation
        protected MediaProjection getMediaProjection(int resultCode, Intent data) {
            return ReflectionHelpers.callConstructor(MediaProjection.class);
        }
    }

    /** A projection that mirrors onto nothing. */
    @Implements(MediaProjection.class)
    public static class ShadowProjection {
        /**
         * Static so the test reads it from outside the projection instance; setUp resets it
         * because the value would otherwise carry over between tests.
         */
        static boolean stopped;

        /**
         * The empty constructor body lets ReflectionHelpers build a projection without any
         * framework state.
         */
        @Implementation
        protected void __constructor__() {
        }

        @Implementation
        protected void registerCallback(MediaProjection.Callback callback, Handler handler) {
        }

        /**
         * No virtual display is created and null is returned, so the recording code gets no
         * display object back.
         */
        @Implementation
        protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
                Surface surface, VirtualDisplay.Callback callback, Handler handler) {
            return null;
        }

        @Implementation
        protected void stop() {
            stopped = true;
        }
    }

    // The application context, used to read the started and stopped service and activity intents
    // recorded by Robolectric.
    private Application context;
    // A plain Activity in front as the app that the record button is added to.
    private ActivityController<Activity> app;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        ContextProvider2.init(context);
        // The report lives in a BugReportManager singleton that outlives a test, so it is cleared
        // before and after each one.
        BugReportManager.getInstance().clear();
        ShadowProjection.stopped = false;
        app = Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() {
        BugReportManager.getInstance().clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next start (or stop) of the recording service; the SDK's other services are passed over. */
    private Intent nextRecordingService(boolean started) {
        // Drains Robolectric's queue of started (or stopped) service intents until it finds
        // ScreenRecordingService's and returns it, or returns null once the queue is empty.
        // Intents it reads are consumed, including other services', so a later call only sees
        // newer ones.
        Intent intent;
        while ((intent = started ? shadowOf(context).getNextStartedService() : shadowOf(context).getNextStoppedService()) != null) {
            if (ScreenRecordingService.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** The form asks for the screen capture and gets the given answer. */
    private ReportingContainerActivity answerPermission(int resultCode) {
        // The app is paused so the report form becomes the foreground activity.
        app.pause();
        ReportingContainerActivity form = Robolectric.buildActivity(ReportingContainerActivity.class).setup().get();
        // A known title lets the end of the flow check that the same report came back.
        BugReportManager.getInstance().report.title = "crash on save";
        form.findViewById(R.id.instabug_attach_video).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull(asked);
        // The grant delivers a non-null result Intent and the cancel delivers null, mirroring what
        // the capture-permission screen returns.
        shadowOf(form).receiveResult(asked.intent, resultCode, resultCode == Activity.RESULT_OK ? new Intent("granted") : null);
        idle();
        return form;
    }

    /** Granted: the form closes, the app is in front with the record button; its click starts the service. */
    private ServiceController<ScreenRecordingService> startRecording() {
        ReportingContainerActivity form = answerPermission(Activity.RESULT_OK);
        // A grant closes the form so the app's own screen can be recorded.
        assertTrue(form.isFinishing());
        // Resuming the app is what lets the floating record button attach to its window.
        app.resume();
        idle();
        View fab = app.get().getWindow().getDecorView().findViewById(R.id.instabug_floating_button);
        assertNotNull(fab);
        fab.performClick();
        Intent start = nextRecordingService(true);
        assertNotNull(start);
        // The service is built from the exact intent the button sent; startCommand(0, 1) passes no
        // flags and start id 1.
        ServiceController<ScreenRecordingService> service = Robolectric.buildService(ScreenRecordingService.class, start).create().startCommand(0, 1);
        assertTrue(service.get().recording);
        // One second of looper time lets the recording timer tick at least once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return service;
    }

    /** The service was stopped: it ends, and the form opens again with the video in the same report. */
    private void assertVideoBackInReport(ServiceController<ScreenRecordingService> service) {
        // A stop intent for the service must already have been sent, and the record button removed
        // from the app.
        assertNotNull(nextRecordingService(false));
        assertNull(app.get().getWindow().getDecorView().findViewById(R.id.instabug_floating_button));
        // The service is destroyed by hand; the following checks on the projection, the attachment
        // and the reopened form are made after that.
        service.destroy();
        idle();
        assertTrue(ShadowProjection.stopped);
        Attachment video = null;
        for (Attachment a : BugReportManager.getInstance().report.attachments) {
            // If several video attachments exist, the last one in the list is the one checked.
            if (a.type == Attachment.Type.EXTRA_VIDEO) video = a;
        }
        assertNotNull(video);
        assertTrue(video.name.endsWith(".mp4"));
        assertEquals("crash on save", BugReportManager.getInstance().report.title);
        assertEquals(ReportingContainerActivity.class.getName(),
                shadowOf(context).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordVideoThenStopAttachesIt() {
        ServiceController<ScreenRecordingService> service = startRecording();
        View stop = app.get().getWindow().getDecorView().findViewById(R.id.instabug_video_stop_button);
        assertTrue(stop.isEnabled());
        stop.performClick();
        idle();
        assertVideoBackInReport(service);
    }

    @Test
    public void recordingStopsAtTheTimeLimit() {
        ServiceController<ScreenRecordingService> service = startRecording();
        // the timer reads the wall clock: the recording started 20 s, then 31 s ago
        RecordingCoordinator.getInstance().controller.timestamp -= 20_000;
        // The first tick sees about 20 s elapsed and must not stop the recording yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(nextRecordingService(false));
        // Another 11 s puts the start about 31 s back, so the next tick must end the recording and
        // lead to the same checks as a manual stop.
        RecordingCoordinator.getInstance().controller.timestamp -= 11_000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertVideoBackInReport(service);
    }

    @Test
    public void deniedPermissionRecordsNothing() {
        ReportingContainerActivity form = answerPermission(Activity.RESULT_CANCELED);
        // A cancelled answer keeps the form open, and no pending intent, recording controller or
        // service start is left behind.
        assertFalse(form.isFinishing());
        assertNull(SdkUtils.pendingIntent);
        assertNull(RecordingCoordinator.getInstance().controller);
        assertNull(nextRecordingService(true));
    }
}
