/*
 * show chooses its path by API level, and hide tears down whichever one is set. isActive is true
 * while either is registered. On API 34+ the registration follows the front activity, because each
 * show moves it to a new current activity. Before 34, one media-store observer stays until hide.
 */
package app.floatingbutton;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.instabug.library.invocation.invoker.screenshotcaptorregistery.IBGRegistryScreenCaptureCallback;

import app.core.ContextProvider2;
import app.core.events.FloatingButtonConfigHolder;
import app.core.events.UriCallback;
import app.tracking.steps.activity.ActivityTracker;

/**
 * The screenshot invoker: while shown, a screenshot the user takes of the app opens the prompt.
 * From API 34 the screen in front tells of it (IBGRegistryScreenCaptureCallback, registered on
 * that activity); before, new screenshots in the media store are watched (ScreenshotObserver).
 */
public class ScreenshotInvoker implements FloatingButtonHost {

    public final FloatingButtonConfigHolder manager;
    public final UriCallback uriCallback;
    /** The activity whose screen captures are heard (API 34+). */
    private Activity registeredActivity;
    private IBGRegistryScreenCaptureCallback captureCallback;
    /**
     * The observer keeps its resolver so hide unregisters from the same one.
     */
    private ScreenshotObserver observer;

    public ScreenshotInvoker(FloatingButtonConfigHolder manager, UriCallback uriCallback) {
        this.manager = manager;
        this.uriCallback = uriCallback;
    }

    @Override
    public synchronized void show() {
        if (Build.VERSION.SDK_INT >= 34) {
            Activity activity = ActivityTracker.getCurrentActivity();
            // A null activity leaves any earlier registration in place, and the same activity
            // again is a no-op.
            if (activity == null || activity == registeredActivity) {
                return;
            }
            // Drops the previous activity's callback first, so at most one activity holds one.
            hide();
            // On this path the screenshot goes to a callback built from the config holder;
            // uriCallback is not used.
            captureCallback = new IBGRegistryScreenCaptureCallback(manager);
            activity.registerScreenCaptureCallback(activity.getMainExecutor(), captureCallback);
            registeredActivity = activity;
        } else if (observer == null) {
            Context context = ContextProvider2.getContext();
            if (context == null) {
                return;
            }
            ContentResolver resolver = context.getContentResolver();
            // The main-looper handler makes the observer's change events run on the main thread.
            observer = new ScreenshotObserver(new Handler(Looper.getMainLooper()), resolver, uriCallback);
            // true also reports changes to descendant URIs, so each new image under external media
            // is heard.
            resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
        }
    }

    @Override
    public synchronized void hide() {
        if (registeredActivity != null) {
            registeredActivity.unregisterScreenCaptureCallback(captureCallback);
            registeredActivity = null;
            captureCallback = null;
        }
        // Both paths are checked, so hide works whichever one show took.
        if (observer != null) {
            observer.resolver.unregisterContentObserver(observer);
            observer = null;
        }
    }

    @Override
    public boolean isActive() {
        return registeredActivity != null || observer != null;
    }

    @Override
    public void onComplete(Object reference) {
    }
}
