package com.instabug.library.core.eventbus;

import app.sdk.core.base.common.BaseHolder;
import com.instabug.library.tracking.ActivityLifeCycleEvent;

/** The stream of the app's activity lifecycle events, published by the SDK's activity tracker. */
public final class ActivityEventsHub extends BaseHolder<ActivityLifeCycleEvent> {
    private static final ActivityEventsHub instance = new ActivityEventsHub();

    public static ActivityEventsHub get() {
        return instance;
    }

    public void post(ActivityLifeCycleEvent event) {
        subject.onNext(event);
    }
}
