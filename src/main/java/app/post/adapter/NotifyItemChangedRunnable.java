/*
 * Runnable that asks a PostAdapter to refresh one row, picked from a Kotlin IndexedValue captured
 * at construction, passing Unit as the change payload.
 */
package app.post.adapter;

import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;

public final class NotifyItemChangedRunnable implements Runnable {

    public final PostAdapter adapter;
    public final IndexedValue<?> position;

    public NotifyItemChangedRunnable(PostAdapter adapter, IndexedValue<?> position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(position, "$i");

        // The index is shifted by one, so the element at index 0 refreshes adapter position 1.
        adapter.notifyItemChanged(position.getIndex() + 1, Unit.INSTANCE);
    }
}
