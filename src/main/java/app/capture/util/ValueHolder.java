package app.capture.util;

import app.sdk.core.base.common.BaseHolder;

/** The SDK's core events (type and value: "features"/"fetched", "featuresFetched"/the features JSON, ...). */
public class ValueHolder extends BaseHolder<TypedValue2> {
    public static ValueHolder instance = null;

    /** Hands the event to every subscriber, on the caller's thread. */
    public void post(TypedValue2 event) {
        subject.onNext(event);
    }

    /**
     * Creates the shared holder on first call; the class lock ensures concurrent first callers all
     * receive the same instance.
     */
    public static synchronized ValueHolder getInstance() {
        ValueHolder valueHolder;
        synchronized (ValueHolder.class) {
            if (instance == null) {
                instance = new ValueHolder();
            }
            valueHolder = instance;
        }
        return valueHolder;
    }
}
