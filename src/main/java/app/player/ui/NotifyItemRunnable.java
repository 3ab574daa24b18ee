package app.player.ui;

/**
 * Marks one row changed with a payload. Index 0 maps to adapter position 1.
 */
public final class NotifyItemRunnable implements Runnable {
    public final SearchPostAdapter adapter;
    public final kotlin.collections.IndexedValue<?> index;

    public NotifyItemRunnable(SearchPostAdapter searchPostAdapter, kotlin.collections.IndexedValue<?> indexRef) {
        this.adapter = searchPostAdapter;
        this.index = indexRef;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Items are shifted by one because of the header row.
        adapter.notifyItemChanged(index.getIndex() + 1, kotlin.Unit.INSTANCE);
    }
}
