/*
 * Handles a tap on a clip row's play button, using the adapter's shared MediaPlayer and its
 * selectedIndex and playingIndex fields. A tap on the row that is already selected pauses or
 * resumes that player in place. A tap on any other row releases the current player and prepares a
 * new one asynchronously, leaving the start to PlaybackPreparedListener. Completion and prepared
 * listeners are attached again to the adapter's player on every tap that is not ignored.
 */
package app.misabex.adapters;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.selrevel.R;

public final class PlayClickListener implements View.OnClickListener {
    public final SoundclipAdapter adapter;
    public final int position;
    public final SoundclipAdapter.ClipViewHolder holder;

    /**
     * position is fixed when the listener is created and is used as an index into adapter.clips,
     * so it must still match that list when the tap arrives.
     */
    public PlayClickListener(SoundclipAdapter adapter, int position, SoundclipAdapter.ClipViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        try {
            SoundclipAdapter adapter = this.adapter;
            final int position = this.position;
            final SoundclipAdapter.ClipViewHolder holder = this.holder;
            String path = adapter.clips.get(position).getAudioUrl();
            final String clipId = adapter.clips.get(position).getId();
            View findViewById = holder.itemView.findViewById(R.id.soundclip_play);
            ImageView playBtn = (ImageView) findViewById;
            // Taps are ignored while the handler reports playback
            if (adapter.getAdapterHandler().isPlaying()) {
                return;
            }
            MediaPlayer mediaPlayer;
            // selectedIndex is set by PlaybackPreparedListener to the row whose clip was prepared,
            // so only that row reuses the existing player instead of loading a new source.
            if (adapter.selectedIndex == position) {
                mediaPlayer = adapter.mediaPlayer;
                if (mediaPlayer.isPlaying()) {
                    Log.d("SoundclipAdapter", "Pause Current Audio");
                    mediaPlayer = adapter.mediaPlayer;
                    mediaPlayer.pause();
                    playBtn.setImageResource(R.drawable.ic_play_triangle);
                    adapter.playingIndex = -2;
                    adapter.notifyItemChanged(-2);
                } else {
                    Log.d("SoundclipAdapter", "Restart Current Audio");
                    playBtn.setImageResource(R.drawable.ic_talvodor_pause);
                    adapter.mediaPlayer.start();
                    adapter.getAdapterHandler().onClipShared(clipId);
                }
            } else {
                mediaPlayer = adapter.mediaPlayer;
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer = adapter.mediaPlayer;
                    mediaPlayer.stop();
                }
                // The old player is released whether or not it was playing, so its resources are
                // freed before the field is replaced with a fresh instance.
                mediaPlayer.release();

                Log.d("SoundclipAdapter", "Preparing to Play");
                adapter.mediaPlayer = new MediaPlayer();
                adapter.mediaPlayer.setDataSource(path);
                // prepareAsync returns at once; playingIndex marks this row as loading until
                // PlaybackPreparedListener resets it to -2 and starts playback.
                adapter.mediaPlayer.prepareAsync();
                adapter.playingIndex = position;
                adapter.notifyItemChanged(position);
            }
            adapter.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(adapter));
            adapter.mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(adapter, position, clipId));
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler; sneakyThrow throws by itself, so a
            // checked IOException from setDataSource reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from setDataSource) without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
