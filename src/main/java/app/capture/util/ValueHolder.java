package app.capture.util;

import app.sdk.core.base.common.BaseHolder;

public class ValueHolder extends BaseHolder<TypedValue2> {
    public static ValueHolder instance = null;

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
