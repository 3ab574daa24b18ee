/*
 * Starts playback once the adapter's asynchronously prepared player is ready. It makes the
 * prepared row the selected one, refreshes both the new and the previous selected rows, clears the
 * loading marker playingIndex and reports the clip id through onClipShared.
 */
package app.misabex.adapters;

import android.media.MediaPlayer;
import android.util.Log;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final SoundclipAdapter adapter;
    public final int position;
    public final String clipId;

    public PlaybackPreparedListener(SoundclipAdapter adapter, int position, String clipId) {
        this.adapter = adapter;
        this.position = position;
        this.clipId = clipId;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        SoundclipAdapter adapter = this.adapter;
        int position = this.position;
        String clipId = this.clipId;
        // A player that a later tap has already replaced is no longer adapter.mediaPlayer, so its
        // late callback is ignored and cannot start stale audio.
        if (mp != adapter.mediaPlayer) {
            return;
        }
        Log.d("SoundclipAdapter", "Play Started");
        int oldSelected = adapter.selectedIndex;
        adapter.selectedIndex = position;
        adapter.notifyItemChanged(position);
        if (adapter.selectedIndex != -1) {
            adapter.notifyItemChanged(oldSelected);
        }
        adapter.playingIndex = -2;
        adapter.notifyItemChanged(adapter.playingIndex);
        adapter.mediaPlayer.start();
        adapter.getAdapterHandler().onClipShared(clipId);
    }
}
