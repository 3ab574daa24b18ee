/*
 * Falls back to the window's decor view when the item has no view, then captures the bitmap on the
 * calling thread. A background task then writes the bitmap as the item's title plus ".png" into
 * the view-hierarchy folder and sets the item's uri. After that it invokes the completion, whether
 * or not the save worked.
 */
package sdk.modules.bug.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.IOException;

import app.attachment.model.AttachmentItem;
import app.media2.CoreUtils;
import app.sdk.bug.AttachmentProcessor;
import app.sdk.bug.viewhierarchy.model.utils.ViewHierarchyStorage;
import app.sdk.core.data.internal.DatabaseSession;
import kotlin.jvm.functions.Function0;
import threading.BackgroundExecutor;

/**
 * The last step of a view inspection: draws the whole screen of the activity into the root item's
 * image (on the main thread), saves it beside the views' images, then runs the dispatch step.
 */
public final class ActivityCaptureTask implements Runnable {
    public final AttachmentItem capture;
    public final Activity activity;
    public final Function0 onCaptured;

    public ActivityCaptureTask(AttachmentItem capture, Activity activity, Function0 onCaptured) {
        this.capture = capture;
        this.activity = activity;
        this.onCaptured = onCaptured;
    }

    @Override
    public void run() {
        // If the activity has no window, the view stays null and the save below is skipped.
        if (capture.view == null && activity.getWindow() != null) {
            capture.view = activity.getWindow().getDecorView();
        }
        // The bitmap and view are copied into locals, so the background step uses these values
        // even if the item's view is replaced later.
        final Bitmap screen = AttachmentProcessor.captureBitmap(capture);
        final View view = capture.view;
        BackgroundExecutor.execute(() -> {
            if (screen != null && view != null) {
                // For example, a title of "root" saves as root.png in the folder returned for the
                // view's context.
                File image = new File(ViewHierarchyStorage.getDirectory(view.getContext()), capture.title + ".png");
                try {
                    DatabaseSession.saveBitmap(screen, image);
                    // The uri is set only after a successful save. On IOException it keeps its
                    // previous value and the error is logged.
                    capture.uri = Uri.fromFile(image);
                } catch (IOException e) {
                    CoreUtils.logErrorWithThrowable("IBG-BR", "save activity screenshot got error: " + e.getMessage(), e);
                }
            }
            // Reached after a save, a logged failure or a skipped save, so the dispatch step still
            // runs even without an image.
            onCaptured.invoke();
        });
    }
}
