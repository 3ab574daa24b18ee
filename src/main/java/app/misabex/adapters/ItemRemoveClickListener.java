/*
 * Removes a history row on click: the entry is first passed to the preferences via setToken, then
 * dropped from the adapter's list with matching change notifications.
 */
package app.misabex.adapters;

import android.view.View;

import app.pusher.MediaSettings;

import com.selrevel.ui.base.ApplicationState;

import kotlin.jvm.internal.Intrinsics;

public final class ItemRemoveClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final int position;

    public ItemRemoveClickListener(HistoryAdapter historyAdapter, int i) {
        this.adapter = historyAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HistoryAdapter this$0 = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MediaSettings settings = ApplicationState.getInstance().getPreferences();
        java.lang.String value = this$0.items.get(i);
        Intrinsics.checkNotNull(value);
        settings.setToken(value);
        this$0.items.remove(i);
        this$0.notifyItemRemoved(i);
        // Example: with 5 items, removing index 1 leaves 4, so rows 1 to 3 are marked changed and
        // rebind with their new positions.
        this$0.notifyItemRangeChanged(i, this$0.items.size() - i);
    }
}
