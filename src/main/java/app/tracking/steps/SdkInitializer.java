/*
 * Holds two lazily created trackers built from provider objects. On construction, it subscribes a
 * callback bound to this instance to the shared capture event bus.
 */
package app.tracking.steps;

import com.instabug.library.tracking.DeviceTrackerProvider;
import com.instabug.library.tracking.LocationTrackerProvider;

import app.capture.CaptureEventBus;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SdkInitializer {

    public final Lazy locationTracker = LazyKt.lazy(LocationTrackerProvider.INSTANCE);
    public final Lazy deviceTracker = LazyKt.lazy(DeviceTrackerProvider.INSTANCE);

    public SdkInitializer() {

        CaptureEventBus.getInstance().subscribe(new SdkInitializerCallback(this));
    }
}
