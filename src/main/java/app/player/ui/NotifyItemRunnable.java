package app.player.ui;

/**
 * Marks one row changed with a payload. Index 0 maps to adapter position 1.
 */
public final class NotifyItemRunnable implements Runnable {
    public final SearchPostAdapter adapter;
    public final a0.f.p index;

    public NotifyItemRunnable(SearchPostAdapter searchPostAdapter, a0.f.p indexRef) {
        this.adapter = searchPostAdapter;
        this.index = indexRef;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Items are shifted by one because of the header row.
        adapter.notifyItemChanged(index.a_4 + 1, a0.e.a);
    }
}
