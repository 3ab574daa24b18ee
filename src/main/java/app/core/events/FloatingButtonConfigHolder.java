package app.core.events;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import app.floatingbutton.FloatingButtonHost;
import com.instabug.library.invocation.InstabugInvocationEvent;
import sdk.broadcast.SdkInvocationReceiver;

/**
 * The invocation setup: which events invoke the SDK and the invokers (hosts) that serve them.
 */
public class FloatingButtonConfigHolder implements SdkInvocationReceiver.OnInvokingStateListener {

    private static FloatingButtonConfigHolder instance;

    private volatile InstabugInvocationEvent[] invocationEvents = {InstabugInvocationEvent.SHAKE};
    public AtomicReferenceArray<FloatingButtonHost> hosts = new AtomicReferenceArray<>(0);

    public static synchronized FloatingButtonConfigHolder getInstance() {
        if (instance == null) {
            instance = new FloatingButtonConfigHolder();
        }
        return instance;
    }

    public InstabugInvocationEvent[] getInvocationEvents() {
        return invocationEvents;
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

    /** While the SDK's own screens are open, its invokers stay hidden. */
    @Override
    public void onInvokingStateChanged(boolean invoking) {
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
