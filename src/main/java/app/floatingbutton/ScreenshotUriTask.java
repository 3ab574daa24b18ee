/*
 * Copies the screenshot file at path to a new Uri through SdkUtils.copyAttachmentFile and passes
 * that Uri to the observer's callback.
 */
package app.floatingbutton;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import app.capture.util.SdkUtils;
import app.core.ContextProvider2;
import app.core.events.UriCallback;
import app.media2.CoreUtils;

public class ScreenshotUriTask implements Runnable{

    public final ScreenshotObserver listener;
    public final String path;

    public ScreenshotUriTask(ScreenshotObserver listener, String path) {
        this.listener = listener;
        this.path = path;
    }

    @Override
    public void run() {
        Context context = ContextProvider2.getContext();
        File oldAttachment = new File(path);
        CoreUtils.logDebug("IBG-Core", "Creating new Uri for screenshot: " + oldAttachment + " {" + oldAttachment.getPath() + "}");
        Uri newScreenshotUri = SdkUtils.copyAttachmentFile(context, Uri.fromFile(oldAttachment), null);
        // The callback is read after the copy, so the copy still happens when no callback is set,
        // and then nothing receives the Uri.
        UriCallback callback = listener.listener;
        if (callback != null) {
            callback.onUri(newScreenshotUri);
        }
    }
}
