package app.comments;

/**
 * Drops any Throwable passed in without acting on it.
 */
public final class NoOpThrowableConsumer implements x.e.y.d {
    public static final NoOpThrowableConsumer INSTANCE = new NoOpThrowableConsumer();

    public NoOpThrowableConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
