/*
 * Provides one shared RxJava consumer for Retrofit responses; its accept ignores the argument, so
 * a stream using it reacts to nothing the server returned.
 */
package app.plus.detail;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Shared no-op consumer. The response is dropped unread.
 */
public final class ResponseIgnorer implements Consumer<Response<ResponseBody>> {
    /**
     * Built once in the static initializer; the object holds no state, so all callers can share
     * it.
     */
    public static final ResponseIgnorer INSTANCE;
    static {
        ResponseIgnorer responseIgnorer = new ResponseIgnorer();
        INSTANCE = responseIgnorer;
    }

    @Override
    public final void accept(Response<ResponseBody> response) {
    }
}
