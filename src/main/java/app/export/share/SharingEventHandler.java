package app.export.share;

public final class SharingEventHandler implements r.a.n.a {
    /**
     * A single shared instance; a(...) ignores its argument and does nothing.
     */
    public static final SharingEventHandler INSTANCE = new SharingEventHandler();

    @Override
    public final void a(Object obj) {
        // The event carries no data; nothing to do.
    }
}
