/*
 * Holds a lazily created shared instance and the subscription that ends an event stream when
 * disposed. handleVideoResult adds a video URI to the ServiceLocator's report as an extra video,
 * then starts the attachment intent from the tracked current activity. reset disposes the
 * subscription, marks the EventDispatcher inactive and clears its current value.
 */
package app.video.attachment;

import android.app.Activity;
import android.net.Uri;

import com.instabug.library.model.Attachment;

import app.sdk.bug.AttachmentProcessor;
import app.sdk.bug.ServiceLocator;
import app.sdk.core.internal.recording.EventDispatcher;
import app.sdk.core.internal.recording.EventState;
import app.sdk.core.tracking.ActivityTracker;
import x.e.w.a;

public class AttachmentHandler {
    public static AttachmentHandler instance = null;
    public a disposable;

    public static AttachmentHandler getInstance() {
        if (instance == null) {
            instance = new AttachmentHandler();
        }
        return instance;
    }

    public static void handleVideoResult(AttachmentHandler attachmentHandler, Uri videoUri) {
        // The attachment is skipped when either the URI or the report is null, but the activity
        // launch below still runs.
        if (!(videoUri == null || ServiceLocator.getInstance().report == null)) {
            ServiceLocator.getInstance().report.a(videoUri, Attachment.Type.EXTRA_VIDEO, false);
        }
        Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
        // No screen is started when no activity is being tracked.
        if (currentActivity != null) {
            currentActivity.startActivity(AttachmentProcessor.createAttachmentIntent(currentActivity.getApplicationContext()));
        }
    }

    public void reset() {
        // Dispose is called only on a present subscription that is not yet disposed.
        if (!(this.disposable == null || this.disposable.isDisposed())) {
            this.disposable.dispose();
        }
        EventDispatcher eventDispatcher = EventDispatcher.getInstance();
        eventDispatcher.active = false;
        EventState eventState = eventDispatcher.current;
        if (eventState != null) {
            // Only the stored value is cleared, and the EventState object itself stays on the
            // dispatcher.
            eventState.value = null;
        }
    }
}
