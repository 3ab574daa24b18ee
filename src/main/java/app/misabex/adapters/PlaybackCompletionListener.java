/*
 * When the adapter's player finishes a clip, selectedIndex is cleared to -2 and the previously
 * selected row is refreshed, so a later tap on that row loads the clip again instead of resuming.
 */
package app.misabex.adapters;

import android.media.MediaPlayer;
import android.util.Log;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SoundclipAdapter adapter;

    public PlaybackCompletionListener(SoundclipAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        SoundclipAdapter adapter = this.adapter;
        int oldIndex = adapter.selectedIndex;
        adapter.selectedIndex = -2;
        adapter.notifyItemChanged(-2);
        if (adapter.selectedIndex != -1) {
            adapter.notifyItemChanged(oldIndex);
        }
        Log.d("SoundclipAdapter", "Playing Ended");
    }
}
