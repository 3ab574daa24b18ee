package app.landing.navigation;

import io.reactivex.functions.Consumer;

/**
 * Stateless consumer shared through INSTANCE; each response only has b called on it.
 */
public final class ResultConsumer implements Consumer<f0.w_2> {
    public static final ResultConsumer INSTANCE = new ResultConsumer();

    @Override
    public final void accept(f0.w_2 response) {
        response.b();
    }
}
