package app.core.events;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.floatingbutton.AnimatedView;
import app.floatingbutton.FloatingButtonHost;
import app.floatingbutton.FloatingButtonManager;
import app.floatingbutton.ScreenshotInvoker;
import app.floatingbutton.ShowFloatingButtonTask;
import com.instabug.library.Instabug;
import com.instabug.library.core.eventbus.ActivityEventsHub;
import com.instabug.library.invocation.InstabugInvocationEvent;
import io.reactivex.disposables.Disposable;
import sdk.broadcast.SdkInvocationReceiver;

/**
 * The invocation setup: which events invoke the SDK and the invokers (hosts) that serve them.
 */
public class FloatingButtonConfigHolder implements SdkInvocationReceiver.OnInvokingStateListener {

    private static FloatingButtonConfigHolder instance;

    private volatile InstabugInvocationEvent[] invocationEvents = {InstabugInvocationEvent.SHAKE};
    public AtomicReferenceArray<FloatingButtonHost> hosts = new AtomicReferenceArray<>(0);
    /** The invokers' settings: the shake wait limit and the floating button's edge and offset. */
    public final RateLimiter settings = new RateLimiter();
    /** The corner where the screen-recording button first appears. */
    public volatile RecordingButtonPosition recordingButtonPosition = RecordingButtonPosition.RIGHT_BOTTOM;
    /** The invoker that opened the prompt last. */
    public final AtomicReference<FloatingButtonHost> floatingButtonReference = new AtomicReference<>();
    /** What the invokers call to open the prompt (the screenshot invoker's capture callback reads it). */
    public final AtomicReference<UriCallback> invocationRequestListenerImp = new AtomicReference<>();
    /** Whether the SDK's own screens are open (their invoking broadcast). */
    private volatile boolean invoking;
    /** The activity lifecycle events the invokers follow, heard once invokers are made. */
    private Disposable lifecycleDisposable;

    public static synchronized FloatingButtonConfigHolder getInstance() {
        if (instance == null) {
            instance = new FloatingButtonConfigHolder();
        }
        return instance;
    }

    public InstabugInvocationEvent[] getInvocationEvents() {
        return invocationEvents;
    }

    /**
     * Sets the events that invoke the SDK and makes their invokers: the floating button is placed
     * on the current screen, the shake invoker listens, the screenshot invoker hears the user's
     * screenshots. Each opens the SDK's prompt.
     */
    public void setInvocationEvents(InstabugInvocationEvent... events) {
        for (int i = 0; i < hosts.length(); i++) {
            FloatingButtonHost host = hosts.get(i);
            if (host != null) {
                host.hide();
            }
        }
        invocationEvents = events;
        if (lifecycleDisposable == null) {
            lifecycleDisposable = ActivityEventsHub.get().subscribe(new LifecycleEventHandler(this));
        }
        UriCallback openPrompt = new UriCallback() {
            @Override
            public void onUri(Uri uri) {
                Instabug.show();
            }

            @Override
            public void onEmpty() {
                Instabug.show();
            }
        };
        invocationRequestListenerImp.set(openPrompt);
        List<FloatingButtonHost> invokers = new ArrayList<>();
        for (InstabugInvocationEvent event : events) {
            if (event == InstabugInvocationEvent.FLOATING_BUTTON) {
                FloatingButtonManager button = new FloatingButtonManager(openPrompt);
                invokers.add(button);
                new ShowFloatingButtonTask(button).run();
            } else if (event == InstabugInvocationEvent.SHAKE) {
                AnimatedView shake = new AnimatedView(openPrompt, settings.limit.get());
                invokers.add(shake);
                shake.show();
            } else if (event == InstabugInvocationEvent.SCREENSHOT) {
                ScreenshotInvoker screenshot = new ScreenshotInvoker(this, openPrompt);
                invokers.add(screenshot);
                screenshot.show();
            }
        }
        hosts = new AtomicReferenceArray<>(invokers.toArray(new FloatingButtonHost[0]));
    }

    /** The invokers that are currently active. */
    public List<FloatingButtonHost> getActivePlugins() {
        List<FloatingButtonHost> active = new ArrayList<>();
        for (int i = 0; i < hosts.length(); i++) {
            FloatingButtonHost host = hosts.get(i);
            if (host != null && host.isActive()) {
                active.add(host);
            }
        }
        return active;
    }

    /** Hides and shows every invoker again, so a changed setting (such as the capture mode) applies. */
    public void refresh() {
        for (int i = 0; i < hosts.length(); i++) {
            FloatingButtonHost host = hosts.get(i);
            if (host != null) {
                host.hide();
                host.show();
            }
        }
    }

    /** A screen was created: once it is in front, the invokers move onto it. */
    public void handleActivityCreated() {
        refreshWhenNotInvoking();
    }

    /** A screen left the front: the invokers move onto the one in front now. */
    public void handleActivityStopped() {
        refreshWhenNotInvoking();
    }

    /** Posted to the main thread, so it runs once the screen in front is resumed; skipped while the SDK's screens are open. */
    private void refreshWhenNotInvoking() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!invoking) {
                refresh();
            }
        });
    }

    /** While the SDK's own screens are open, its invokers stay hidden. */
    @Override
    public void onInvokingStateChanged(boolean invoking) {
        this.invoking = invoking;
        for (int i = 0; i < hosts.length(); i++) {
            FloatingButtonHost host = hosts.get(i);
            if (host != null) {
                if (invoking) {
                    host.hide();
                } else {
                    host.show();
                }
            }
        }
    }
}
