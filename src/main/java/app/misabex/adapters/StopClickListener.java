/*
 * Stops the adapter's shared player, then hands the clip at the listener's fixed position,
 * together with that position, to the adapter handler's onClipSelected.
 */
package app.misabex.adapters;

import android.view.View;

public final class StopClickListener implements View.OnClickListener {
    public final SoundclipAdapter adapter;
    public final int position;

    public StopClickListener(SoundclipAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SoundclipAdapter adapter = this.adapter;
        int position = this.position;
        adapter.mediaPlayer.stop();
        adapter.getAdapterHandler().onClipSelected(adapter.clips.get(position), position);
    }
}
