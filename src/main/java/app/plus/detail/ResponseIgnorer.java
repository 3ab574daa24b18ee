package app.plus.detail;

import f0.w_2;

import x.e.y.d;

/**
 * Shared no-op consumer. The value is cast to w_2 and dropped, so any other type throws
 * ClassCastException.
 */
public final class ResponseIgnorer implements d {
    public static final ResponseIgnorer INSTANCE;
    static {
        ResponseIgnorer responseIgnorer = new ResponseIgnorer();
        INSTANCE = responseIgnorer;
    }

    @Override
    public final void accept(Object value) {
        final w_2 response = (w_2)value;
    }
}
