package app.comments;

/**
 * Drops any Throwable passed in without acting on it.
 */
public final class NoOpErrorConsumer implements x.e.y.d {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    public NoOpErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
