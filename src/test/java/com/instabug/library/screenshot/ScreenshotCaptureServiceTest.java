/*
 * Drives the bug-report form's attach-screenshot flow under Robolectric, with shadowed
 * screen-capture classes and a shadowed image frame. answerPermission opens the form over a plain
 * Activity acting as the app, answers its capture-permission request, and on a grant expects the
 * form to close and the app to resume. capture runs the started ScreenshotCaptureService from its
 * intent and expects the projection stopped, the same titled report, and the form started again.
 * The static flags on ShadowProjection are shared with the tests, which reset them in setUp and
 * set fails to make the capture throw. The tests check a saved image of screen width, nothing on
 * refusal, and a failure toast with no image.
 */
package com.instabug.library.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Bitmap;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Surface;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.model.Attachment;
import com.selrevel.R;

import java.nio.ByteBuffer;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.core.ContextProvider2;
import app.media2.CoreUtils;
import sdk.core.bug.BugReportManager;

/**
 * The report form's "Attach screenshot": the screen-capture permission, the form closing, the
 * capture service on the app's screen, and the image back in the same report; a refused
 * permission and a failed capture add nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ScreenshotCaptureServiceTest.ShadowProjectionManager.class,
        ScreenshotCaptureServiceTest.ShadowProjection.class, ScreenshotCaptureServiceTest.ShadowScreenFrame.class})
public class ScreenshotCaptureServiceTest {

    /** The device's screen capture: a granted permission gives a projection. */
    @Implements(MediaProjectionManager.class)
    public static class ShadowProjectionManager {
        /**
         * Gives back a MediaProjection built by reflection whatever the result code and data, so a
         * grant always yields a projection.
         */
        @Implementation
        protected MediaProjection getMediaProjection(int resultCode, Intent data) {
            return ReflectionHelpers.callConstructor(MediaProjection.class);
        }
    }

    /** A projection that mirrors one frame of the screen into the surface, or fails to mirror. */
    @Implements(MediaProjection.class)
    public static class ShadowProjection {
        /**
         * Set by stop(); read by capture() to confirm the service released the projection.
         */
        static boolean stopped;
        /**
         * When true, createVirtualDisplay throws instead of producing a frame; reset in setUp.
         */
        static boolean fails;

        @Implementation
        protected void __constructor__() {
        }

        @Implementation
        protected void registerCallback(MediaProjection.Callback callback, Handler handler) {
        }

        @Implementation
        protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
                Surface surface, VirtualDisplay.Callback callback, Handler handler) {
            if (fails) {
                throw new SecurityException("the projection token was used already");
            }
            Canvas canvas = surface.lockCanvas(null);
            surface.unlockCanvasAndPost(canvas);
            return null;
        }

        @Implementation
        protected void stop() {
            stopped = true;
        }
    }

    /** The mirrored frame: the screen in one colour, its rows padded as some devices do. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class ShadowScreenFrame extends ShadowImageReader.ShadowSurfaceImage {
        @Implementation
        protected Image.Plane[] getPlanes() {
            // The buffer is sized from the real display metrics, the same source the test later
            // compares the saved width against.
            DisplayMetrics metrics = CoreUtils.getRealDisplayMetrics(ApplicationProvider.getApplicationContext());
            // Each row holds 8 pixels more than the screen width, at 4 bytes per pixel; for a
            // 320-pixel-wide screen that is (320 + 8) * 4 = 1312 bytes, of which 1280 are screen
            // pixels and 32 are padding.
            final int rowStride = (metrics.widthPixels + 8) * 4;
            final ByteBuffer pixels = ByteBuffer.allocate(rowStride * metrics.heightPixels);
            // The whole buffer, padding included, is filled with one repeated 4-byte pixel; the
            // capacity is a multiple of 4, so the loop ends exactly at the limit.
            while (pixels.hasRemaining()) {
                pixels.put((byte) 0).put((byte) 0).put((byte) 0xFF).put((byte) 0xFF);
            }
            // Writing left the position at the end, so it is rewound for the reader to start at
            // byte 0.
            pixels.rewind();
            return new Image.Plane[]{new Image.Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return 4;
                }

                @Override
                public ByteBuffer getBuffer() {
                    // The same buffer is returned on every call, so its position is shared by
                    // every caller.
                    return pixels;
                }
            }};
        }
    }

    private Application context;
    private ActivityController<Activity> app;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        ContextProvider2.init(context);
        BugReportManager.getInstance().clear();
        // Both static projection flags are reset because they would otherwise keep the previous
        // test's values.
        ShadowProjection.stopped = false;
        ShadowProjection.fails = false;
        app = Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() {
        BugReportManager.getInstance().clear();
    }

    /** The form's Attach screenshot is answered; granted, the app's screen comes back in front. */
    private ReportingContainerActivity answerPermission(int resultCode) {
        // Pausing the app makes the report form the foreground activity.
        app.pause();
        ReportingContainerActivity form = Robolectric.buildActivity(ReportingContainerActivity.class).setup().get();
        BugReportManager.getInstance().report.title = "wrong total";
        form.findViewById(R.id.instabug_attach_screenshot).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull(asked);
        shadowOf(form).receiveResult(asked.intent, resultCode, resultCode == Activity.RESULT_OK ? new Intent("granted") : null);
        // Only a grant closes the form and brings the app back in front; a refusal leaves the form
        // as it was.
        if (resultCode == Activity.RESULT_OK) {
            assertTrue(form.isFinishing());
            app.resume();
        }
        // Half a second of looper time lets the work posted after the answer run, including the
        // start of the capture service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return form;
    }

    /** The capture service the app's screen started, if any; the SDK's other services are passed over. */
    private Intent nextCaptureService() {
        Intent intent;
        // Drains the started-service queue, skipping other services, and returns the capture
        // service's intent or null; read intents are consumed.
        while ((intent = shadowOf(context).getNextStartedService()) != null) {
            if (ScreenshotCaptureService.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private Attachment screenshotInReport() {
        // Returns the first image attachment in the report, or null if there is none.
        for (Attachment a : BugReportManager.getInstance().report.attachments) {
            if (a.type == Attachment.Type.EXTRA_IMAGE) return a;
        }
        return null;
    }

    /** Runs the started capture service; the form opens again with the same report. */
    private void capture() {
        Intent start = nextCaptureService();
        assertNotNull(start);
        // The intent must carry the permission result, from which the service obtains its
        // projection.
        assertNotNull(start.getParcelableExtra(ScreenshotCaptureService.EXTRA_PROJECTION_DATA));
        Robolectric.buildService(ScreenshotCaptureService.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The projection is stopped on both paths, since the failing test runs through this method
        // too.
        assertTrue(ShadowProjection.stopped);
        assertEquals("wrong total", BugReportManager.getInstance().report.title);
        assertEquals(ReportingContainerActivity.class.getName(),
                shadowOf(context).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void attachScreenshotAddsTheAppScreen() {
        answerPermission(Activity.RESULT_OK);
        capture();
        Attachment screenshot = screenshotInReport();
        assertNotNull(screenshot);
        // Decoding the saved file checks it holds a readable image.
        Bitmap saved = BitmapFactory.decodeFile(screenshot.localPath);
        assertNotNull(saved);
        DisplayMetrics metrics = CoreUtils.getRealDisplayMetrics(context);
        // the rows' padding is cut off
        assertEquals(metrics.widthPixels, saved.getWidth());
    }

    @Test
    public void refusedPermissionCapturesNothing() {
        ReportingContainerActivity form = answerPermission(Activity.RESULT_CANCELED);
        assertFalse(form.isFinishing());
        assertNull(nextCaptureService());
        assertNull(screenshotInReport());
    }

    @Test
    public void failedCaptureReopensTheFormWithoutImage() {
        // Makes the virtual-display call throw once the service starts capturing.
        ShadowProjection.fails = true;
        answerPermission(Activity.RESULT_OK);
        // Even when capturing throws, the projection is stopped and the form reopens with the same
        // report.
        capture();
        assertNull(screenshotInReport());
        // The failure is reported with the screenshot-failed toast.
        assertEquals(context.getString(R.string.instabug_str_screenshot_failed), ShadowToast.getTextOfLatestToast());
    }
}
