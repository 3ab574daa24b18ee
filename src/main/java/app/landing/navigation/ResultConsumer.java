package app.landing.navigation;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Stateless consumer shared through INSTANCE; each response only has its body read.
 */
public final class ResultConsumer implements Consumer<Response<ResponseBody>> {
    public static final ResultConsumer INSTANCE = new ResultConsumer();

    @Override
    public final void accept(Response<ResponseBody> response) {
        response.body();
    }
}
