/*
 * Handles a tap on one media cell: it reports the tapped media to the adapter's listener and moves
 * the adapter's highlight from the previously selected cell to this one.
 */
package app.chat.mediaselector;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItemClickListener implements View.OnClickListener {
    public final MediaSelectorAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        MediaSelectorAdapter adapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // A position at or past the end of the image list is ignored, so a stale listener does
        // nothing.
        if (position < adapter.getImages().size()) {
            adapter.getListener().onMediaSelected(adapter.getImages().get(position).getMedia());
            // The old index is read before it is overwritten so that both cells can be redrawn.
            int defaultIndex = adapter.getSelectedPosition();
            adapter.setSelectedPosition(position);
            // Both rows are refreshed, the new one as selected and the old one as not; if the
            // index is unchanged, that row is simply refreshed twice.
            adapter.notifyItemChanged(position);
            adapter.notifyItemChanged(defaultIndex);
        }
    }

    public MediaItemClickListener(MediaSelectorAdapter mediaSelectorAdapter, int i) {
        this.adapter = mediaSelectorAdapter;
        this.position = i;
    }
}
