/*
 * Wraps an observer so it receives a value only while the owning ObservableEventLiveData's
 * hasNewValue flag is set.
 */
package app.lantaren.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SingleEventObserver implements Observer {
    public final ObservableEventLiveData liveData;
    public final Observer observer;

    public final void onChanged(Object obj) {
        ObservableEventLiveData observableEventLiveData = this.liveData;
        Observer observer = this.observer;
        Intrinsics.checkNotNullParameter(observableEventLiveData, "this$0");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        // Forward the value only once per pending event
        if (observableEventLiveData.getHasNewValue().compareAndSet(true, false)) {
            observer.onChanged(obj);
        }
    }

    public SingleEventObserver(ObservableEventLiveData observableEventLiveData, Observer observer) {
        this.liveData = observableEventLiveData;
        this.observer = observer;
    }
}
