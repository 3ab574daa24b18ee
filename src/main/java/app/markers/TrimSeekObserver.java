/*
 * Moves the fragment's ExoPlayer to each observed position.
 */
package app.markers;

import androidx.lifecycle.Observer;

import com.selrevel.ui.aldatro.videotrim.VideoTrimFragment;

public final class TrimSeekObserver implements Observer {
    public final VideoTrimFragment fragment;

    public TrimSeekObserver(VideoTrimFragment videoTrimFragment) {
        this.fragment = videoTrimFragment;
    }

    @Override
    public final void onChanged(Object value) {
        VideoTrimFragment fragment = this.fragment;
        Long position = (Long) value;
        // ExoPlayer's seekTo takes milliseconds; a null value throws when unboxed.
        fragment.getExoPlayer().seekTo(position);
    }
}
