/*
 * Hands the history entry at the position stored at construction to the adapter's listener when
 * its row is clicked.
 */
package app.misabex.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemPlayClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final int position;

    public ItemPlayClickListener(HistoryAdapter historyAdapter, int i) {
        this.adapter = historyAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HistoryAdapter this$0 = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The list is read at click time, so the stored position must still be in range.
        this$0.listener.onHistoryItemSelected(this$0.items.get(i));
    }
}
