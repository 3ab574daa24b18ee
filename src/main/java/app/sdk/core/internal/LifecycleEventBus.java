package app.sdk.core.internal;

import com.instabug.library.tracking.FragmentLifeCycleEvent;

import app.sdk.core.base.common.BaseHolder;

/** The stream of the app's fragment lifecycle events, published by the SDK's fragment observer. */
public final class LifecycleEventBus extends BaseHolder<FragmentLifeCycleEvent> {
    private static final LifecycleEventBus instance = new LifecycleEventBus();

    public static LifecycleEventBus getInstance() {
        return instance;
    }

    public void post(FragmentLifeCycleEvent event) {
        subject.onNext(event);
    }
}
