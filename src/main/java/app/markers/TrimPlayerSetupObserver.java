/*
 * Loads each new video uri into both the trim view model and the fragment's ExoPlayer, then starts
 * playback.
 */
package app.markers;

import android.net.Uri;

import com.selrevel.ui.aldatro.videotrim.VideoTrimFragment;

import androidx.lifecycle.Observer;

import com.google.android.exoplayer2.MediaItem;

public final class TrimPlayerSetupObserver implements Observer {
    public final VideoTrimFragment fragment;

    public TrimPlayerSetupObserver(VideoTrimFragment videoTrimFragment) {
        this.fragment = videoTrimFragment;
    }

    @Override
    public final void onChanged(Object value) {
        VideoTrimFragment fragment = this.fragment;
        Uri uri = (Uri) value;
        fragment.getTrimViewModel().inputUri.setValue(uri);
        // The media item must be set before prepare, and play starts output once preparation
        // finishes.
        fragment.getExoPlayer().setMediaItem(MediaItem.fromUri(uri));
        fragment.getExoPlayer().prepare();
        fragment.getExoPlayer().play();
    }
}
